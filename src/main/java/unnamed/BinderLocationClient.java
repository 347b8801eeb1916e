/*
 * Client for a remote binder interface: fetchLocation sends transaction code 1 and converts the
 * reply with GeneratedUtils.readBinderInterface, while readStatusCode sends code 2 and reads an
 * int from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderLocationClient extends com.google.android.gms.internal.common.zza implements BinderDelegate {
    public BinderLocationClient(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final FutureResult fetchLocation() throws RemoteException {
        return GeneratedUtils.readBinderInterface(zzB(1, zza()));
    }

    @Override
    public final int readStatusCode() throws RemoteException {
        Parcel parcel = zzB(2, zza());
        int readInt = parcel.readInt();
        // The reply parcel is recycled only after its int has been read.
        parcel.recycle();
        return readInt;
    }
}
