/*
 * Draws a horizontal level line whose height reflects a fill percentage: 0 sits on the bottom edge
 * and 100 on the top. The percent and colour are set together and trigger a redraw. A Path is also
 * held and exposed through a getter and setter.
 */
package com.ralvotia.waterminder.common.customeUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralvotia.waterminder.R;

public final class WaterBodyIndicatorView extends View {

    private final Paint linePaint = new Paint();
    /**
     * Percent of the view height, measured upward from the bottom.
     */
    private int fillPercent;
    private Path bodyPath;

    public WaterBodyIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bodyPath = new Path();
        this.applyStyledAttributes(attrs, 0);
    }

    private final void applyStyledAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = this.getContext().obtainStyledAttributes(
                attrs, R.styleable.WaterBodyView, defStyleAttr, 0
        );
        // Nothing is read from the typed array; only the 3 px stroke width is applied before it is
        // recycled.
        this.linePaint.setStrokeWidth(3.0F);
        this.bodyPath = new Path();
        attributes.recycle();
    }

    public final void setFillPercentAndColor(int percent, int color) {
        this.linePaint.setColor(color);
        this.fillPercent = percent;
        this.invalidate();
    }

    public final Path getMPath() {
        return this.bodyPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer arithmetic: height 250 at 30% gives 250 − 7500/100 = 175, and height 333 at 50%
        // gives 333 − 166 = 167 after truncation.
        canvas.drawLine(0.0F, (float) (this.getHeight() - this.getHeight() * fillPercent / 100),
                (float) this.getWidth(),
                (float) (this.getHeight() - this.getHeight() * fillPercent / 100),
                this.linePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void setMPath(Path path) {
        this.bodyPath = path;
    }
}
