/*
 * A base class whose two RecyclerView canvas draw hooks do nothing unless a subclass overrides
 * them.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }
}
