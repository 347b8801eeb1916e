/*
 * Concrete ValueHolderBase that passes its constructor value straight to the base class.
 */
package unnamed;

public final class ValueHolder3 extends ValueHolderBase {
    public ValueHolder3(Object value) {
        super(value);
    }
}
