/*
 * Keeps one ConnectionRecord per connection key and binds listeners to it. On first use of a key,
 * bindService creates and binds a record. On later use it adds the listener and then, depending on
 * the record's state, reports the existing connection at once, binds again, or only waits. The
 * whole lookup runs under the lock of the connections map.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.common.zzg;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionManager extends ConnectionSupervisor {
    public final Context context;
    /**
     * Keyed by NamedValue. bindService guards it with its own monitor.
     */
    public final HashMap connections = new HashMap();
    public final ConnectionAvailability availability = ConnectionAvailability.getInstance();
    public final long retryTimeoutMs = 5000;
    public final long connectionTimeoutMs = 300000;
    public volatile zzg handler;
    /**
     * Used whenever bindService receives a null executor.
     */
    public volatile Executor defaultExecutor;

    public ServiceConnectionManager(Context context, Looper looper, Executor executor) {
        ServiceConnectionHandler serviceConnectionHandler = new ServiceConnectionHandler(this, 1);
        this.context = context.getApplicationContext();
        this.handler = new zzg(looper, serviceConnectionHandler);
        this.defaultExecutor = executor;
    }

    @Override
    public final ConnectionResult bindService(NamedValue namedValue, ServiceConnectionListener serviceConnectionListener, String str, Executor executor) {
        ConnectionResult connectionResultBind;
        synchronized (this.connections) {
            ConnectionRecord connectionRecord = (ConnectionRecord) this.connections.get(namedValue);
            if (executor == null) {
                executor = this.defaultExecutor;
            }
            if (connectionRecord == null) {
                connectionRecord = new ConnectionRecord(this, namedValue);
                connectionRecord.boundConnections.put(serviceConnectionListener, serviceConnectionListener);
                connectionResultBind = connectionRecord.bind(str, executor);
                this.connections.put(namedValue, connectionRecord);
            } else {
                // Drops queued handler messages of code 0 for this key before the record is
                // reused.
                this.handler.removeMessages(0, namedValue);
                // Binding the same listener twice to one record throws an IllegalStateException
                // that names the key.
                if (connectionRecord.boundConnections.containsKey(serviceConnectionListener)) {
                    String strValueOf = namedValue.toString();
                    StringBuilder sb = new StringBuilder(strValueOf.length() + 81);
                    sb.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    sb.append(strValueOf);
                    throw new IllegalStateException(sb.toString());
                }
                connectionRecord.boundConnections.put(serviceConnectionListener, serviceConnectionListener);
                int i = connectionRecord.state;
                // State 1 hands the stored component name and binder to the new listener right
                // away. State 2 binds again. Any other state only registers the listener and
                // yields no result of its own.
                if (i == 1) {
                    serviceConnectionListener.onServiceConnected(connectionRecord.componentName, connectionRecord.binder);
                    connectionResultBind = null;
                } else if (i == 2) {
                    connectionResultBind = connectionRecord.bind(str, executor);
                } else {
                    connectionResultBind = null;
                }
            }
            // A cancelled record overrides any bind result with ConnectionResult.f. Otherwise a
            // null result becomes a ConnectionResult with code -1.
            if (connectionRecord.cancelled) {
                return ConnectionResult.f;
            }
            return connectionResultBind != null ? connectionResultBind : new ConnectionResult(-1, null, null);
        }
    }
}
