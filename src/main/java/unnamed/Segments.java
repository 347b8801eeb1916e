/*
 * Shared Done and Close path segments with no points and a zero value, created once and returned
 * by every call.
 */
package unnamed;

import android.graphics.PointF;

public abstract class Segments {
    public static final PathSegment doneSegment = new PathSegment(PathSegmentType.Done, new PointF[0], 0.0F);
    public static final PathSegment closeSegment = new PathSegment(PathSegmentType.Close, new PointF[0], 0.0F);

    public static final PathSegment getDoneSegment() {
        return doneSegment;
    }

    public static final PathSegment getCloseSegment() {
        return closeSegment;
    }
}
