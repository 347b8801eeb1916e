package unnamed;

import java.util.concurrent.Callable;

/**
 * The only effect of call() is that class load; the result is always null.
 */
public final class NullResultCallable implements Callable {
    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Reading the field makes sure ResourceCloseable is initialized.
        SharedResource shared = ResourceCloseable.shared;
        return null;
    }
}
