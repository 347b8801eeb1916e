/*
 * Binder interface whose onEvent receives a zzoq event and may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzoq;

public interface RemoteEventListener extends IInterface {
    void onEvent(zzoq event) throws RemoteException;
}
