/*
 * Holds a replaceable static Callback, initially a CallbackDispatcher built with 6.
 */
package unnamed;

public abstract class SupplierHolder {
    public static Callback supplier = new CallbackDispatcher(6);

    public static void setSupplier(Callback supplier) {
        SupplierHolder.supplier = supplier;
    }
}
