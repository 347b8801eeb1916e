/*
 * Declares two remote binder calls: registering a callback and reading an enabled flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzt;

public interface AdManagerInterface extends IInterface {
    void registerCallback(zzt callback) throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
