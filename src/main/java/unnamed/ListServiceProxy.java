/*
 * Binder proxy that writes a typed list into a parcel and sends it to the remote service as
 * transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ListServiceProxy extends zzbl implements ResultCallback2 {

    public ListServiceProxy(IBinder binder, String str) {
        super(binder, str);
    }

    @Override
    public final void sendTypedList(List list) throws RemoteException {
        Parcel parcel = zza();
        // writeTypedList expects Parcelable elements and writes a null list as a null marker.
        parcel.writeTypedList(list);
        zzd(2, parcel);
    }

}
