/*
 * Draws a layer that is a solid colored rectangle of the layer's solid width and height. getBounds
 * reports that rectangle mapped through the inherited bounds matrix. drawLayer fills it as a path
 * after combining the color's own alpha with the transform opacity and the parent alpha, and can
 * add a drop shadow. The paint, rectangle, corner array and path are reused on every call rather
 * than allocated per frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class SolidLayerContent extends LayerContainer {

  public final Layer solidLayer;
  public final RectF bounds;
  public final LayerPaint solidPaint;
  public final float[] corners;
  public final Path path;

  public SolidLayerContent(AnimatedDrawable drawable, Layer layer) {
    super(drawable, layer);
    bounds = new RectF();
    corners = new float[8];
    path = new Path();
    solidLayer = layer;
    LayerPaint st = (LayerPaint) (solidPaint = new LayerPaint());
    st.setAlpha(0);
    st.setStyle(Paint.Style.FILL);
    st.setColor(layer.getSolidColor());
  }

  @Override
  public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    float width = solidLayer.getSolidWidth();
    float height = solidLayer.getSolidHeight();
    bounds.set(0f, 0f, width, height);
    boundsMatrix.mapRect(bounds);
    outBounds.set(bounds);
  }

  @Override
  public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha, DropShadow parentBlurEffect) {
    int solidLayerAlpha = Color.alpha(solidLayer.getSolidColor());
    // A fully transparent solid color draws nothing, so the shadow and path work is skipped.
    if (solidLayerAlpha == 0) return;
    LayerPaint paint = solidPaint;
    paint.setColor(solidLayer.getSolidColor());
    TransformAnimation transform = this.transform;
    int opacity = transform.getOpacity() == null ? 100 : ((Integer) transform.getOpacity().getValue()).intValue();
    // For example, color alpha 255, opacity 50 and parent alpha 255 give 1 * 50 / 100 * 1 * 255 =
    // 127.5, truncated to 127.
    int alpha = (int) (solidLayerAlpha / 255f * opacity / 100f * (parentAlpha / 255f) * 255f);
    paint.setAlpha(alpha);
    if (parentBlurEffect != null) {
      if (Color.alpha(parentBlurEffect.color) > 0) {
        // The radius is kept above zero because setShadowLayer with radius 0 removes the shadow
        // layer.
        paint.setShadowLayer(Math.max(parentBlurEffect.radius, Float.MIN_VALUE), parentBlurEffect.dx, parentBlurEffect.dy, parentBlurEffect.color);
      } else {
        paint.clearShadowLayer();
      }
    } else {
      paint.clearShadowLayer();
    }
    if (alpha > 0) {
      float[] points = corners;
      points[0] = 0f;
      points[1] = 0f;
      points[2] = solidLayer.getSolidWidth();
      points[3] = 0f;
      points[4] = solidLayer.getSolidWidth();
      points[5] = solidLayer.getSolidHeight();
      points[6] = 0f;
      points[7] = solidLayer.getSolidHeight();
      // The four corners are mapped one by one so the filled shape follows rotation or skew, which
      // a mapped RectF could not represent.
      parentMatrix.mapPoints(corners);
      Path path = this.path;
      path.reset();
      path.moveTo(corners[0], corners[1]);
      path.lineTo(corners[2], corners[3]);
      path.lineTo(corners[4], corners[5]);
      path.lineTo(corners[6], corners[7]);
      path.lineTo(corners[0], corners[1]);
      path.close();
      canvas.drawPath(path, paint);
    }
  }
}
