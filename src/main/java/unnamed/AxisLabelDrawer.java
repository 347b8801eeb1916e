/*
 * Draws one centered chart-axis label on the native Android canvas behind a Compose draw scope,
 * placing it just below the bottom edge of the drawing area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class AxisLabelDrawer {
   /**
    * Shared by every call; each call resets color, size, alignment and alpha before drawing.
    */
   public static final Paint labelPaint = new Paint();

   public static final void drawAxisLabel(DrawScope scope, String label, float x, int color, ChartPeriod period, float alpha) {
      scope.getClass();
      period.getClass();
      // Week and month periods place the label 40 px below the bottom edge; every other period
      // uses 30.
      int offset = period != ChartPeriod.WEEK && period != ChartPeriod.MONTH ? 30 : 40;
      Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
      String text = label.toString();
      // the low 32 bits of the packed size hold the height
      float y = Float.intBitsToFloat((int)(ComposeJvmNames.getSize(scope) & 0xffffffffL)) + offset;
      Paint paint = labelPaint;
      paint.setColor(color);
      paint.setTextSize(28.0F);
      paint.setTextAlign(Paint.Align.CENTER);
      // Alpha in 0..1 is scaled to 0..255 and truncated, e.g. 0.5 gives 127.
      paint.setAlpha((int)(alpha * 255.0F));
      nativeCanvas.drawText(text, x, y, paint);
   }
}
