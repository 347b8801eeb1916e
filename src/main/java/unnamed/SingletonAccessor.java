/*
 * Returns the lazily created LazySingleton held in its lazyInstance.
 */
package unnamed;

public final class SingletonAccessor {
    public SingletonAccessor() {
    }

    public final LazySingleton getInstance() {
        return (LazySingleton)LazySingleton.lazyInstance.getValue();
    }
}
