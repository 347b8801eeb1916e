/*
 * Adapts a RecyclerView to the child-count interface and removes its children by index.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewChildHost implements ChildCountProvider {
    public final RecyclerView recyclerView;

    public RecyclerViewChildHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getChildCount() {
        return this.recyclerView.getChildCount();
    }

    public final void removeChildAt(int i) {
        RecyclerView recyclerView = this.recyclerView;
        // When no child exists at the index, the adapter notification is skipped, but removeViewAt
        // is still called.
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            androidx.recyclerview.widget.j viewHolder = RecyclerView.J(childAt);
            androidx.recyclerview.widget.d adapter = recyclerView.A;
            // Before removal, the adapter is told the holder is detached, but only when both
            // adapter and holder exist. The child's running animation is then cleared.
            if (adapter != null && viewHolder != null) {
                adapter.onViewDetachedFromWindow(viewHolder);
            }
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }
}
