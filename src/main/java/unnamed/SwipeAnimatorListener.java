/*
 * Listens to a view's move animation for one RecyclerView item. On cancel it clears any
 * translation that was animated. On end it detaches itself and reports the finished move to the
 * owning AnimatorBase. The captured deltas tell which axes were moving.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SwipeAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorBase this$0;
    public final ViewPropertyAnimator val$animation;
    public final int val$dX;
    public final int val$dY;
    public final View val$view;
    public final androidx.recyclerview.widget.j val$viewHolder;

    public SwipeAnimatorListener(AnimatorBase animatorBase, androidx.recyclerview.widget.j viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.this$0 = animatorBase;
        this.val$viewHolder = viewHolder;
        this.val$dX = deltaX;
        this.val$view = view;
        this.val$dY = deltaY;
        this.val$animation = animation;
        super();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only an axis with a non-zero delta had a translation animated, so only that axis is
        // reset.
        if (val$dX != 0) {
            val$view.setTranslationX(0.0f);
        }
        if (val$dY != 0) {
            val$view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A view reuses its ViewPropertyAnimator, so the listener is cleared to stop later
        // animations on the same view from calling back here.
        val$animation.setListener(null);
        this.this$0.dispatchMoveFinished(this.val$viewHolder);
        // The holder is taken out of moveAnimations before dispatchFinishedWhenDone runs, so that
        // call no longer sees this move as running.
        this.this$0.moveAnimations.remove(val$viewHolder);
        this.this$0.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.this$0.getClass();
    }
}
