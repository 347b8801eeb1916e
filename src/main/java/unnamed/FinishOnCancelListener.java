/*
 * Ends any animator it is told was cancelled by calling end() on it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FinishOnCancelListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.end();
    }

}
