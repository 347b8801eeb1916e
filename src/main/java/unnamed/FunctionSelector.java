/*
 * Bundles five two-argument operations into one class, chosen by a kind number fixed at
 * construction and exposed as five shared instances. Kind 0 sets the maximum line count on a
 * TextElement. Kinds 1 to 4 are fold steps over ConditionElement values: each keeps the element
 * when it has the wanted subtype and otherwise returns the accumulator, so folding a list yields
 * its last match or the initial value.
 */
package unnamed;

public final class FunctionSelector extends Lambda implements SuspendFunction2
{
    public final int kind;
    public static final FunctionSelector setMaxLines;
    public static final FunctionSelector filterSelectable;
    public static final FunctionSelector filterMarker;
    public static final FunctionSelector filterKeyed;
    public static final FunctionSelector filterStyled;
    
    /**
     * The first argument goes to the Lambda superclass; only the second selects the branch in
     * invoke.
     */
    public FunctionSelector(final int kind, final int n) {
        super(kind);
        this.kind = n;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Reached by kind 4 and by any unlisted value, which keep StyledElement values.
            default: {
                final ConditionElement conditionElement = (ConditionElement)o2;
                Object o3 = o;
                if (conditionElement instanceof StyledElement) {
                    o3 = conditionElement;
                }
                return o3;
            }
            case 3: {
                final ConditionElement conditionElement2 = (ConditionElement)o2;
                Object o4 = o;
                if (conditionElement2 instanceof KeyedElement) {
                    o4 = conditionElement2;
                }
                return o4;
            }
            case 2: {
                final ConditionElement conditionElement3 = (ConditionElement)o2;
                Object o5 = o;
                if (conditionElement3 instanceof ElementMarker) {
                    o5 = conditionElement3;
                }
                return o5;
            }
            case 1: {
                final ConditionElement conditionElement4 = (ConditionElement)o2;
                Object o6 = o;
                if (conditionElement4 instanceof SelectableElement) {
                    o6 = conditionElement4;
                }
                return o6;
            }
            case 0: {
                ((TextElement)o).setMaxLines(((Number)o2).intValue());
                return UnitSingleton.INSTANCE;
            }
        }
    }
    
    static {
        // All five pass 2 to the superclass and differ only in kind.
        setMaxLines = new FunctionSelector(2, 0);
        filterSelectable = new FunctionSelector(2, 1);
        filterMarker = new FunctionSelector(2, 2);
        filterKeyed = new FunctionSelector(2, 3);
        filterStyled = new FunctionSelector(2, 4);
    }
}
