/*
 * Single-method callback that receives each event as a ValueSupplier.
 */
package unnamed;

public interface EventHandler {

    void onEvent(ValueSupplier event);
}
