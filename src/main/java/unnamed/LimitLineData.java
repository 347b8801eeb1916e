/*
 * Mutable settings for one chart limit line: the limit value, label text and position, color,
 * width, dash effect and text paint style. Only the line width is checked on the way in. The limit
 * and dash effect have no setters and are set through their public fields.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

public final class LimitLineData extends wv1 {
    public DashPathEffect dashPathEffect;
    public String label;
    public LabelPosition labelPosition;
    public int lineColor;
    public float limit;
    public float lineWidth;
    public Paint.Style textStyle;

    public DashPathEffect getDashPathEffect() {
        return this.dashPathEffect;
    }

    public String getLabel() {
        return this.label;
    }

    public LabelPosition getLabelPosition() {
        return this.labelPosition;
    }

    public float getLimit() {
        return this.limit;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public Paint.Style getTextStyle() {
        return this.textStyle;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setLabelPosition(LabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }

    public void setLineColor(int i) {
        this.lineColor = i;
    }

    public void setLineWidth(float f) {
        // Width is clamped to the range 0.2 to 12.0 before scaling. For example, 20 becomes 12 and
        // 0.1 becomes 0.2.
        if (f < 0.2f) {
            f = 0.2f;
        }
        if (f > 12.0f) {
            f = 12.0f;
        }
        // Stores the result of FloatUtils.scale, so getLineWidth returns the scaled number, not
        // the value passed in.
        this.lineWidth = FloatUtils.scale(f);
    }

    public void setTextStyle(Paint.Style style) {
        this.textStyle = style;
    }
}
