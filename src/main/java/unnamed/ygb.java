/*
 * Per-frame listener for an insets animation. Each update feeds the animator's fraction into the
 * ehb object, reads back the interpolated fraction and builds an aib from the start insets using
 * the builder class for the running SDK level. It then replaces the entries for the masked types
 * and passes the result, with the ehb object, to ahb.c for the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

public final class ygb implements ValueAnimator.AnimatorUpdateListener {
    public final ehb a;
    public final aib b;
    public final aib c;
    public final int d;
    public final View e;

    public ygb(ehb animation, aib startInsets, aib endInsets, int types, View view) {
        this.a = animation;
        this.b = startInsets;
        this.c = endInsets;
        this.d = types;
        this.e = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f = animator.getAnimatedFraction();
        ehb fractionInterpolator = this.a;
        fractionInterpolator.setFraction(f);
        f = fractionInterpolator.getInterpolatedFraction();
        PathInterpolator interpolator = ahb.f;
        aib startInsets = this.b;
        // Construct the intermediate insets.
        nhb builder;
        // The builder class is chosen from SDK 36 downward, and the first level the device meets
        // wins; anything below 29 gets fhb.
        if (Build.VERSION.SDK_INT >= 36) {
            builder = new mhb(startInsets);
        } else if (Build.VERSION.SDK_INT >= 35) {
            builder = new lhb(startInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            builder = new khb(startInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            builder = new jhb(startInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new ihb(startInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new hhb(startInsets);
        } else {
            builder = new fhb(startInsets);
        }

        // Only the inset types in the mask are interpolated; the rest keep their start values.
        for (int types = 1; types <= 512; types <<= 1) {
            if ((this.d & types) == 0) {
                builder.d(types, startInsets.a.h(types));
            } else {
                s55 start = startInsets.a.h(types);
                s55 end = this.c.a.h(types);
                // Each side passes (start - end) * (1 - f), rounded by adding 0.5 and truncating.
                // For start 100, end 40 and f 0.25: 60 * 0.75 + 0.5 = 45.5, giving 45. At f 1 the
                // value is 0.
                builder.d(
                        types,
                        aib.a(
                                start,
                                (int) (((start.a - end.a) * (1 - f)) + 0.5),
                                (int) (((start.b - end.b) * (1 - f)) + 0.5),
                                (int) (((start.c - end.c) * (1 - f)) + 0.5),
                                (int) (((start.d - end.d) * (1 - f)) + 0.5)));
            }
        }
        aib windowInsets = builder.b();

        // The view receives the built insets along with a one-element list holding this listener's
        // ehb object.
        ahb.c(this.e, windowInsets, Collections.singletonList(fractionInterpolator));
    }
}
