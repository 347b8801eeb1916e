/*
 * Turns a point keyframe into an android Path from its start point to its end point, keeping the
 * keyframe's frames and interpolators. The constructor builds the path once: a cubic curve when
 * control points are non-zero, a straight line otherwise. When the start or end is null, or both
 * are equal, nothing is built and getPath returns the previous path, which starts null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe
extends AnimatableValue2 {
    /**
     * Null until buildPath succeeds. A later call that builds nothing leaves it unchanged.
     */
    public Path path;
    public final AnimatableValue2 keyframe;

    public PathKeyframe(LottieComposition composition, AnimatableValue2 keyframe) {
        // The source keyframe's start and end values must be PointF, or these casts throw
        // ClassCastException.
        super(composition, (PointF)keyframe.startValue, (PointF)keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        this.buildPath();
    }

    public final void buildPath() {
        Object endValue = this.endValue;
        Object startValue = this.startValue;
        int samePoint = 0;
        // Example: start (3,4) and end (3,4) give samePoint 1, so no path is built. Start (0,0)
        // and end (10,0) give 0.
        samePoint = endValue != null && startValue != null && ((PointF)startValue).equals(((PointF)endValue).x, ((PointF)endValue).y) ? 1 : 0;
        if (startValue != null && endValue != null && samePoint == 0) {
            PointF start = (PointF)startValue;
            PointF end = (PointF)endValue;
            AnimatableValue2 keyframe = this.keyframe;
            PointF controlPoint1 = keyframe.pathCp1;
            PointF controlPoint2 = keyframe.pathCp2;
            Matrix identity = GraphicsUtils.IDENTITY_MATRIX;
            Path path = new Path();
            path.moveTo(start.x, start.y);
            // a curve only when there are non-zero control points, else a straight line
            if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0f || controlPoint2.length() != 0.0f)) {
                float startX = start.x;
                float control1X = controlPoint1.x;
                float startY = start.y;
                float control1Y = controlPoint1.y;
                float endX = end.x;
                float control2X = controlPoint2.x;
                float endY = end.y;
                float control2Y = controlPoint2.y;
                // Control points are offsets: the first is added to the start, the second to the
                // end. Example: start (0,0), end (10,0), cp1 (2,5) and cp2 (-2,5) give curve
                // controls (2,5) and (8,5).
                path.cubicTo(startX + control1X, startY + control1Y, endX + control2X, endY + control2Y, endX, endY);
            } else {
                path.lineTo(end.x, end.y);
            }
            this.path = path;
        }
    }

    public Path getPath() {
        return this.path;
    }
}
