// Stand-in for MPAndroidChart's ChartTouchListener (the library is not served here): only its
// gesture kinds, which this stand-in's chart reports as NONE.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    /**
     * Only NONE here, unlike the library, which also has drag, zoom and fling kinds.
     */
    public enum ChartGesture { NONE }
}
