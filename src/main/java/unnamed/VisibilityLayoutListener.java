/*
 * Layout-change listener that tells its owner about the target view each time a layout change is
 * reported while the target is visible.
 */
package unnamed;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {

    public final VisibilityOwner owner;
    public final View target;

    public VisibilityLayoutListener(final VisibilityOwner owner, final View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int left2, final int top2, final int right2, final int bottom2) {
        final View target = this.target;
        // 0 is View.VISIBLE, so a target that is INVISIBLE or GONE produces no call. The reported
        // bounds are not used.
        if (target.getVisibility() == 0) {
            this.owner.onViewVisible(target);
        }
    }

}
