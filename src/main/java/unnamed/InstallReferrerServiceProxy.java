/*
 * Client-side binder proxy that asks a remote install referrer service for a Bundle. The request
 * Bundle is written behind the interface token and sent as transaction code 1. The reply is read
 * back into a Bundle, or into null when the service returned none.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder binder;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Bundle bundle2;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ClassLoaderHolder.DEFAULT;
        // The 1 marks that a non-null Bundle follows in the parcel, the same kind of marker the
        // reply is read with below.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.binder.transact(1, obtain, obtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            obtain2.readException();
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        // A zero marker means the service sent back no Bundle.
        if (obtain2.readInt() == 0) {
            bundle2 = null;
        } else {
            bundle2 = (Bundle) Bundle.CREATOR.createFromParcel(obtain2);
        }
        obtain2.recycle();
        return bundle2;
    }
}
