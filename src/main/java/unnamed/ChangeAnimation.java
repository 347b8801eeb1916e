/*
 * Plans change animations for a list item animator. When an item's view is replaced, the new view
 * is placed over the old view's on-screen position and made transparent. The move is then queued
 * in pendingChanges to be played later. If the same holder changes, the work goes to
 * animateSameItemChange instead. Subclasses must also be AnimatorBase, because a casts this to
 * that type.
 */
package unnamed;

import androidx.recyclerview.widget.e_2;
import androidx.recyclerview.widget.j;

import java.util.ArrayList;

public abstract class ChangeAnimation extends e_2 {
    public boolean supportsChangeAnimations;

    public abstract boolean animateSameItemChange(j holder, int fromX, int fromY, int toX, int toY);

    @Override
    public final boolean a(j oldHolder, j newHolder, Frag preInfo, Frag postInfo) {
        // When newHolder is ignored, the end position equals the start, so no movement is planned.
        int preLeft = preInfo.left;
        int preTop = preInfo.top;
        int postLeft;
        int postTop;
        if (newHolder.shouldIgnore()) {
            postLeft = preInfo.left;
            postTop = preInfo.top;
        } else {
            postLeft = postInfo.left;
            postTop = postInfo.top;
        }

        AnimatorBase animator = (AnimatorBase)this;
        if (oldHolder == newHolder) {
            return animator.animateSameItemChange(oldHolder, preLeft, preTop, postLeft, postTop);
        } else {
            // The old view's offset and alpha are read before resetAnimation and written back
            // after it, so the old view stays where it currently appears.
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            animator.resetAnimation(oldHolder);
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            animator.resetAnimation(newHolder);
            // Places the new view where the old one is drawn: pre 100, post 40 and old offset 5
            // give -((40-100)-5) = 65, so it starts at 105.
            newHolder.itemView.setTranslationX(-((int)((float)(postLeft - preLeft) - prevTranslationX)));
            newHolder.itemView.setTranslationY(-((int)((float)(postTop - preTop) - prevTranslationY)));
            newHolder.itemView.setAlpha(0.0F);
            ArrayList pendingChanges = animator.pendingChanges;
            AnimationInfo changeInfo = new AnimationInfo();
            changeInfo.oldHolder = oldHolder;
            changeInfo.newHolder = newHolder;
            changeInfo.fromX = preLeft;
            changeInfo.fromY = preTop;
            changeInfo.toX = postLeft;
            changeInfo.toY = postTop;
            pendingChanges.add(changeInfo);
            // Returning true tells the caller that a change is pending and still has to be run.
            return true;
        }
    }

    public boolean getSupportsChangeAnimations() {
        return this.supportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        this.supportsChangeAnimations = supportsChangeAnimations;
    }
}
