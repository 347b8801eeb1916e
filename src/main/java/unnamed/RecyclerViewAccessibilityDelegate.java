/*
 * Accessibility delegate for a RecyclerView that routes page-scroll actions, event setup and node
 * info to the view's layout manager. Every entry point first lets the superclass handle the call
 * and then stops early when L() reports true or no layout manager is attached. An item delegate is
 * kept for the children and exposed through getItemDelegate.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends ViewAccessibilityDelegate {
    public final ItemAccessibilityDelegate itemDelegate;
    public final RecyclerView recyclerView;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Reuses an ItemAccessibilityDelegate returned by getItemDelegate when there is one, and
        // otherwise creates a new one bound to this delegate.
        ViewAccessibilityDelegate delegate = getItemDelegate();
        if (delegate == null || !(delegate instanceof ItemAccessibilityDelegate)) {
            this.itemDelegate = new ItemAccessibilityDelegate(this);
        } else {
            this.itemDelegate = (ItemAccessibilityDelegate) delegate;
        }
    }

    public ViewAccessibilityDelegate getItemDelegate() {
        return this.itemDelegate;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int i, Bundle args) {
        // Actions the base delegate handles are reported as done without scrolling.
        if (super.performAccessibilityAction(host, i, args)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.L() || recyclerView.getLayoutManager() == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Recycler recycler = layoutManager.mRecyclerView.mRecycler;
        int height = layoutManager.getHeight();
        int width = layoutManager.getWidth();
        Rect rect = new Rect();
        int vScroll = 0;
        int hScroll = 0;
        // With no transform on the view, the visible on-screen rect replaces the layout size, so a
        // partly clipped list pages by what is actually visible.
        if (layoutManager.mRecyclerView.getMatrix().isIdentity() && layoutManager.mRecyclerView.getGlobalVisibleRect(rect)) {
            height = rect.height();
            width = rect.width();
        }
        // 4096 and 8192 are the platform's scroll-forward and scroll-backward action ids; any
        // other action leaves both offsets at 0 and returns false.
        if (i != 4096) {
            if (i == 8192) {
                vScroll = layoutManager.mRecyclerView.canScrollVertically(-1) ? -((height - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom()) : 0;
                if (layoutManager.mRecyclerView.canScrollHorizontally(-1)) {
                    hScroll = -((width - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight());
                }
            }
        } else {
            // One page is the size minus padding, e.g. height 1000 with top padding 20 and bottom
            // padding 30 scrolls 950 forward or -950 backward; an axis that cannot scroll in that
            // direction contributes 0.
            vScroll = layoutManager.mRecyclerView.canScrollVertically(1) ? (height - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom() : 0;
            if (layoutManager.mRecyclerView.canScrollHorizontally(1)) {
                hScroll = (width - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
            }
        }
        if (vScroll == 0 && hScroll == 0) {
            return false;
        }
        // Passes both offsets to f0, horizontal first.
        layoutManager.mRecyclerView.f0(hScroll, vScroll, true);
        return true;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // The event is forwarded only for a RecyclerView host, letting its layout manager
        // initialize the event after the base delegate has.
        if (!(host instanceof RecyclerView) || this.recyclerView.L()) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) host;
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onInitializeAccessibilityEvent(event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.L() || recyclerView.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView recyclerView2 = layoutManager.mRecyclerView;
        // Hands the layout manager the view's recycler and state together with info.
        layoutManager.onInitializeAccessibilityNodeInfo(recyclerView2.mRecycler, recyclerView2.mState, info);
    }
}
