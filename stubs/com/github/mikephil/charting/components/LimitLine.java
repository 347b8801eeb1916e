// Stand-in for MPAndroidChart's LimitLine (the library is not served here): a horizontal line at
// a fixed value on a y axis, such as the daily goal.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * Unlike the library's LimitLine, this one does not extend ComponentBase, so it has no enabled
 * flag or label text styling.
 */
public class LimitLine {
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dashPathEffect;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    /** Width in dp, kept between 0.2 and 12 as in the library. */
    public void setLineWidth(float width) { this.lineWidth = Math.max(0.2f, Math.min(12f, width)); }
    public float getLineWidth() { return lineWidth; }
    public void setLineColor(int color) { this.lineColor = color; }
    public int getLineColor() { return lineColor; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public DashPathEffect getDashPathEffect() { return dashPathEffect; }
    public void setLabelPosition(LimitLabelPosition position) { this.labelPosition = position; }
    public LimitLabelPosition getLabelPosition() { return labelPosition; }
}
