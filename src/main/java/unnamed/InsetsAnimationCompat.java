/*
 * Wraps an insets animation behind one InsetsAnimationImpl picked by SDK level in the constructor:
 * from API 30 it wraps what AnimationFactory.create returns for the same type mask, interpolator
 * and duration, and below that an InsetsAnimationHelper built from them. Every getter and setter
 * forwards to impl unchanged, so the two paths differ only inside impl.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
    public InsetsAnimationImpl impl;

    public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsAnimationApi30(AnimationFactory.create(typeMask, interpolator, durationMillis));
        } else {
            this.impl = new InsetsAnimationHelper(typeMask, interpolator, durationMillis);
        }
    }

    public float getAlpha() {
        return this.impl.getAlpha();
    }

    public long getDurationMillis() {
        return this.impl.getDurationMillis();
    }

    public float getFraction() {
        return this.impl.getFraction();
    }

    public float getInterpolatedFraction() {
        return this.impl.getInterpolatedFraction();
    }

    public Interpolator getInterpolator() {
        return this.impl.getInterpolator();
    }

    public int getTypeMask() {
        return this.impl.getTypeMask();
    }

    public void setAlpha(float f) {
        this.impl.setAlpha(f);
    }

    public void setFraction(float f) {
        this.impl.setFraction(f);
    }
}
