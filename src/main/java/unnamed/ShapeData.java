/*
 * Mutable path data made of an optional start point, a closed flag and a list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList<CurveData> curves;
    public PointF initialPoint;
    public boolean closed;

    /**
     * Leaves initialPoint null until moveTo is called.
     */
    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Curves are copied into a new list, so later additions to or removals from the caller's
        // list do not affect this shape.
        this.curves = new ArrayList<>(curves);
    }

    public final void moveTo(float x, float y) {
        // An existing point is mutated in place rather than replaced, so a PointF already obtained
        // from getInitialPoint sees the new coordinates.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    public List<CurveData> getCurves() {
        return this.curves;
    }

    public PointF getInitialPoint() {
        return this.initialPoint;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + (Object) this.curves.size() + "closed=" + this.closed + '}';
    }
}
