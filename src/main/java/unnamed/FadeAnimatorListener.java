/*
 * Animator listener with two modes chosen by an int: mode 0 acts on an lo3 target when the
 * animation ends, and mode 1 shows a u99 view. The cancelled flag links the callbacks:
 * onAnimationCancel sets it, and onAnimationEnd checks it to skip the end action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled = false;
    public final int mode;
    public final Object target;

    public FadeAnimatorListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Both branches do the same thing.
        switch (this.mode) {
            case 0:
                this.cancelled = true;
                return;
            default:
                this.cancelled = true;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                lo3 scroller = (lo3) this.target;
                // A cancelled run is skipped once and the flag reset, so the next run ends
                // normally.
                if (this.cancelled) {
                    this.cancelled = false;
                    return;
                } else if (((Float) scroller.z.getAnimatedValue()).floatValue() == 0.0f) {
                    scroller.A = 0;
                    scroller.setState(0);
                    return;
                } else {
                    scroller.A = 2;
                    scroller.s.invalidate();
                    return;
                }
            default:
                // Any mode other than 0 lands here, so the target must be a u99 or the cast
                // throws.
                View view = (u99) this.target;
                if (this.cancelled) {
                    return;
                }
                view.setVisibility(0);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            // Only mode 1 makes the view visible on start and clears cancelled; other modes defer
            // to the superclass.
            case 1:
                ((u99) this.target).setVisibility(0);
                this.cancelled = false;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
