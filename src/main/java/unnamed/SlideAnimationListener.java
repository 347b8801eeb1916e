/*
 * Finishes a slide animation: when it ends, the sliding view's horizontal offset is cleared and
 * the stored position and animate flag go to the controller.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final int position;
    public final SlideController view;

    public SlideAnimationListener(SlideController slideController, boolean z, int i) {
        this.view = slideController;
        this.animate = z;
        this.position = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The offset is reset to 0 before slideTo, which is also given 0 as its offset, so the
        // next move starts from rest.
        this.view.slidingView.setTranslationX(0.0f);
        this.view.slideTo(this.position, 0.0f, this.animate);
    }
}
