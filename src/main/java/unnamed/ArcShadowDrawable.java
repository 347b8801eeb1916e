/*
 * Paints a soft shadow for an arc wedge by filling it with a radial gradient that is transparent
 * at the centre, then passes through the start, middle and end colours. Geometry comes from the
 * wrapped ArcOperation, and paints, path and colours from the PaintParams given to draw. The
 * static colour and stop arrays in PaintParams are shared and overwritten on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowDrawable extends DrawableNode {

    public final ArcOperation shadow;

    public ArcShadowDrawable(ArcOperation shadow) {
        this.shadow = shadow;
    }

    @Override
    public final void draw(Matrix matrix, PaintParams paintParams, int i, Canvas canvas) {
        boolean negativeSweep;
        ArcOperation shadow = this.shadow;
        float startAngle = ArcOperation.getStartAngle(shadow);
        float sweepAngle = ArcOperation.getSweepAngle(shadow);
        RectF rectF = new RectF(ArcOperation.getLeft(shadow), ArcOperation.getTop(shadow), ArcOperation.getRight(shadow), ArcOperation.getBottom(shadow));
        Paint paint = paintParams.shadowPaint;
        if (sweepAngle < 0.0f) {
            negativeSweep = true;
        } else {
            negativeSweep = false;
        }
        Path path = paintParams.arcPath;
        int[] colors = PaintParams.cornerColors;
        if (negativeSweep) {
            colors[0] = 0;
            colors[1] = paintParams.endColor;
            colors[2] = paintParams.middleColor;
            colors[3] = paintParams.startColor;
        } else {
            // For a non-negative sweep, the wedge outline is kept in arcPath, then the rectangle
            // grows by i on every side. For example, an 80-wide oval with i = 10 becomes 100 wide.
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            float inset = -i;
            rectF.inset(inset, inset);
            colors[0] = 0;
            colors[1] = paintParams.startColor;
            colors[2] = paintParams.middleColor;
            colors[3] = paintParams.endColor;
        }
        float radius = rectF.width() / 2.0f;
        // A zero or negative radius returns before canvas.save, so no unmatched save is left, and
        // RadialGradient, which rejects a non-positive radius, is never built.
        if (radius <= 0.0f) {
            return;
        }
        // The stops put the shadow band in the outer i pixels. With radius 50 and i = 10,
        // innerStop = 1 - 10/50 = 0.8, and the middle stop = 0.8 + 0.2/2 = 0.9.
        float innerStop = 1.0f - (i / radius);
        float[] positions = PaintParams.cornerPositions;
        positions[1] = innerStop;
        positions[2] = innerStop + ((1.0f - innerStop) / 2.0f);
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scales y by the rectangle's height/width ratio so the circular gradient follows an
        // elliptical outline.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!negativeSweep) {
            // The DIFFERENCE clip removes the original wedge, so the gradient only lands in the
            // band outside the arc.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, paintParams.clearPaint);
        }
        // useCenter true draws a pie slice from the centre; restore then undoes the matrix, scale
        // and clip together.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
