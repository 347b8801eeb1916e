/*
 * Abstract ConstraintLayout base that also declares NestedScrollingParent3 and exposes a constant,
 * DEFAULT_VALUE, set to 0 in a static block.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout
        implements NestedScrollingParent3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseConstraintLayout() {
        super(null);
    }

}
