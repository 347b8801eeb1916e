/*
 * Abstract base that passes its context, looper, both connection listeners and service id
 * unchanged to ServiceClientBase.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class ConnectionClient extends ServiceClientBase {
    public ConnectionClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener2 connectionFailedListener2, int serviceId) {
        super(context, looper, connectionCallbacks, connectionFailedListener2, serviceId);
    }
}
