/*
 * Maps one input to a value for a TransitionDragHelper, chosen by mode. Mode 0 tests an Offset
 * against the helper's limit bounds. Any other mode turns a frame time into the current animation
 * value.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class TransitionMapper extends BaseLambda implements UnaryFunction {
    public final int mode;
    public final TransitionDragHelper owner;

    public TransitionMapper(TransitionDragHelper transitionDragHelper, int i) {
        super(1);
        this.mode = i;
        this.owner = transitionDragHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        TransitionDragHelper transitionDragHelper = this.owner;
        switch (i) {
            case 0:
                return transitionDragHelper.isWithinLimitBounds(((Offset) obj).unbox_impl());
            default:
                // Read as nanoseconds, since it is subtracted from startTimeNanos and scaled by
                // 1e-9.
                long longValue = ((Number) obj).longValue();
                TransitionAnimation animation = TransitionDragHelper.getTransitionOf(transitionDragHelper).animation;
                // With no running animation, the result is 0.
                float interpolation = 0.0f;
                if (animation != null) {
                    // elapsed time in seconds since the animation started
                    float f = (longValue - animation.startTimeNanos) * 1.0E-9f;
                    float interpolation2 = animation.interpolator.getInterpolation(f);
                    // Once the interpolator reports completion, endValue is returned instead of
                    // the interpolated value. For example, 1.5e9 ns after start gives f = 1.5
                    // before this check.
                    interpolation = animation.interpolator.isComplete() ? animation.endValue : interpolation2;
                }
                return interpolation;
        }
    }
}
