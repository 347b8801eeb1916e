/*
 * Interpolates between 0.4 and 1.0 by f; the constructor's int goes to the superclass.
 */
package unnamed;

public final class FadeInterpolator extends ObjectPool3 {
    @Override
    public final float f(float f) {
        return LerpUtils.lerp(0.4f, 1.0f, f);
    }

    public FadeInterpolator(int i) {
        super(i);
    }
}
