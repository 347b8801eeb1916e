/*
 * Singleton exposing one shared IndexedProvider, created when the class loads, as its monotonic
 * clock value.
 */
package unnamed;

public final class MonotonicClocks {
    public static final IndexedProvider MONOTONIC_CLOCK = new IndexedProvider(26);

    public static final MonotonicClocks INSTANCE = new MonotonicClocks();

    public final CoroutineScopeArg getMonotonic() {
        return MONOTONIC_CLOCK;
    }
}
