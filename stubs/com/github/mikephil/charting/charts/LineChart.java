// Stand-in for MPAndroidChart's LineChart (the library is not served here): draws the data sets
// as lines over the axis ranges, with the left axis labels, grid and limit lines, and shows the
// marker over the point nearest a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class LineChart extends View {
    /**
     * Kept for its settings only: no x labels or grid are drawn here, unlike the library.
     */
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean highlightPerTapEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private OnChartGestureListener gestureListener;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Off by default here and never drawn even when enabled; the library's right axis is on by
        // default.
        axisRight.setEnabled(false);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    // Zoom, legend, description and grid background are not drawn by this stand-in; their settings are kept.
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setNoDataText(String text) { this.noDataText = text; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { this.highlightPerTapEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoomEnabled = enabled; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { this.gestureListener = listener; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float xMin() { return xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : (data != null && data.getEntryCount() > 0 ? data.getXMin() : 0f); }
    private float xMax() { return xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : (data != null && data.getEntryCount() > 0 ? data.getXMax() : 1f); }
    /**
     * The default range runs from zero, or the data minimum if that is lower, up to the data
     * maximum, without the library's top and bottom space.
     */
    private float yMin() { return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : (data != null && data.getEntryCount() > 0 ? Math.min(0f, data.getYMin()) : 0f); }
    private float yMax() { return axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : (data != null && data.getEntryCount() > 0 ? data.getYMax() : 1f); }

    private float left() {
        if (!axisLeft.isEnabled()) return getPaddingLeft() + dp(4);
        textPaint.setTextSize(sp(axisLeft.getTextSize()));
        textPaint.setTypeface(axisLeft.getTypeface());
        return getPaddingLeft() + textPaint.measureText(axisLeft.labelFor(yMax())) + dp(8);
    }

    private float right() { return getWidth() - getPaddingRight() - dp(4); }
    private float top() { return getPaddingTop() + dp(8); }
    private float bottom() { return getHeight() - getPaddingBottom() - dp(8); }

    private float toX(float x) {
        float span = xMax() - xMin();
        return left() + (span == 0f ? 0f : (x - xMin()) / span) * (right() - left());
    }

    private float toY(float y) {
        float span = yMax() - yMin();
        return bottom() - (span == 0f ? 0f : (y - yMin()) / span) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        drawLeftAxis(canvas);
        drawLimitLines(canvas);
        // With null data the axis and limit lines still show and the no-data text never does; the
        // library draws only that text.
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted);
            float mx = Math.max(0f, Math.min(getWidth() - marker.getWidth(), toX(highlighted.getX()) - marker.getWidth() / 2f));
            float my = Math.max(0f, toY(highlighted.getY()) - marker.getHeight() - dp(4));
            canvas.save();
            canvas.translate(mx, my);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLeftAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) return;
        int count = axisLeft.getLabelCount();
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextSize(sp(axisLeft.getTextSize()));
        textPaint.setTypeface(axisLeft.getTypeface());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        // Grid and axis lines use the text color, not the axis's grid color as in the library.
        linePaint.setColor(axisLeft.getTextColor());
        for (int i = 0; i < count; i++) {
            // Labels sit at even steps from min to max and granularity is never read; the library
            // rounds the step to a nice interval.
            float value = yMin() + (yMax() - yMin()) * i / (count - 1);
            float y = toY(value);
            canvas.drawText(axisLeft.labelFor(value), left() - dp(4), y + textPaint.getTextSize() / 3f, textPaint);
            if (axisLeft.isDrawGridLinesEnabled()) {
                linePaint.setStrokeWidth(dp(axisLeft.getGridLineWidth()));
                linePaint.setAlpha(60);
                canvas.drawLine(left(), y, right(), y, linePaint);
                linePaint.setAlpha(255);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(1));
            canvas.drawLine(left(), top(), left(), bottom(), linePaint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(dp(line.getLineWidth()));
            linePaint.setPathEffect(line.getDashPathEffect());
            float y = toY(line.getLimit());
            Path path = new Path();
            path.moveTo(left(), y);
            path.lineTo(right(), y);
            canvas.drawPath(path, linePaint);
        }
        linePaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        boolean first = true;
        float previousY = 0f;
        for (Entry entry : set.getValues()) {
            float x = toX(entry.getX());
            float y = toY(entry.getY());
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                // All other modes, bezier ones included, get straight segments here.
                if (set.getMode() == LineDataSet.Mode.STEPPED) path.lineTo(x, previousY);
                path.lineTo(x, y);
            }
            previousY = y;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        linePaint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, linePaint);
        linePaint.setPathEffect(null);
        if (set.isDrawCirclesEnabled()) {
            linePaint.setStyle(Paint.Style.FILL);
            for (Entry entry : set.getValues()) {
                float cx = toX(entry.getX());
                float cy = toY(entry.getY());
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(cx, cy, dp(set.getCircleRadius()), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole's color and size are fixed here, white at half the radius; the
                    // library reads both from the data set.
                    linePaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(cx, cy, dp(set.getCircleRadius()) / 2f, linePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch starts and ends a gesture for the gesture listener (the chart takes the touch).
        boolean toListener = touchEnabled && gestureListener != null;
        // Only gesture start and end reach the listener, always as NONE; the library also reports
        // taps, drags, flings and scaling.
        if (toListener && event.getAction() == MotionEvent.ACTION_DOWN) {
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        } else if (toListener && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
        }
        if (!touchEnabled || data == null || marker == null) return toListener || super.onTouchEvent(event);
        // Any down or move sets a highlight, whatever the per-tap setting, which the library
        // honors.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            float best = Float.MAX_VALUE;
            for (LineDataSet set : data.getDataSets()) {
                for (Entry entry : set.getValues()) {
                    float distance = Math.abs(toX(entry.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = entry;
                    }
                }
            }
            highlighted = nearest;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
