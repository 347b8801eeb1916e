/*
 * Asks for a connection to a bound service and reports the outcome to a caller's callback. The
 * constructor packs the config's package name, client name and bind action with a
 * ConnectionListener into one ServiceInfo. requestConnection completes at once from a cached
 * state, or posts a HealthServiceConnection to the connection manager's handler and maps its
 * token's result. Either way, a RequestCallback is attached to the outcome.
 */
package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractServiceConnector {
    public final ServiceInfo configuration;
    public final ConnectionManager connectionManager;
    public final Assertions fallbackExecutorProvider;
    public final Assertions executorProvider;
    /**
     * -1 means no state is cached, which sends requestConnection down the bind path; volatile so a
     * value set on another thread is seen here.
     */
    public volatile int state = -1;

    public AbstractServiceConnector(
            HealthServiceConfig config,
            ConnectionManager manager,
            Assertions executorProvider,
            Assertions fallbackExecutorProvider) {
        this.configuration = new ServiceInfo(
                config.getServicePackageName(),
                config.getApiClientName(),
                config.getBindAction(),
                new ConnectionListener(this, fallbackExecutorProvider, executorProvider));
        this.connectionManager = manager;
        this.executorProvider = executorProvider;
        this.fallbackExecutorProvider = fallbackExecutorProvider;
    }

    public ServiceInfo getConnectionConfiguration() {
        return configuration;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    /**
     * This must be a HealthServiceClient, as it is cast to one for the mapper and the callback.
     * The returned token is new and distinct from the one the bind completes.
     */
    public final ListenerToken requestConnection(int context, ConnectionCallback callback) {
        ListenerToken connectionToken = new ListenerToken();
        final ListenableFuture connectionState;
        if (state != -1) {
            connectionState = Futures.completed(state);
        } else {
            Assertions executor = fallbackExecutorProvider;
            ExecutorRunner safeExecutor = new ExecutorRunner(executor, 6);
            final ListenerToken listenerToken = new ListenerToken();
            HealthServiceConnection connection = new HealthServiceConnection(this, configuration, safeExecutor, listenerToken);
            // The connection manager's handler performs the bind on its own thread.
            Handler handler = connectionManager.handler;
            handler.sendMessage(handler.obtainMessage(3, connection));
            connectionState = Futures.transform(listenerToken, new ResultMapper((HealthServiceClient) this, 0), DirectExecutor.INSTANCE);
        }
        RequestCallback wrappedCallback =
                new RequestCallback((HealthServiceClient) this, context, connectionToken, callback);
        connectionState.addListener(new DispatchTask(29, connectionState, wrappedCallback), DirectExecutor.INSTANCE);
        return connectionToken;
    }
}
