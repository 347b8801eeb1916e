/*
 * Connection callback that keeps only its ServiceInfo and ignores connection and failure events.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public class NoOpConnectionCallback implements ScopedFuture {
    public final ServiceInfo configuration;

    public NoOpConnectionCallback(ServiceInfo config) {
        // Throws NullPointerException at once for a null config.
        config.getClass();
        this.configuration = config;
    }

    @Override
    public void setException(Throwable t) {
        // No-op
    }

    @Override
    public ScopedFuture withExecutor(HashSetHolder executor) {
        // Returns the same instance; the executor is not stored.
        return this;
    }

    @Override
    public ServiceInfo getConnectionConfiguration() {
        return configuration;
    }

    @Override
    public void onServiceConnected(IBinder binder) throws RemoteException {
        // No-op
    }
}
