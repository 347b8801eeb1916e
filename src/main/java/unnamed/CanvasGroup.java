/*
 * Groups bn9 nodes under one Matrix. Its a override visits the children in list order and hands
 * each of them the same renderer, level and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CanvasGroup extends bn9 {
    public final ArrayList children;
    public final Matrix matrix;

    public CanvasGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void a(Matrix parentMatrix, zl9 renderer, int level, Canvas canvas) {
        ArrayList children = this.children;
        int size = children.size();
        int i = 0;

        // The size is read once, before the loop. Each element is cast to bn9, so the list must
        // hold only bn9 nodes.
        while (i < size) {
            Object element = children.get(i);
            i++;

            // Children draw with this group's own matrix, not the caller's.
            bn9 node = (bn9) element;
            node.a(this.matrix, renderer, level, canvas);
        }
    }
}
