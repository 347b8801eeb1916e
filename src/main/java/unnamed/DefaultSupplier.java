/*
 * Supplies DefaultValueHolder.INSTANCE on each get, so all callers share one object.
 */
package unnamed;

public final class DefaultSupplier implements ValueProvider3 {
    public DefaultSupplier() {
    }

    @Override // unnamed.ValueProvider3
    public DefaultValue get() {
        return DefaultValueHolder.INSTANCE;
    }
}
