/*
 * Provider that, on each get, reads a context, a config store and a serializer from its three
 * providers and assembles them through BufferPool.create.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements ValueProvider3 {
    public final ContextProvider contextProvider;
    public final ValueProvider configProvider;
    public final ExecutorProvider executorProvider;

    public ServiceFactory2(ContextProvider contextProvider, ContextProvider configProvider, ExecutorProvider executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public ActionRunner3 get() {
        Context context = this.contextProvider.get();
        // The config value must be a ConfigStore2, or a ClassCastException is thrown.
        ConfigStore2 configStore2 = (ConfigStore2) this.configProvider.get();
        SessionDataSerializer sessionDataSerializer = this.executorProvider.get();
        // Each getClass call throws NullPointerException for a null dependency, so get fails
        // before anything is built.
        context.getClass();
        configStore2.getClass();
        sessionDataSerializer.getClass();
        return BufferPool.create(sessionDataSerializer, new TargetAdapter(new ExecutorBinder(sessionDataSerializer, 23), 14), ConfigSupplier.from(configStore2), new ContextSupplier(context, 3));
    }
}
