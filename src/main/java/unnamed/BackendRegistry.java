/*
 * Lazily creates and caches one Backend per name. getBackend looks up a factory for the name,
 * builds it a context from the shared dependencies plus that name, and stores the result, so later
 * calls under the lock return the same instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final BackendFactoryLookup factoryLookup;
    public final BackendDependencies dependencies;

    public BackendRegistry(Context context, BackendDependencies dependencies) {
        BackendFactoryLookup lookup = new BackendFactoryLookup(context);
        HashMap<String, Backend> hashMap = new HashMap<>();
        this.backends = hashMap;
        this.factoryLookup = lookup;
        this.dependencies = dependencies;
    }

    public final Backend getBackend(String name) {
        synchronized (this) {
            // The check uses containsKey rather than testing get for null, so a null returned by
            // create is cached and returned on later calls too.
            if (this.backends.containsKey(name)) {
                return (Backend) this.backends.get(name);
            }
            CctBackendFactory factory = this.factoryLookup.getFactory(name);
            // When no factory exists nothing is cached, so the next call for that name looks it up
            // again.
            if (factory == null) {
                return null;
            }
            BackendContext ctx = new BackendContext(this.dependencies.context, this.dependencies.primarySource,
                    this.dependencies.secondarySource, name);
            Backend backend = factory.create(ctx);
            this.backends.put(name, backend);
            return backend;
        }
    }
}
