/*
 * Wraps a provider so its value is computed once, on the first get, and the same value is returned
 * to every later caller. It uses double-checked locking on volatile fields.
 */
package unnamed;

public final class LazyScopedProvider implements ValueProvider, LazyValue {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider4 delegate;
    public volatile Object instance;

    /**
     * Returns the argument unchanged if it is already a LazyScopedProvider, so wrapping twice adds
     * no extra layer.
     */
    public static ValueProvider of(ValueProvider4 contextData) {
        if (contextData instanceof LazyScopedProvider) {
            return contextData;
        }
        LazyScopedProvider lazyProvider = new LazyScopedProvider();
        lazyProvider.instance = UNINITIALIZED;
        lazyProvider.delegate = contextData;
        return lazyProvider;
    }

    @Override
    public Object get() {
        Object localInstance = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (localInstance == uninitialized) {
            synchronized (this) {
                localInstance = this.instance;
                if (localInstance == uninitialized) {
                    localInstance = delegate.get();
                    Object currentInstance = this.instance;
                    // If delegate.get re-entered this provider and stored a value, a different
                    // second result is an error; the same result is accepted.
                    if (currentInstance != uninitialized && currentInstance != localInstance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + localInstance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = localInstance;
                    // Dropping the delegate lets it be garbage-collected once the value is cached.
                    delegate = null;
                }
            }
        }
        return localInstance;
    }
}
