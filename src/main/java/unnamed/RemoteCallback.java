/*
 * Binder interface with one remote call, notifyComplete, which may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    public abstract void notifyComplete() throws RemoteException;
}
