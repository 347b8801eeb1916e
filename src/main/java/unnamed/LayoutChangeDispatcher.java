/*
 * One layout-change listener serving five kinds of target, chosen by the kind and object given at
 * construction. Kind 0 posts a task for a carousel layout manager, kind 1 resizes a badged
 * container around its content, kind 2 repositions a showing popup, kind 3 switches adaptive
 * controls between compact and full layouts, and any other kind refreshes a viewport host. Kinds
 * 0, 2 and the default act only when width or height changed, and some work is posted to the
 * view's queue instead of running inside the callback.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeDispatcher implements android.view.View.OnLayoutChangeListener {
    /**
     * Selects the branch in onLayoutChange and fixes the expected type of target; a mismatch
     * throws ClassCastException on the first layout.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean z;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                // Compares sizes, not positions, so a pure move with unchanged width and height
                // posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new TaskRunnable(carouselLayoutManager, 23));
                    return;
                }
                return;
            case 1:
                View container = ((BadgedLayout) obj).container;
                int newWidth = right - left;
                int newHeight = bottom - top;
                View anchorView = ((BadgedLayout) obj).anchorView;
                // Only a visible anchor gets its badge bounds reset to the anchor's drawing
                // rectangle.
                if (anchorView.getVisibility() == 0) {
                    AnchoredBadgeDrawable badge = ((BadgedLayout) obj).badge;
                    if (badge != null) {
                        Rect rect = new Rect();
                        anchorView.getDrawingRect(rect);
                        badge.setBounds(rect);
                        badge.updateAnchor(anchorView, null);
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((BadgedLayout) obj).contentView.getLayoutParams();
                int leftMargin = layoutParams.leftMargin;
                // Required size is the new content size plus its margins, e.g. width 200 with
                // margins 8 and 12 needs 220.
                int requiredWidth = layoutParams.rightMargin + leftMargin + newWidth;
                int requiredHeight = newHeight + layoutParams.topMargin + layoutParams.bottomMargin;
                // Resizing happens only in layout mode 1 with widthSpec -2; otherwise the listener
                // does nothing further.
                if (((BadgedLayout) obj).layoutMode == 1 && ((BadgedLayout) obj).widthSpec == -2) {
                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                    if (((BadgedLayout) obj).widthSpec == -2 && container.getMeasuredWidth() != requiredWidth) {
                        // Width becomes the larger of the required width and the smaller of
                        // maxWidth and this view's width less both insets; e.g. required 220,
                        // maxWidth 300, measured 400 with inset 40 gives max(220, min(300, 320)) =
                        // 300.
                        containerParams.width = Math.max(requiredWidth, Math.min(((BadgedLayout) obj).maxWidth, ((BadgedLayout) obj).getMeasuredWidth() - (((BadgedLayout) obj).horizontalInset * 2)));
                        z = true;
                    } else {
                        z = false;
                    }
                    // Height only ever grows here: a container taller than required keeps its
                    // height.
                    if (container.getMeasuredHeight() < requiredHeight) {
                        containerParams.height = requiredHeight;
                        z = true;
                    }
                    if (z) {
                        container.setLayoutParams(containerParams);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int popupOffset = ((PopupAnchorView) obj).popupOffset;
                PopupWindow popupWindow = ((PopupAnchorView) obj).popupWindow;
                // Skips hidden popups and moves alone; otherwise the popup is refreshed and placed
                // at the view's right edge less popupOffset, lifted above the view by its own
                // height, with -1 keeping its current size.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    ((PopupAnchorView) obj).refreshPopup();
                    popupWindow.update(view, ((PopupAnchorView) obj).getWidth() - popupWindow.getWidth() - popupOffset, (-popupOffset) - popupWindow.getHeight(), -1, -1);
                    return;
                }
                return;
            case 3:
                AdaptiveControlsLayout controls = (AdaptiveControlsLayout) obj;
                View rootView = controls.rootView;
                // Available space excludes padding; e.g. a 400-wide root with 16 padding each side
                // leaves 368.
                int availableWidth = (rootView.getWidth() - rootView.getPaddingLeft()) - rootView.getPaddingRight();
                int availableHeight = (rootView.getHeight() - rootView.getPaddingBottom()) - rootView.getPaddingTop();
                View centerView = controls.centerView;
                int centerWidth = AdaptiveControlsLayout.widthWithMargins(centerView);
                int bottomHeight = 0;
                int centerHorizontalPadding = centerView == null ? 0 : centerView.getPaddingLeft() + centerView.getPaddingRight();
                int centerContentWidth = centerWidth - centerHorizontalPadding;
                int centerHeight = 0;
                if (centerView != null) {
                    centerHeight = centerView.getHeight();
                    ViewGroup.LayoutParams centerParams = centerView.getLayoutParams();
                    if (centerParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams centerMargins = (ViewGroup.MarginLayoutParams) centerParams;
                        centerHeight += centerMargins.topMargin + centerMargins.bottomMargin;
                    }
                }
                int centerVerticalPadding = centerView == null ? 0 : centerView.getPaddingTop() + centerView.getPaddingBottom();
                int centerContentHeight = centerHeight - centerVerticalPadding;
                int max = Math.max(centerContentWidth, AdaptiveControlsLayout.widthWithMargins(controls.leftView) + AdaptiveControlsLayout.widthWithMargins(controls.rightView));
                View bottomView = controls.bottomView;
                if (bottomView != null) {
                    bottomHeight = bottomView.getHeight();
                    ViewGroup.LayoutParams bottomParams = bottomView.getLayoutParams();
                    if (bottomParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams bottomMargins = (ViewGroup.MarginLayoutParams) bottomParams;
                        bottomHeight += bottomMargins.topMargin + bottomMargins.bottomMargin;
                    }
                }
                // compact mode when the controls no longer fit the available space
                if (!(availableWidth > max && availableHeight > bottomHeight * 2 + centerContentHeight)) {
                    // Compact unless width exceeds the larger needed width and height exceeds
                    // twice the bottom height plus centre content height; e.g. bottom 48 and
                    // centre 100 need more than 196.
                    z = true;
                } else {
                    z = false;
                }
                // Only a change of mode posts the runnable, so repeated layouts with the same fit
                // post nothing.
                if (controls.compactMode != z) {
                    controls.compactMode = z;
                    view.post(new ControlsLayoutRunnable(controls, 1));
                }
                boolean z2 = true;
                // Equals old width minus new width, so it is nonzero exactly when the width
                // changed; only zero versus nonzero matters here.
                int widthDelta = (left - right) - (oldLeft - oldRight);
                if (controls.compactMode || widthDelta == 0) {
                    z2 = false;
                }
                if (z2) {
                    view.post(new ControlsLayoutRunnable(controls, 2));
                    return;
                }
                return;
            default:
                ViewPortHost viewPortHost = (ViewPortHost) obj;
                // Refreshes only on a size change, then asserts the main thread before reading the
                // viewport.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    viewPortHost.refresh();
                    ThreadChecker.checkMainThread();
                    viewPortHost.getViewPort();
                    return;
                }
                return;
        }
    }
}
