/*
 * Draws a circular progress ring in a square sized to the view's shorter side. setProgress takes a
 * value on a 0–100 scale, turns it into degrees and stores it. onDraw sweeps clockwise from the
 * top with the background paint, then adds a short head in the progress paint where the sweep
 * ends. Setters change the two Paints and request a redraw. Width changes also recompute the arc
 * bounds from the size recorded by onSizeChanged.
 */
package com.ralvotia.waterminder.common.customeUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CircularIndicator extends View {
    /**
     * Side of the square drawing area, the smaller of width and height; it stays zero until
     * onSizeChanged runs.
     */
    private float size;
    /**
     * Holds the sweep in degrees, not the raw value passed to setProgress.
     */
    private float progress;
    private final Paint progressPaint;
    private final Paint backgroundPaint;
    private final RectF arcBounds;
    private final float maxAngle;
    private final int maxProgress;

    public CircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved strokes.
        this.progressPaint = new Paint(1);
        this.progressPaint.setStyle(Paint.Style.STROKE);

        this.backgroundPaint = new Paint(1);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);

        this.arcBounds = new RectF();
        this.maxAngle = 360.0F;
        this.maxProgress = 100;
    }

    private final float progressToAngle(float progress) {
        // Each unit is 360/100 = 3.6°, so 25 maps to 90° and 100 to a full circle; values outside
        // 0–100 are not clamped.
        return this.maxAngle / this.maxProgress * progress;
    }

    private final void drawProgressArc(float angle, Canvas canvas, Paint drawingPaint) {
        // A start of -90° puts the arc's beginning at twelve o'clock; positive sweeps run
        // clockwise.
        canvas.drawArc(this.arcBounds, -90.0F, angle, false, drawingPaint);
    }

    // Short arc marking the end of the current progress
    private final void drawProgressHead(float angle, Canvas canvas, Paint drawingPaint) {
        canvas.drawArc(this.arcBounds, angle + -90.0F, 1.5F, false, drawingPaint);
    }

    private final void updateArcBounds() {
        float lineWidthHalf = this.backgroundPaint.getStrokeWidth();
        RectF rectF = this.arcBounds;

        float f = this.size;
        // Edges are offset by the full stroke width, then pushed 22 px outward: size 200 and width
        // 10 give the rectangle (-12, -12, 212, 212).
        rectF.set(lineWidthHalf - 22, lineWidthHalf - 22, f - lineWidthHalf + 22, f - lineWidthHalf + 22);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.drawProgressArc(this.progress, canvas, this.backgroundPaint);
        this.drawProgressHead(this.progress, canvas, this.progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.size = (float) Math.min(w, h);
        this.updateArcBounds();
    }

    public final void setProgress(float progress) {
        this.progress = this.progressToAngle(progress);
        this.invalidate();
    }

    public final void setProgressBackgroundColor(int color) {
        this.backgroundPaint.setColor(color);
        this.invalidate();
    }

    public final void setProgressColor(int color) {
        this.progressPaint.setColor(color);
        this.invalidate();
    }

    public final void setProgressWidth(float width) {
        this.progressPaint.setStrokeWidth(width);
        this.backgroundPaint.setStrokeWidth(width);
        this.updateArcBounds();
        this.invalidate();
    }

    public final void setRounded(boolean value) {
        Paint paint = this.progressPaint;
        paint.setStrokeCap(value ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        this.invalidate();
    }
}
