/*
 * Default methods for an element treated as a single unit: any tests the predicate on this
 * element, and foldIn applies the operation once to initial and this.
 */
package unnamed;

public interface ConditionElement extends ElementBase {
    @Override
    public default boolean all() {
        // all is false only for ElementMarker implementations.
        if (this instanceof ElementMarker) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public default boolean any(OneArgFunction predicate) {
        return ((Boolean)predicate.invoke(this)).booleanValue();
    }

    @Override
    public default Object foldIn(Object initial, TwoArgFunction operation) {
        return operation.invoke(initial, this);
    }
}
