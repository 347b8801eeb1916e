/*
 * Left-edge side sheet callback: the sheet slides in from the left, so offsets are x positions
 * that run from hidden, the sheet's width plus the inner margin off-screen, to expanded, near the
 * parent's left edge. It reads the child width, margins and drag thresholds from the given
 * SideSheetBehavior, and drives the sheet only through leftMargin and the view's left and right
 * edges.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SideSheetCallback {
  public final SideSheetBehavior<?> sheet;

  public SideSheetDragCallback(SideSheetBehavior<?> sheet) {
    this.sheet = sheet;
  }

  @Override
  public final float calculateSlideOffset(int left) {
    // Linear 0 to 1 progress between hidden and expanded. Example: child width 300, inner margin
    // 16 and parent inner edge 0 give expanded 16 and hidden -316, so left -150 gives 166 / 332 =
    // 0.5.
    return (float) (left - getHiddenOffset()) / (getExpandedOffset() - getHiddenOffset());
  }

  @Override
  public final int getExpandedStartMargin(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public final int getStartMargin(ViewGroup.MarginLayoutParams params) {
    return params.leftMargin;
  }

  @Override
  public final void setStartMargin(ViewGroup.MarginLayoutParams params, int startMargin) {
    params.leftMargin = startMargin;
  }

  @Override
  public final void setStartMarginWithinParent(ViewGroup.MarginLayoutParams params, int parentWidth, int margin)
  {
    // The margin is only applied while the given parent width does not exceed the width the sheet
    // already knows about.
    if (parentWidth <= sheet.getParentWidth()) {
      params.leftMargin = margin;
    }
  }

  @Override
  public final int getInnerEdge(View view) {
    // The inner edge is the side facing the content, which for a left sheet is the right edge plus
    // the margin.
    return view.getRight() + sheet.getInnerMargin();
  }

  @Override
  public final int getParentStart(CoordinatorLayout coordinatorLayout) {
    return coordinatorLayout.getLeft();
  }

  @Override
  public final boolean isVelocityPositive(float velocityX) {
    return velocityX > 0;
  }

  @Override
  public final boolean isSignificantHorizontalFling(float velocityX, float velocityY) {
    boolean xFastestVelocity = Math.abs(velocityX) > Math.abs(velocityY);
    boolean xPassesThreshold = Math.abs(velocityX) > sheet.getSignificantVelocityThreshold();
    return xFastestVelocity && xPassesThreshold;
  }

  @Override
  public final boolean shouldHide(View child, float xVelocity) {
    // Projects where the left edge would go after the fling by adding velocity scaled by hide
    // friction, then hides if that distance passes the threshold in either direction.
    float predictedDrag = child.getLeft() + sheet.getHideFriction() * xVelocity;
    return Math.abs(predictedDrag) > sheet.getHideThreshold();
  }

  @Override
  public final boolean isCloserToHidden(View view) {
    // The right edge is compared with half the hidden-to-expanded travel distance.
    return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
  }

  @Override
  public int getMaxViewPositionHorizontal() {
    return sheet.getInnerMargin();
  }

  @Override
  public int getMinViewPositionHorizontal() {
    return -sheet.getChildWidth();
  }

  @Override
  public int getExpandedOffset() {
    // Clamped so the expanded position is never negative.
    return Math.max(0, sheet.getParentInnerEdge() + sheet.getInnerMargin());
  }

  @Override
  public int getHiddenOffset() {
    // Fully off-screen to the left, beyond the child width by the inner margin.
    return -sheet.getChildWidth() - sheet.getInnerMargin();
  }

  @Override
  public int getSheetEdge() {
    // Fixed edge code for a left-side sheet; its meaning is set by the code that reads it.
    return 1;
  }
}
