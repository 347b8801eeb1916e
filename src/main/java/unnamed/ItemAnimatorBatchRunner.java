/*
 * Starts one queued batch of RecyclerView item animations for its AnimatorBase owner, chosen by
 * kind: 0 moves, 1 changes, any other value adds. For each entry it configures the view's
 * ViewPropertyAnimator, records the holder in the owner's matching running list, and starts the
 * animation with a listener bound to owner and view. It then empties the batch and removes it from
 * the owner's matching pending list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemAnimatorBatchRunner implements Runnable {
    public final int kind;
    public final AnimatorBase owner;

    /**
     * The list is stored by reference, so clearing it in run empties the same list the owner
     * queued.
     */
    public ItemAnimatorBatchRunner(AnimatorBase animatorBase, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = animatorBase;
        this.items = arrayList;
    }

    public final ArrayList items;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList items = this.items;
                int size2 = items.size();
                for (int i = 0; i < size2; i++) {
                    MoveInfo moveInfo = (MoveInfo) items.get(i);
                    RecyclerView.ViewHolder viewHolder = moveInfo.holder;
                    int i2 = moveInfo.fromX;
                    int i3 = moveInfo.fromY;
                    int i4 = moveInfo.toX;
                    int i5 = moveInfo.toY;
                    AnimatorBase animatorBase = this.owner;
                    animatorBase.getClass();
                    View view = viewHolder.itemView;
                    // The deltas decide which axes animate. Moving from (10, 20) to (10, 50) gives
                    // 0 and 30, so only translationY animates back to 0, the view's laid-out
                    // position.
                    int i6 = i4 - i2;
                    int i7 = i5 - i3;
                    if (i6 != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i7 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // animate() returns the view's single ViewPropertyAnimator, so the
                    // translations set above and the duration and listener set here form one
                    // animation.
                    ViewPropertyAnimator animate = view.animate();
                    animatorBase.moveAnimations.add(viewHolder);
                    animate.setDuration(animatorBase.getMoveDuration()).setListener(new SwipeAnimatorListener(animatorBase, viewHolder, i6, view, i7, animate)).start();
                }
                items.clear();
                this.owner.pendingMoves.remove(items);
                return;
            case 1:
                ArrayList items2 = this.items;
                int size3 = items2.size();
                for (int i8 = 0; i8 < size3; i8++) {
                    AnimationInfo animationInfo = (AnimationInfo) items2.get(i8);
                    AnimatorBase animatorBase2 = this.owner;
                    RecyclerView.ViewHolder viewHolder2 = animationInfo.oldHolder;
                    // Either holder may be null, so the outgoing and incoming halves of a change
                    // each start only when their view exists.
                    View view3 = viewHolder2 == null ? null : viewHolder2.itemView;
                    RecyclerView.ViewHolder viewHolder3 = animationInfo.newHolder;
                    View view4 = viewHolder3 != null ? viewHolder3.itemView : null;
                    if (view3 != null) {
                        ViewPropertyAnimator duration = view3.animate().setDuration(animatorBase2.getChangeDuration());
                        animatorBase2.changeAnimations.add(animationInfo.oldHolder);
                        // The old view slides by the change's offset while it fades out. A change
                        // from (0, 0) to (0, 100) moves it 100 pixels down as alpha reaches 0.
                        duration.translationX(animationInfo.toX - animationInfo.fromX);
                        duration.translationY(animationInfo.toY - animationInfo.fromY);
                        duration.alpha(0.0f).setListener(new ChangeAnimatorListener(animatorBase2, animationInfo, duration, view3, 0)).start();
                    }
                    if (view4 != null) {
                        ViewPropertyAnimator animate2 = view4.animate();
                        animatorBase2.changeAnimations.add(animationInfo.newHolder);
                        // The new view returns to zero translation and full opacity over the same
                        // change duration. The listener's last argument is 1 here and 0 for the
                        // old view.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(animatorBase2.getChangeDuration()).alpha(1.0f).setListener(new ChangeAnimatorListener(animatorBase2, animationInfo, animate2, view4, 1)).start();
                    }
                }
                items2.clear();
                this.owner.pendingChanges.remove(items2);
                return;
            default:
                ArrayList items3 = this.items;
                int size4 = items3.size();
                for (int i9 = 0; i9 < size4; i9++) {
                    RecyclerView.ViewHolder viewHolder4 = (RecyclerView.ViewHolder) items3.get(i9);
                    AnimatorBase animatorBase3 = this.owner;
                    animatorBase3.getClass();
                    View view5 = viewHolder4.itemView;
                    ViewPropertyAnimator animate3 = view5.animate();
                    animatorBase3.addAnimations.add(viewHolder4);
                    // Additions only fade alpha up to 1 over the add duration; no translation is
                    // set.
                    animate3.alpha(1.0f).setDuration(animatorBase3.getAddDuration()).setListener(new AddAnimatorListener(animatorBase3, viewHolder4, view5, animate3)).start();
                }
                items3.clear();
                this.owner.pendingAdditions.remove(items3);
                return;
        }
    }
}
