/*
 * Wraps a view's fade so that the view gets its final visibility and its parent's layout is held
 * back while the fade runs. It receives two kinds of callbacks: animator callbacks and the rsa
 * callbacks, which take a vsa transition. Creating the listener immediately holds back the parent
 * through suspendParentLayout(true). A normal end applies the stored visibility and releases the
 * parent. A reverse start passes 0 instead. The flags canceled and visible are shared by both
 * callback sets.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class FadeVisibilityListener extends AnimatorListenerAdapter implements rsa {

	/** Whether layout of {@link #parentGroup} is currently suppressed. */
	public boolean visible;
	/**
	 * Only onAnimationCancel sets this, and nothing clears it. Once it is set, the later end, a()
	 * and c() callbacks still toggle parent suppression but skip every s8b.b call.
	 */
	public boolean canceled = false;
	public final View view;
	public final int visibility;
	/** Parent of the {@link #view}; may be null. */
	public final ViewGroup parentGroup;
	/** Whether the parent layout may be suppressed at all. */
	public final boolean transitionGroup;

	public FadeVisibilityListener(final int visibility, final View view) {
		this.view = view;
		this.visibility = visibility;
		// getParent() is cast directly, so the view must be attached to a ViewGroup or have no
		// parent. A null parent makes every later parent step a no-op.
		this.parentGroup = (ViewGroup) view.getParent();
		this.transitionGroup = true;

		// Suppression starts in the constructor, so the parent stays held from construction until
		// an end or a() callback releases it.
		this.suspendParentLayout(true);
	}

	@Override
	public void onAnimationCancel(final Animator animator) {
		canceled = true;
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		if (! canceled) {
			s8b.b(this.visibility, view);
			if (parentGroup != null) parentGroup.invalidate();
		}

		// This runs even after a cancel, so the parent is released whether or not the visibility
		// was applied.
		this.suspendParentLayout(false);
	}

	@Override
	public void onAnimationEnd(final Animator animator, final boolean isReverse) {
		// A reverse end does nothing here. Only a forward end applies the visibility and releases
		// the parent.
		if (! isReverse) this.onAnimationEnd(animator);
	}

	@Override
	public void onAnimationRepeat(final Animator animator) {}

	@Override
	public void onAnimationStart(final Animator animator) {}

	@Override
	public void onAnimationStart(final Animator animator, final boolean isReverse) {
		if (isReverse) {
			// Running in reverse passes 0 rather than the stored visibility value.
			s8b.b(0, view);
			if (parentGroup != null) parentGroup.invalidate();
		}
	}

	@Override
	public void d(final vsa transition) {}

	@Override
	public void e(final vsa transition) {
		// Hands this listener back to the transition through x.
		transition.x(this);
	}

	@Override
	public void a() {
		// a() and c() mirror each other: a() releases the parent and applies the stored
		// visibility, and c() holds the parent again and passes 0.
		this.suspendParentLayout(false);

		if (! canceled) s8b.b(this.visibility, view);
	}

	@Override
	public void c() {
		this.suspendParentLayout(true);

		if (! canceled) s8b.b(0, view);
	}

	@Override
	public void f(final vsa transition) {}

	/** Suppresses or resumes layout of the parent, only when the state changes. */
	public final void suspendParentLayout(final boolean suppress) {
		// The call only acts on a change of state. For example, with visible false,
		// suspendParentLayout(true) sets visible to true and calls d35.D once. A second call with
		// true then does nothing, so d35.D is never called twice in a row with the same flag.
		if (transitionGroup && visible != suppress && parentGroup != null) {
			visible = suppress;
			d35.D(parentGroup, suppress);
		}
	}

}
