/*
 * Animator listener that gives a view a hardware layer during an animation when the view has
 * overlapping rendering and no layer yet, then removes it afterwards. layerChanged records that
 * this listener set the layer, so a layer set elsewhere is left in place. The rsa callbacks a and
 * c store and clear the paused alpha in the view tag, and b, d, e and f do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TransitionLayerListener extends AnimatorListenerAdapter implements rsa {
    public boolean layerChanged = false;
    public final View view;

    public TransitionLayerListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        hg9 viewUtils = s8b.a;
        viewUtils.C(this.view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View viewHasOverlappingRendering = this.view;
        // LAYER_TYPE_NONE is 0 and LAYER_TYPE_HARDWARE is 2.
        if (viewHasOverlappingRendering.hasOverlappingRendering() && viewHasOverlappingRendering.getLayerType() == 0) {
            this.layerChanged = true;
            viewHasOverlappingRendering.setLayerType(2, null);
        }
    }

    @Override
    public final void b(vsa transition) {
    }

    @Override
    public final void d(vsa transition) {
    }

    @Override
    public final void e(vsa transition) {
    }

    @Override
    public final void f(vsa transition) {
    }

    // Stores the view's current transition alpha (0 when not visible) in its tag.
    @Override
    public final void a() {
        View view = this.view;
        float fO = 0.0f;
        if (view.getVisibility() == 0) {
            fO = s8b.a.o(view);
        }
        view.setTag(tc8.transition_pause_alpha, Float.valueOf(fO));
    }

    // Clears the stored transition alpha.
    @Override
    public final void c() {
        int i = tc8.transition_pause_alpha;
        View view = this.view;
        view.setTag(i, null);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        View view = this.view;
        if (this.layerChanged) {
            view.setLayerType(0, null);
        }
        // A reversed end skips the 1.0f reset, while a cancel always applies it.
        if (!isReverse) {
            hg9 viewUtils = s8b.a;
            viewUtils.C(view, 1.0f);
            viewUtils.getClass();
        }
    }
}
