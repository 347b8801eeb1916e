/*
 * Animates a side sheet's margin on every animation frame. The margin moves from startMargin
 * toward zero by the animated fraction, the behavior's callback applies it to the layout params,
 * and a new layout pass is requested.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimator implements ValueAnimator.AnimatorUpdateListener {
   public final ViewGroup.MarginLayoutParams layoutParams;
   public final int startMargin;
   public final View sheet;
   public final SideSheetBehavior behavior;

   public SideSheetAnimator(
      SideSheetBehavior behavior,
      ViewGroup.MarginLayoutParams layoutParams,
      int startMargin,
      View sheet
    ) {
      this.behavior = behavior;
      this.layoutParams = layoutParams;
      this.startMargin = startMargin;
      this.sheet = sheet;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The callback is read from the behavior on each frame, not cached at construction.
      SideSheetCallback callback = this.behavior.a;
      float animatedFraction = animation.getAnimatedFraction();
      // Uses getAnimatedFraction, so an interpolator set on the animator already shapes the
      // fraction passed in here.
      int margin = AnimationMath.lerp(this.startMargin, 0, animatedFraction);
      callback.applyMargin(this.layoutParams, margin);
      // Changing a margin in place on the layout params has no visible effect until the next
      // layout pass.
      this.sheet.requestLayout();
   }
}
