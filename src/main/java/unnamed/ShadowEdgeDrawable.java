/*
 * Draws a shadow strip along the segment from (startX, startY) to the edge point. It measures the
 * segment, rotates a local frame onto it, and fills a rectangle with a three-colour vertical
 * gradient taken from PaintParams.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class ShadowEdgeDrawable extends DrawableNode {

    public final float startX;
    public final float startY;
    public final ShadowEdge edge;

    public ShadowEdgeDrawable(ShadowEdge edge, float startX, float startY) {
        this.edge = edge;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void draw(Matrix matrix, PaintParams paintParams, int shadowWidth, Canvas canvas) {
        ShadowEdge edge = this.edge;
        // For start (0,0) and edge (3,4), the length is 5 and getAngle gives about 53.13 degrees.
        float calculatedLegth = (float) Math.hypot(edge.x - this.startX, edge.y - this.startY);

        RectF destRect = new RectF(0, 0, calculatedLegth, 0);

        // The inherited transform is reused on every draw and reset from the incoming matrix
        // first, so earlier rotations never accumulate.
        Matrix mcachedMatrix = this.transform;
        mcachedMatrix.set(matrix);
        mcachedMatrix.preTranslate(startX, startY);
        mcachedMatrix.preRotate(getAngle());

        // Starting from (0,0,len,0), these give top -shadowWidth and bottom 0, which places the
        // strip on the negative-y side of the segment.
        destRect.bottom += shadowWidth;
        destRect.offset(0, -shadowWidth);

        int mgradientColors = paintParams.startColor;
        // The colour array is static and shared, so every draw overwrites it.
        int[] gradientColors = PaintParams.gradientColors;
        gradientColors[0] = mgradientColors;
        gradientColors[1] = paintParams.middleColor;
        gradientColors[2] = paintParams.endColor;

        Paint mpaint = paintParams.paint;

        float destRectLeft = destRect.left;
        Shader.TileMode tileModeClamp = Shader.TileMode.CLAMP;

        mpaint.setShader(new LinearGradient(destRectLeft, destRect.top, destRectLeft, destRect.bottom, gradientColors, PaintParams.gradientPositions, tileModeClamp));
        // The save and restore calls confine the concatenated transform to this rectangle.
        canvas.save();
        canvas.concat(mcachedMatrix);
        canvas.drawRect(destRect, mpaint);
        canvas.restore();
    }

    public float getAngle() {
        ShadowEdge edge = this.edge;
        return (float) Math.toDegrees(Math.atan((edge.y - this.startY) / (edge.x - this.startX)));
    }
}
