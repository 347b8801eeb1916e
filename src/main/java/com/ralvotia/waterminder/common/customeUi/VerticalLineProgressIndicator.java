/*
 * Progress bar subclass that draws one vertical line over its full height. The line's horizontal
 * position is a percentage of the view width, set together with its colour.
 */
package com.ralvotia.waterminder.common.customeUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import resources.Styleables;

public final class VerticalLineProgressIndicator extends ProgressBar {
    private Paint linePaint = new Paint();
    private float progressFraction;

    public VerticalLineProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledAttributes(attrs, 0);
    }

    private final void applyStyledAttributes(AttributeSet attrs, int defStyleAttr) {
        // The styled attributes are obtained and recycled without any value being read; only the
        // fixed 5 px stroke width is applied.
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs,
                Styleables.indicatorAttrs,
                defStyleAttr, 0
        );
        linePaint.setStrokeWidth(5.0F);
        attributes.recycle();
    }

    public final void setLineProgressAndColor(float progress, int color) {
        // Expected on a 0–100 scale, since onDraw divides by 100.
        this.progressFraction = progress;
        this.linePaint.setColor(color);
        invalidate();
    }

    public final Paint getLinePaint() {
        return this.linePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Width 300 and progress 50 give x = 300 × 50 / 100 = 150 for both endpoints.
        float x = (float) this.getWidth() * this.progressFraction;
        canvas.drawLine(x / (float) 100, 0.0F, (float) this.getWidth() * this.progressFraction / (float) 100,
                (float) this.getHeight(), this.linePaint);
    }

    public final void setLinePaint(Paint paint) {
        // Replaces the paint object itself, so its stroke width is used as-is and its colour holds
        // until setLineProgressAndColor recolours it.
        this.linePaint = paint;
    }

}
