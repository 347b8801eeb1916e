/*
 * Layout reference for one constrained item, holding a fixed anchor handle for each side and for
 * the baseline. The constructor stores the id and builds every anchor from the id returned by
 * getId$constraintlayout_compose_release, with a back reference to this scope. The getters return
 * those same anchor objects on every call. The static $annotations methods have empty bodies and
 * return nothing.
 */
package unnamed;

public final class ConstraintScope extends LayoutReferenceBase {
    public final Object id;
    public final VerticalAnchorRef start;
    public final VerticalAnchorRef absoluteLeft;
    public final HorizontalAnchorRef top;
    public final VerticalAnchorRef end;
    public final VerticalAnchorRef absoluteRight;
    public final HorizontalAnchorRef bottom;
    public final BaselineAnchorRef baseline;

    public ConstraintScope(Object id) {
        super(id);
        // Must be assigned before the anchors below, because each one reads the id through the
        // overriding getter, which returns this field.
        this.id = id;
        // Vertical anchors are told apart by index: -2 for start, -1 for end, 0 for absolute left
        // and 1 for absolute right.
        start = new VerticalAnchorRef(getId$constraintlayout_compose_release(), -2, this);
        absoluteLeft = new VerticalAnchorRef(getId$constraintlayout_compose_release(), 0, this);
        // Horizontal anchors use 0 for top and 1 for bottom; the baseline anchor takes only the id
        // and this scope.
        top = new HorizontalAnchorRef(getId$constraintlayout_compose_release(), 0, this);
        end = new VerticalAnchorRef(getId$constraintlayout_compose_release(), -1, this);
        absoluteRight = new VerticalAnchorRef(getId$constraintlayout_compose_release(), 1, this);
        bottom = new HorizontalAnchorRef(getId$constraintlayout_compose_release(), 1, this);
        baseline = new BaselineAnchorRef(getId$constraintlayout_compose_release(), this);
    }

    public static void getAbsoluteLeft$annotations() {}

    public static void getAbsoluteRight$annotations() {}

    public static void getBaseline$annotations() {}

    public static void getBottom$annotations() {}

    public static void getEnd$annotations() {}

    public static void getStart$annotations() {}

    public static void getTop$annotations() {}

    public final VerticalAnchorRef getAbsoluteLeft() {
        return absoluteLeft;
    }

    public final VerticalAnchorRef getAbsoluteRight() {
        return absoluteRight;
    }

    public final BaselineAnchorRef getBaseline() {
        return baseline;
    }

    public final HorizontalAnchorRef getBottom() {
        return bottom;
    }

    public final VerticalAnchorRef getEnd() {
        return end;
    }

    @Override
    public Object getId$constraintlayout_compose_release() {
        return id;
    }

    public final VerticalAnchorRef getStart() {
        return start;
    }

    public final HorizontalAnchorRef getTop() {
        return top;
    }
}
