/*
 * Supplies a value on demand; TaskRunnable3 queues or evaluates these.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
