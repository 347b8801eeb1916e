// Stand-in for MPAndroidChart's AxisBase (the library is not served here): the settings shared by
// the x and y axes of a LineChart.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int labelCount = 6;
    private boolean customMaximum;
    private boolean customMinimum;
    private float axisMaximum;
    private float axisMinimum;
    private float granularity = 1f;
    private float textSizeSp = 10f;
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private float gridLineWidth = 1f;
    private int gridColor = Color.GRAY;
    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { this.drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    /** Number of labels, kept between 2 and 25 as in the library. */
    public void setLabelCount(int count) { this.labelCount = Math.max(2, Math.min(25, count)); }
    public int getLabelCount() { return labelCount; }
    public void setAxisMaximum(float max) { this.customMaximum = true; this.axisMaximum = max; }
    public void setAxisMinimum(float min) { this.customMinimum = true; this.axisMinimum = min; }
    public void resetAxisMaximum() { this.customMaximum = false; }
    public void resetAxisMinimum() { this.customMinimum = false; }
    public boolean isAxisMaxCustom() { return customMaximum; }
    public boolean isAxisMinCustom() { return customMinimum; }
    public float getAxisMaximum() { return axisMaximum; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    /** Label text size in sp, kept between 6 and 24 as in the library. */
    public void setTextSize(float size) { this.textSizeSp = Math.max(6f, Math.min(24f, size)); }
    public float getTextSize() { return textSizeSp; }
    public void setTextColor(int color) { this.textColor = color; }
    public int getTextColor() { return textColor; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }
    public void setGridLineWidth(float width) { this.gridLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridColor(int color) { this.gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }

    /** The label text for a value: the formatter's, or the value with no trailing ".0". */
    public String labelFor(float value) {
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        // This helper is stub-only: whole values lose the trailing .0 (3.0 gives 3) and others
        // print as Java floats, while the library's default formatter fixes the decimals from the
        // label step.
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
