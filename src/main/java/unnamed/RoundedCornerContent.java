/*
 * Animated rounded-corner content: at construction it takes the model's name, creates an
 * animatable corner radius, adds it to the layer container and registers itself as that value's
 * update listener. invalidate asks the owning drawable to redraw through invalidateSelf.
 */
package unnamed;

import java.util.List;

public final class RoundedCornerContent implements NamedItem2, ContentSource {
    public final AnimatedDrawable drawable;
    public final String name;
    public ShapeData listener = null;
    public final AnimatableValue roundedCorners;

    public RoundedCornerContent(AnimatedDrawable animatedDrawable, LayerContainer animatedTransform, RoundedCornersModel roundedCornersModel) {
        this.drawable = animatedDrawable;
        this.name = roundedCornersModel.getName();
        AnimatableValue createAnimatable = roundedCornersModel.getCornerRadius().createAnimatable();
        this.roundedCorners = createAnimatable;
        animatedTransform.addAnimation(createAnimatable);
        createAnimatable.addUpdateListener(this);
    }

    // Remainder of a floor division, so the result takes the sign of the divisor.
    public static int floorMod(int x, int y) {
        // A y of 0 throws ArithmeticException here.
        int quotient = x / y;
        // Example: floorMod(-7, 3) gets quotient -2; the signs differ and -2 * 3 is not -7, so it
        // uses -3 and returns -7 + 9 = 2.
        return x - ((x ^ y) < 0 && quotient * y != x ? quotient - 1 : quotient) * y;
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void merge(List list, List list2) {
    }

    @Override
    public String getName() {
        return this.name;
    }

    public AnimatableValue getRoundedCorners() {
        return this.roundedCorners;
    }
}
