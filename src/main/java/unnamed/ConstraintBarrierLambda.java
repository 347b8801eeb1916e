/*
 * Constraint block that places its item vertically between two references and stretches it between
 * the parent's start and end with zero margins. Its top links to the bottom of the first reference
 * and its bottom to the top of the second. The horizontal bias depends on the width passed in.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public final class ConstraintBarrierLambda implements Function1 {
    public final ConstraintScope startBarrier;
    public final ConstraintScope endBarrier;
    public final float width;

    public ConstraintBarrierLambda(ConstraintScope constraintScope, ConstraintScope constraintScope2, float f) {
        this.startBarrier = constraintScope;
        this.endBarrier = constraintScope2;
        this.width = f;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainBlockScope constrainAs = (ConstrainBlockScope) obj;
        ZeroOffsetHost.applyZeroOffset(constrainAs.getTop(), this.startBarrier.getBottom());
        ZeroOffsetHost.applyZeroOffset(constrainAs.getBottom(), this.endBarrier.getTop());
        ConstraintScope parent = constrainAs.getParent();
        // Bias is 0.7 unless width is below 600, then 0.9: width 400 gives 0.9, and exactly 600
        // gives 0.7.
        float f = 0.7f;
        if (this.width < 600.0f) {
            f = 0.9f;
        }
        EdgeAnchor start = parent.getStart();
        EdgeAnchor end = parent.getEnd();
        float startMargin = Dp.constructor_impl(0.0f);
        float endMargin = Dp.constructor_impl(0.0f);
        float startGoneMargin = Dp.constructor_impl(0.0f);
        float endGoneMargin = Dp.constructor_impl(0.0f);
        constrainAs.startAnchor.linkTo(start, startMargin, startGoneMargin);
        constrainAs.endAnchor.linkTo(end, endMargin, endGoneMargin);
        // The bias is written straight into the container object under "hRtlBias" after both
        // horizontal links are set.
        constrainAs.containerObject.putNumber("hRtlBias", f);
        return UnitSingleton.INSTANCE;
    }
}
