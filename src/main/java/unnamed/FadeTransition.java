/*
 * Fades a view's transition alpha between captured values. captureStartValues stores a starting
 * alpha under a shared key, getStartAlpha reads it back with a fallback, and createAnimator builds
 * the animator that drives the view's transition alpha to the end value.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

public final class FadeTransition extends VisibilityTransition {
public static float getStartAlpha(TransitionSnapshot transitionValues, float fallbackAlpha) {
	float alpha;
	Object z;
	if (transitionValues != null && (z = transitionValues.values.get("android:fade:transitionAlpha")) != null) {
		alpha = (Float) z;
	} else {
		alpha = fallbackAlpha;
	}
	return alpha;
}

public final ObjectAnimator createAnimator(View view, float startAlpha, float endAlpha) {
	ObjectAnimator animator = null;

	// Equal alphas need no animation, so null is returned; for example, 1.0 to 1.0 gives no
	// animator.
	if (startAlpha != endAlpha) {
		// The start alpha is set first because ofFloat with a single value animates from the
		// property's current value to endAlpha.
		ViewAlphaUtils.impl.setTransitionAlpha(view, startAlpha);
		Property alpha = ViewAlphaUtils.TRANSITION_ALPHA;
		animator = ObjectAnimator.ofFloat(view, alpha, new float[]{endAlpha});
		TransitionLayerListener transitionLayerListener = new TransitionLayerListener(view);
		animator.addListener(transitionLayerListener);
		getRootTransition().addListener(transitionLayerListener);
	}

	ObjectAnimator found = animator;
	return found;
}

@Override
public final void captureStartValues(TransitionSnapshot value) {
	Float f;
	captureValues(value);
	View pauseValue = value.view;
	View view = pauseValue;
	Number solidValue = (Float) view.getTag(R.id.transition_pause_alpha);
	if (solidValue == null) {
		// A visibility of 0 is View.VISIBLE. Views that are not visible and have no paused alpha
		// start from 0.
		if (view.getVisibility() == 0) {
			solidValue = ViewAlphaUtils.impl.getTransitionAlpha(view);
		} else {
			f = 0.0f;
			solidValue = f;
		}
	}
	value.values.put("android:fade:transitionAlpha", solidValue);
}

public FadeTransition() {
}

public FadeTransition(int mode) {
	setMode(mode);
}
}
