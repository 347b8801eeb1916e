/*
 * Renders a chart's x-axis. computeAxis may replace the requested min and max with the values at
 * the content edges when zoomed, then computeLabelSize measures the longest label to set the
 * axis's rotated label height. drawValues places tick labels at transformed entry positions,
 * honouring rotation, anchor and edge-clipping options. drawLimitLines draws vertical limit lines
 * with optional labels. Both draw paths convert values to pixels through the shared transformer
 * and reuse the array, path and rect fields as scratch buffers that each call overwrites. They
 * also change settings on the base class's paints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.util.List;

public final class LimitLineXAxisRenderer extends BaseAxisRenderer {
   public ChartXAxis xAxis;
   /**
    * Scratch x,y pair handed to valuesToPixels for one limit value; only the x result is used.
    */
   public float[] limitLinePosition;
   public RectF limitLineClippingRect;
   public Path limitLinePath;
   public Path renderPath;
   public float[] renderPoints;
   /**
    * Start and end points of the current limit line as x0, y0, x1, y1.
    */
   public float[] limitLineSegments;
   public RectF gridClippingRect;

   /**
    * Returns the shared gridClippingRect, so every call hands back the same object and overwrites
    * it. The negative inset widens the content rect by the grid line width on each side, so lines
    * at the left and right edges are not cut to half width.
    */
   public RectF getGridClippingRect() {
      RectF clippingRect = this.gridClippingRect;
      clippingRect.set(((ChartViewPort)this.viewPortHandler).getContentRect());
      clippingRect.inset(-this.axis.getGridLineWidth(), 0.0F);
      return clippingRect;
   }

   @Override
   public final void computeAxis(float min, float max, boolean inverted) {
      ChartViewPort viewPort = (ChartViewPort)this.viewPortHandler;
      RectF contentRect = viewPort.contentRect;
      RectF bounds = viewPort.contentRect;
      if (contentRect.width() > 10.0F) {
         float scaleX = viewPort.scaleX;
         float minScaleX = viewPort.minScaleX;
         // when zoomed in, the visible range is taken from the content edges
         if (scaleX > minScaleX || minScaleX > 1.0F) {
            float left = bounds.left;
            float top = bounds.top;
            ValueTransformer transformer = this.transformer;
            transformer.getClass();
            RecyclePool pool = PointD.POOL;
            // Pooled points are zeroed before use because they may hold values from an earlier
            // use. They go back to the pool only after their x has been copied out.
            PointD leftValue = (PointD)pool.get();
            leftValue.x = 0.0;
            leftValue.y = 0.0;
            transformer.pixelsToValue(left, top, leftValue);
            float right = bounds.right;
            float rightTop = bounds.top;
            PointD rightValue = (PointD)pool.get();
            rightValue.x = 0.0;
            rightValue.y = 0.0;
            transformer.pixelsToValue(right, rightTop, rightValue);
            min = (float)leftValue.x;
            max = (float)rightValue.x;
            pool.recycle(leftValue);
            pool.recycle(rightValue);
         }
      }

      // When the content width is 10 px or less, or the chart is not zoomed, the original
      // arguments reach this call unchanged.
      computeLabelSize(min, max);
   }

   @Override
   public final void computeLabelSize(float min, float max) {
      // The base class runs first. Typeface and text size are then set on labelPaint before
      // measuring, because the measurement reads them from the paint.
      super.computeLabelSize(min, max);
      ChartXAxis axis = this.xAxis;
      String longestLabel = axis.getLongestLabel();
      Typeface typeface = axis.getTypeface();
      Paint paint = this.labelPaint;
      paint.setTypeface(typeface);
      paint.setTextSize(axis.getTextSize());
      FloatSize labelSize = ChartUtils.calcTextSize(paint, longestLabel);
      float labelWidth = labelSize.width;
      // Height comes from a single reference glyph rather than the label, so every label gets the
      // same height whatever its characters.
      float labelHeight = ChartUtils.calcTextHeight(paint, "Q");
      FloatSize rotatedSize = ChartUtils.getRotatedSize(labelWidth, labelHeight, axis.getLabelRotationAngle());
      Math.round(labelWidth);
      Math.round(labelHeight);
      Math.round(rotatedSize.width);
      // Only the rotated height is kept on the axis. Both sizes go back to FloatSize.POOL after
      // their fields have been read, and must not be read afterwards.
      axis.labelRotatedHeight = Math.round(rotatedSize.height);
      RecyclePool pool = FloatSize.POOL;
      pool.recycle(rotatedSize);
      pool.recycle(labelSize);
   }

   public final void drawValues(Canvas canvas, float pos, AnchorPoint anchor) {
      ChartViewPort viewPort = (ChartViewPort)this.viewPortHandler;
      ChartXAxis axis = this.xAxis;
      float labelRotationAngle = axis.getLabelRotationAngle();
      boolean centered = axis.isCenterAxisLabelsEnabled();
      // Positions are stored as interleaved x,y pairs with y left at 0. Example: 3 entries give an
      // array of 6, with x values in slots 0, 2 and 4.
      int count = axis.entryCount * 2;
      float[] positions = new float[count];

      for(int i = 0; i < count; i += 2) {
         // Pixel positions may come from centeredEntries, but the label text below always formats
         // axis.entries.
         if (centered) {
            positions[i] = axis.centeredEntries[i / 2];
         } else {
            positions[i] = axis.entries[i / 2];
         }
      }

      this.transformer.valuesToPixels(positions);

      for(int i = 0; i < count; i += 2) {
         float x = positions[i];
         // Labels whose pixel x falls outside the viewport's horizontal bounds are skipped
         // entirely.
         if (viewPort.isInBoundsLeft(x) && viewPort.isInBoundsRight(x)) {
            String label = axis.getValueFormatter().getFormattedValue(axis.entries[i / 2], axis);
            boolean avoidClipping = axis.avoidFirstLastClipping;
            Paint paint = this.labelPaint;
            // keep the first and last labels inside the chart
            if (avoidClipping) {
               int entryCount = axis.entryCount;
               // The last label moves left by half its width only if it is wider than twice the
               // space right of the content and would run past the chart width. Example: width 40,
               // x 300, chart width 310, content right 300 gives 40 > 20 and 340 > 310, so x
               // becomes 280. With a single entry, the entryCount > 1 test fails and index 0 takes
               // the first-label branch instead.
               if (i / 2 == entryCount - 1 && entryCount > 1) {
                  DisplayMetrics metrics = ChartUtils.displayMetrics;
                  float width = (int)paint.measureText(label);
                  if (width > (viewPort.chartWidth - viewPort.contentRect.right) * 2.0F && x + width > viewPort.getChartWidth()) {
                     x -= width / 2.0F;
                  }
               } else if (i == 0) {
                  DisplayMetrics metrics = ChartUtils.displayMetrics;
                  x += (int)paint.measureText(label) / 2.0F;
               }
            }

            Paint.FontMetrics fontMetrics = ChartUtils.fontMetrics;
            // getFontMetrics fills the shared fontMetrics and returns the line height. textBounds
            // is likewise a shared rect, reused for every label.
            float lineHeight = paint.getFontMetrics(fontMetrics);
            int length = label.length();
            Rect textBounds = ChartUtils.textBoundsRect;
            paint.getTextBounds(label, 0, length, textBounds);
            // Subtracting the left bearing and adding the negated ascent puts the text's left edge
            // at x and its top at pos. The alignment is forced to LEFT for that arithmetic and
            // restored after drawing.
            float drawOffsetX = 0.0F - textBounds.left;
            float drawOffsetY = -fontMetrics.ascent + 0.0F;
            Paint.Align originalAlign = paint.getTextAlign();
            paint.setTextAlign(Paint.Align.LEFT);
            if (labelRotationAngle != 0.0F) {
               // The rotated text is centred on the canvas origin, which is then translated to the
               // label position.
               float rotatedOffsetX = drawOffsetX - textBounds.width() * 0.5F;
               float rotatedOffsetY = drawOffsetY - lineHeight * 0.5F;
               float translateY;
               // A centre anchor needs no adjustment. Otherwise the rotated bounding box shifts
               // the label. Example: anchor (0.5, 0) with rotated height 30 gives translateY = pos
               // + 15, so the label's top edge sits at pos.
               if (anchor.x == 0.5F && anchor.y == 0.5F) {
                  translateY = pos;
               } else {
                  FloatSize rotated = ChartUtils.getRotatedSize(textBounds.width(), lineHeight, labelRotationAngle);
                  float rotatedWidth = rotated.width;
                  x -= (anchor.x - 0.5F) * rotatedWidth;
                  float rotatedHeight = rotated.height;
                  translateY = pos - (anchor.y - 0.5F) * rotatedHeight;
                  FloatSize.POOL.recycle(rotated);
               }

               canvas.save();
               canvas.translate(x, translateY);
               canvas.rotate(labelRotationAngle);
               canvas.drawText(label, rotatedOffsetX, rotatedOffsetY, paint);
               canvas.restore();
            } else {
               // Example: anchor (0.5, 1) with text width 40 and line height 12 moves the text 20
               // left and 12 up, centring it horizontally with its bottom at pos.
               if (anchor.x != 0.0F || anchor.y != 0.0F) {
                  drawOffsetX -= textBounds.width() * anchor.x;
                  drawOffsetY -= lineHeight * anchor.y;
               }

               canvas.drawText(label, drawOffsetX + x, drawOffsetY + pos, paint);
            }

            paint.setTextAlign(originalAlign);
         }
      }

   }

   /**
    * A null or empty list draws nothing. Disabled lines are skipped before any canvas save.
    */
   public final void drawLimitLines(Canvas canvas) {
      ChartViewPort viewPort = (ChartViewPort)this.viewPortHandler;
      RectF clipRect = this.limitLineClippingRect;
      List<ChartLimitLine> limitLines = this.xAxis.getLimitLines();
      if (limitLines != null && limitLines.size() > 0) {
         float[] position = this.limitLinePosition;
         position[0] = 0.0F;
         position[1] = 0.0F;

         for(int i = 0; i < limitLines.size(); ++i) {
            ChartLimitLine limitLine = limitLines.get(i);
            if (limitLine.enabled) {
               // The save count is taken before clipping so restoreToCount drops this line's clip
               // before the next line. The clip is the content rect widened by the line width, so
               // a line at an edge keeps its full stroke.
               int saveCount = canvas.save();
               clipRect.set(viewPort.getContentRect());
               clipRect.inset(-limitLine.getLineWidth(), 0.0F);
               canvas.clipRect(clipRect);
               position[0] = limitLine.getLimit();
               position[1] = 0.0F;
               this.transformer.valuesToPixels(position);
               float[] segments = this.limitLineSegments;
               segments[0] = position[0];
               RectF content = viewPort.contentRect;
               segments[1] = content.top;
               segments[2] = position[0];
               segments[3] = content.bottom;
               Path path = this.limitLinePath;
               path.reset();
               path.moveTo(segments[0], segments[1]);
               path.lineTo(segments[2], segments[3]);
               Paint.Style style = Paint.Style.STROKE;
               Paint paint = this.limitLinePaint;
               paint.setStyle(style);
               paint.setColor(limitLine.getLineColor());
               paint.setStrokeWidth(limitLine.getLineWidth());
               paint.setPathEffect(limitLine.getDashPathEffect());
               canvas.drawPath(path, paint);
               // Adds 2 px of fixed padding to the line's own vertical label offset.
               float yOffset = limitLine.getYOffset() + 2.0F;
               String label = limitLine.getLabel();
               // A null or empty label draws only the line. Otherwise the same paint is switched
               // from stroke settings to text settings.
               if (label != null && !label.equals("")) {
                  paint.setStyle(limitLine.getTextStyle());
                  paint.setPathEffect(null);
                  paint.setColor(limitLine.getTextColor());
                  paint.setStrokeWidth(0.5F);
                  paint.setTextSize(limitLine.getTextSize());
                  float lineWidth = limitLine.getLineWidth();
                  float xOffset = limitLine.getXOffset() + lineWidth;
                  // Any position other than RIGHT_TOP, RIGHT_BOTTOM and LEFT_TOP, null included,
                  // takes the final bottom-left branch. Top placements add the text height so the
                  // text hangs below the top edge. Example: a limit at pixel 150 with x offset 5
                  // and line width 1 starts right labels at 156 and ends left labels at 144.
                  LabelPosition labelPosition = limitLine.getLabelPosition();
                  if (labelPosition == LabelPosition.RIGHT_TOP) {
                     float labelHeight = ChartUtils.calcTextHeight(paint, label);
                     paint.setTextAlign(Paint.Align.LEFT);
                     canvas.drawText(label, position[0] + xOffset, viewPort.contentRect.top + yOffset + labelHeight, paint);
                  } else if (labelPosition == LabelPosition.RIGHT_BOTTOM) {
                     paint.setTextAlign(Paint.Align.LEFT);
                     canvas.drawText(label, position[0] + xOffset, viewPort.contentRect.bottom - yOffset, paint);
                  } else if (labelPosition == LabelPosition.LEFT_TOP) {
                     paint.setTextAlign(Paint.Align.RIGHT);
                     float labelHeight = ChartUtils.calcTextHeight(paint, label);
                     canvas.drawText(label, position[0] - xOffset, viewPort.contentRect.top + yOffset + labelHeight, paint);
                  } else {
                     paint.setTextAlign(Paint.Align.RIGHT);
                     canvas.drawText(label, position[0] - xOffset, viewPort.contentRect.bottom - yOffset, paint);
                  }
               }

               canvas.restoreToCount(saveCount);
            }
         }
      }

   }

   /**
    * The axis is cast to ChartXAxis, so any other axis type throws ClassCastException here.
    */
   public LimitLineXAxisRenderer(ChartViewPort viewPort, ValueTransformer transformer, ChartAxisBase axis) {
      super(viewPort, transformer, axis);
      this.xAxis = (ChartXAxis)axis;
      this.limitLinePosition = new float[2];
      this.limitLineClippingRect = new RectF();
      this.limitLinePath = new Path();
      this.limitLineSegments = new float[4];
      this.gridClippingRect = new RectF();
   }
}
