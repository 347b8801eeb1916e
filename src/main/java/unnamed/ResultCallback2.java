/*
 * Binder-style callback receiving a results list; delivery may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ResultCallback2 extends IInterface {

    void onResult(List results) throws RemoteException;
}
