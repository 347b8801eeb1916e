/*
 * Reports horizontal extents for child views and for their parent. A child's span includes its
 * decoration insets and margins, while the parent's span lies inside its left and right padding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f;

public final class RecyclerViewBoundsAdapter implements ViewBoundsCallback
{
    public final f layoutManager;
    
    public RecyclerViewBoundsAdapter(final f layoutManager) {
        this.layoutManager = layoutManager;
    }
    
    @Override
    public final int getDecoratedStart(final View view) {
        final ItemLayoutParams p = (ItemLayoutParams)view.getLayoutParams();
        // Left edge minus decoration inset minus margin, e.g. left 100, inset 4 and margin 8 give
        // 88; the layout params must be ItemLayoutParams or the cast throws.
        return view.getLeft() - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.left - ((ViewGroup.MarginLayoutParams)p).leftMargin;
    }
    
    @Override
    public final View getChildAt(final int n) {
        return this.layoutManager.u(n);
    }
    
    @Override
    public final int getDecoratedEnd(final View view) {
        final ItemLayoutParams p = (ItemLayoutParams)view.getLayoutParams();
        // Mirrors the start: right 300, inset 4 and margin 8 give 312.
        return view.getRight() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.right + ((ViewGroup.MarginLayoutParams)p).rightMargin;
    }
    
    @Override
    public int getParentEnd() {
        final f layoutManager = this.layoutManager;
        // Width less right padding, e.g. 1080 and 16 give 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }
    
    @Override
    public int getParentStart() {
        return this.layoutManager.getPaddingLeft();
    }
}
