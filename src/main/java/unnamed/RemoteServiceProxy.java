/*
 * Binder proxy for RemoteService that passes its IBinder and string to BaseBinderProxy and adds no
 * members of its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
