/*
 * Passes RecyclerView item appearance and persistence callbacks to the item animator held in
 * recyclerView.c0, cast to ChangeAnimation. Each method marks the holder non-recyclable. It then
 * either asks the animator to move the item from its pre-layout to its post-layout position, or
 * queues the item on the animator's pending additions or removals. It calls recyclerView.T() when
 * the animator accepts the work.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAnimatorListener implements ItemAnimatorListener {
    public final RecyclerView recyclerView;

    public RecyclerAnimatorListener(RecyclerView view) {
        recyclerView = view;
    }

    public void animateAppearance(androidx.recyclerview.widget.j viewHolder, Frag preLayoutInfo, Frag postLayoutInfo) {
        viewHolder.setIsRecyclable(false);
        RecyclerView recyclerView = this.recyclerView;
        ChangeAnimation animator = (ChangeAnimation) recyclerView.c0;
        animator.getClass();
        boolean handled;
        check: {
            // A move is animated only when pre-layout info exists and its position differs: left
            // 10 moving to 40 at the same top moves, while missing pre-layout info always fades in
            // from alpha 0 as an addition.
            if (preLayoutInfo != null) {
                int left = preLayoutInfo.left;
                int postLeft = postLayoutInfo.left;
                if (left != postLeft || preLayoutInfo.top != postLayoutInfo.top) {
                    handled = animator.animateSameItemChange(viewHolder, left, preLayoutInfo.top, postLeft, postLayoutInfo.top);
                    break check;
                }
            }
            AnimatorBase base = (AnimatorBase) animator;
            base.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0F);
            base.pendingAdditions.add(viewHolder);
            handled = true;
        }
        if (handled) {
            recyclerView.T();
        }
    }

    public void animatePersistence(androidx.recyclerview.widget.j viewHolder, Frag preLayoutInfo, Frag postLayoutInfo) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.c.l(viewHolder);
        recyclerView.f(viewHolder);
        viewHolder.setIsRecyclable(false);
        ChangeAnimation animator = (ChangeAnimation) recyclerView.c0;
        animator.getClass();
        // preLayoutInfo is read without a null check, so this method needs it; missing post-layout
        // info falls back to the view's current left and top.
        int left = preLayoutInfo.left;
        int top = preLayoutInfo.top;
        View itemView = viewHolder.itemView;
        int newLeft = postLayoutInfo == null ? itemView.getLeft() : postLayoutInfo.left;
        int newTop = postLayoutInfo == null ? itemView.getTop() : postLayoutInfo.top;
        boolean handled;
        // Removed holders and holders that did not move are queued as removals. Otherwise the view
        // is first laid out at the new spot with its size kept, and the move animates from the old
        // position.
        if (!viewHolder.isRemoved() && (left != newLeft || top != newTop)) {
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            handled = animator.animateSameItemChange(viewHolder, left, top, newLeft, newTop);
        } else {
            AnimatorBase base = (AnimatorBase) animator;
            base.resetAnimation(viewHolder);
            base.pendingRemovals.add(viewHolder);
            handled = true;
        }
        if (handled) {
            recyclerView.T();
        }
    }
}
