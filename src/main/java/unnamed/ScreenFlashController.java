/*
 * Clears the screen flash overlay of a ScreenFlashView and stops any running alpha animation.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements ScreenFlashHandler {
    public ValueAnimator animator;
    public final ScreenFlashView view;

    public ScreenFlashController(ScreenFlashView view) {
        this.view = view;
    }

    @Override
    public final void clear() {
        Logger3.log("ScreenFlashView", "ScreenFlash#clearScreenFlashUi");
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Cancelling before the reset means this animator sends no further updates after the
            // alpha is set to zero below; nulling the field makes a second clear skip this step.
            valueAnimator.cancel();
            this.animator = null;
        }
        ScreenFlashView screenFlashView = this.view;
        screenFlashView.setAlpha(0.0f);
        ScreenFlashView.applyAlpha(screenFlashView, 0.0f);
    }
}
