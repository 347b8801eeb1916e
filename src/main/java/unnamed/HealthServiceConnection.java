/*
 * Turns a bound service's IBinder into a health data service API object and passes that object,
 * together with a stored future, to a callback. onServiceConnected prefers an in-process
 * implementation returned by queryLocalInterface and otherwise wraps the binder in a new proxy; a
 * null binder yields a null API. withExecutor adds the future to a shared set under that set's
 * lock and attaches a listener that runs on the direct executor. setException forwards failures to
 * the same future.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class HealthServiceConnection extends NoOpConnectionCallback {
    public final AbstractServiceConnector client;
    public final ConnectionCallback callback;
    public final ListenerToken future;

    public HealthServiceConnection(AbstractServiceConnector client,
                                   ServiceInfo serviceInfo,
                                   ConnectionCallback callback,
                                   ListenerToken future) {
        super(serviceInfo);
        this.client = client;
        this.callback = callback;
        this.future = future;
    }

    @Override
    public final void onServiceConnected(IBinder binder)
            throws RemoteException {
        // getClass throws NullPointerException if the executor provider is null, before any binder
        // work starts.
        this.client.executorProvider.getClass();
        // Reading the field makes sure the stub class is initialized.
        int stubValue = HealthDataServiceStub.value;
        HealthDataServiceProxy serviceApi;
        if (binder == null) {
            serviceApi = null;
        } else {
            // Use a local implementation if there is one, else wrap the remote binder.
            IInterface localInterface = binder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
            if (localInterface != null && localInterface instanceof HealthDataServiceProxy) {
                serviceApi = (HealthDataServiceProxy) localInterface;
            } else {
                HealthDataServiceBinderProxy binderProxy = new HealthDataServiceBinderProxy();
                binderProxy.remote = binder;
                serviceApi = binderProxy;
            }
        }
        callback.execute(serviceApi, this.future);
    }

    @Override
    public final ScopedFuture withExecutor(HashSetHolder disconnectHandler) {
        // The same future object is both added to the set and given the listener.
        PendingResult pf = this.future;
        // Adding to the set and registering the listener under the set's own monitor makes the two
        // steps atomic with respect to other code that locks items.
        synchronized (disconnectHandler.items) {
            disconnectHandler.items.add(pf);
            pf.addListener(new TaskRunnable3(25, disconnectHandler, pf), DirectExecutor.INSTANCE);
            return this;
        }
    }

    @Override
    public void setException(Throwable t) {
        this.future.setException(t);
    }
}
