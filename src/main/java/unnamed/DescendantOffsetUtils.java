/*
 * Converts a descendant view's bounds into the coordinates of an enclosing TextInputLayout. It
 * composes each ancestor's offset, scroll and transform matrix, from the top down. Per-thread
 * Matrix and RectF instances are reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DescendantOffsetUtils {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void offsetDescendantRect(TextInputLayout parent, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> matrixCache2 = matrixCache;
        Matrix matrix = matrixCache2.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache2.set(matrix);
        } else {
            // The reused matrix still holds the previous call's transform, so it must be reset
            // before composing.
            matrix.reset();
        }
        offsetDescendantMatrix(parent, view, matrix);
        ThreadLocal<RectF> rectCache = rectFCache;
        RectF rectF = rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating to round to the nearest pixel: 10.4 becomes 10 and 10.6
        // becomes 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void offsetDescendantMatrix(TextInputLayout parent, View view, Matrix matrix) {
        ViewParent rawParent = view.getParent();
        // Recurses up to the topmost ancestor below parent first, so outer offsets and scrolls are
        // applied before inner ones. A parent that is not a View also ends the walk.
        if ((rawParent instanceof View) && rawParent != parent) {
            View parent2 = (View) rawParent;
            offsetDescendantMatrix(parent, parent2, matrix);
            matrix.preTranslate(-parent2.getScrollX(), -parent2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
