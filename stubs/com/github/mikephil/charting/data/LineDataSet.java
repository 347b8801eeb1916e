// Stand-in for MPAndroidChart's LineDataSet (the library is not served here): the points of one
// line and how LineChart draws them.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private Mode mode = Mode.LINEAR;
    /**
     * Line width and circle radius are kept in dp as given, while the library's setters convert
     * both to pixels.
     */
    private float lineWidth = 1f;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean drawHighlightIndicators = true;
    private boolean drawFilled = false;
    private DashPathEffect dashPathEffect;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<Entry>();
        this.label = label;
    }

    public List<Entry> getValues() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public String getLabel() { return label; }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    /** Width in dp, kept between 0.2 and 10 as in the library. */
    public void setLineWidth(float width) { this.lineWidth = Math.max(0.2f, Math.min(10f, width)); }
    public float getLineWidth() { return lineWidth; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setCircleColor(int color) { this.circleColor = color; }
    public int getCircleColor() { return circleColor; }
    /** Radius in dp; values below 1 are ignored as in the library. */
    public void setCircleRadius(float radius) { if (radius >= 1f) this.circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    /**
     * The icon and highlight-indicator flags are stored, but unlike the library there are no
     * getters to read them back.
     */
    public void setDrawIcons(boolean enabled) { this.drawIcons = enabled; }
    public void setDrawHighlightIndicators(boolean enabled) { this.drawHighlightIndicators = enabled; }
    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    /** Draws the line dashed: lineLength on, spaceLength off (both in pixels). */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public void disableDashedLine() { this.dashPathEffect = null; }
    public DashPathEffect getDashPathEffect() { return dashPathEffect; }

    public float getXMin() { float v = Float.MAX_VALUE; for (Entry e : entries) v = Math.min(v, e.getX()); return v; }
    public float getXMax() { float v = -Float.MAX_VALUE; for (Entry e : entries) v = Math.max(v, e.getX()); return v; }
    public float getYMin() { float v = Float.MAX_VALUE; for (Entry e : entries) v = Math.min(v, e.getY()); return v; }
    public float getYMax() { float v = -Float.MAX_VALUE; for (Entry e : entries) v = Math.max(v, e.getY()); return v; }
}
