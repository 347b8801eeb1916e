package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicSingleton {
    public static final SharedProvider instance;

    static {
        AtomicReference atomicRef = SharedProvider.reference;
        DefaultSharedProvider provider = new DefaultSharedProvider();
        // Install the default provider unless another one has been set already
        while (!atomicRef.compareAndSet(null, provider) && atomicRef.get() == null) {}
        // Reads the reference again, so a provider set earlier by other code wins over the
        // default.
        instance = (SharedProvider) SharedProvider.reference.get();
    }
}
