/*
 * Keeps an overlay view on the scene root's overlay while a visibility transition animates and
 * removes it when the transition or animation ends. hasOverlay tracks whether removal is still
 * due, and the start view's save_overlay_view tag points at the overlay while it is shown. Pause
 * detaches the overlay without touching the tag or flag; resume reattaches it, or restarts the
 * transition if the view already has a parent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements Listener2 {
    public final VisibilityTransition transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View startView;
    public boolean hasOverlay = true;

    public OverlayTransitionListener(VisibilityTransition visibilityTransition, ViewGroup viewGroup, View view, View view2) {
        this.transition = visibilityTransition;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.startView = view2;
    }

    /**
     * Clears the tag, detaches the overlay and drops the flag, so onTransitionEnd does not remove
     * it a second time.
     */
    public final void removeOverlay() {
        this.startView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.hasOverlay = false;
    }

    @Override
    public final void onTransitionCancel(Event2 event2) {
    }

    @Override
    public final void onTransitionEnd(Event2 event2) {
        if (this.hasOverlay) {
            removeOverlay();
        }
    }

    @Override
    public final void onTransitionStart(Event2 event2) {
        // Removes itself from event2 as soon as the transition starts.
        event2.removeListener(this);
    }

    @Override
    public final void onTransitionReady() {
    }

    @Override
    public final void onTransitionSuspend() {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        removeOverlay();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationPause(Animator animator) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        if (view.getParent() == null) {
            ViewCompatTagStore.addToOverlay(this.sceneRoot, view);
        } else {
            this.transition.restartTransition();
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        // z is the reverse flag; when the animation ends while reversed, the overlay stays in
        // place.
        if (z) {
            return;
        }
        removeOverlay();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        // Only a reverse start reattaches the overlay and restores the tag, undoing what a forward
        // end removed.
        if (z) {
            this.startView.setTag(R.id.save_overlay_view, this.overlayView);
            ViewCompatTagStore.addToOverlay(this.sceneRoot, this.overlayView);
            this.hasOverlay = true;
        }
    }
}
