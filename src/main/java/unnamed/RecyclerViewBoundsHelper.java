/*
 * Reports vertical bounds for a RecyclerView layout manager. A child's start and end include its
 * item-decoration insets and margins. The parent's usable range lies between its top padding and
 * its height minus bottom padding.
 */
package unnamed;

import android.view.View;

public final class RecyclerViewBoundsHelper implements BoundsCallback {
    public final androidx.recyclerview.widget.f layoutManager;

    public RecyclerViewBoundsHelper(androidx.recyclerview.widget.f layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getChildStart(View view) {
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // For example, top 100, decoration inset 8 and margin 4 give a start of 88.
        return view.getTop() - ((RecyclerLayoutParams) view.getLayoutParams()).mDecorInsets.top - layoutParams.topMargin;
    }

    @Override
    public final View getChildAt(int index) {
        return layoutManager.u(index);
    }

    @Override
    public final int getChildEnd(View view) {
        RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // For example, bottom 500, decoration inset 8 and margin 4 give an end of 512.
        return view.getBottom() + ((RecyclerLayoutParams) view.getLayoutParams()).mDecorInsets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public int getParentEnd() {
        // For example, height 800 with bottom padding 16 gives 784.
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public int getParentStart() {
        return this.layoutManager.getPaddingTop();
    }
}
