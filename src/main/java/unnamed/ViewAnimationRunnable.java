/*
 * Runnable bound to a TransientBar, with a type that picks the job: 0 calls the bar's
 * handleCallback, and any other value starts the bar's show animation.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

public final class ViewAnimationRunnable implements Runnable {
    public final int type;
    public final TransientBar bar;

    public ViewAnimationRunnable(TransientBar bar, int i) {
        this.type = i;
        this.bar = bar;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.bar.handleCallback();
                break;
            default:
                // A null view does nothing. The view is made visible only when it has a parent,
                // but the animation starts either way.
                TransientBar transientBar = this.bar;
                TransientBarLayout barView = transientBar.view;
                if (barView != null) {
                    if (barView.getParent() != null) {
                        barView.setVisibility(0);
                    }
                    // Animation mode 1 gets the fade-and-scale set below; every other mode uses
                    // the bar's slide animation.
                    if (barView.getAnimationMode() != 1) {
                        TransientBar.startSlideAnimation(transientBar);
                        break;
                    } else {
                        // fade in while scaling up from 80%
                        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        alphaAnimator.setInterpolator(transientBar.alphaInterpolator);
                        alphaAnimator.addUpdateListener(new BarUpdateListener(transientBar, 0));
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
                        scaleAnimator.setInterpolator(transientBar.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new BarUpdateListener(transientBar, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Alpha and scale share one duration and run together. The set's listener
                        // is attached before start, so it receives the set's start and end events.
                        animatorSet.playTogether(alphaAnimator, scaleAnimator);
                        animatorSet.setDuration(transientBar.animationDuration);
                        animatorSet.addListener(new BarAnimatorListener(transientBar, 3));
                        animatorSet.start();
                        break;
                    }
                }
                break;
        }
    }
}
