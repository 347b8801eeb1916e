/*
 * Binder proxy built from a binder and interface descriptor, whose onResult passes 1 and the
 * result of the inherited zza to the inherited zzda.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbds;

public final class AdsServiceProxy extends zzbds implements AdsServiceInterface {
    @Override
    public final void onResult() throws RemoteException {
        zzda(1, zza());
    }

    public AdsServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
