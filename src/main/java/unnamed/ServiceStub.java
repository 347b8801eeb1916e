/*
 * Base for a Binder service. The constructor registers this object as the local interface for the
 * given descriptor, and onTransact checks incoming calls before handing them to the subclass's
 * handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements IInterface {
    public ServiceStub(String str) {
        attachInterface(this, str);
    }

    public abstract boolean handleTransaction(int transactionCode, Parcel data, Parcel reply, int flags);
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction are offered to the system handler first
        if (transactionCode > 16777215) {
            if (super.onTransact(transactionCode, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's interface token differs from this
            // descriptor, so such calls never reach handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(transactionCode, data, reply, flags);
    }
}
