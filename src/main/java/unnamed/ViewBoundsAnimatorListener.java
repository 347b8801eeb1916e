/*
 * Animator listener holding a de1 reference; it overrides no callbacks, so every event is a no-op.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private final de1 mViewBounds;

    public ViewBoundsAnimatorListener(de1 viewBounds) {
        this.mViewBounds = viewBounds;
    }
}
