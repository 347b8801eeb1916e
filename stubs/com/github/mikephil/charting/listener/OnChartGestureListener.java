// Stand-in for MPAndroidChart's OnChartGestureListener (the library is not served here): told when
// a touch gesture on the chart starts and ends.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * The library's interface also has tap, fling, scale and translate callbacks.
 */
public interface OnChartGestureListener {
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);
}
