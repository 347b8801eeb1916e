/*
 * Switches off the day page's scrolling and the pager's paging while a chart gesture runs, and
 * switches both back on when it ends. Both callbacks go through setScrolling. The gestureState
 * passed in must be a GestureState, because setScrolling casts it.
 */
package unnamed;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.ralvotia.waterminder.common.customui.CustomViewPager;

/**
 * The history day chart's gesture listener (ChartCallback's kind 1 sets it on the chart, with the
 * day page's view model and the chart): while a finger is on the chart the day page does not
 * scroll and the tabs' pager does not page, so a drag stays on the chart; when the touch ends both
 * come back and the chart's highlight is cleared, as ChartTouchListener's handleTouchEvent does at
 * the end of a touch (written from those two users).
 */
public final class ChartListenerHolder implements OnChartGestureListener {
    public final int kind;
    public final Object gestureState;
    public final Object chart;

    public ChartListenerHolder(int kind, Object gestureState, Object chart) {
        this.kind = kind;
        this.gestureState = gestureState;
        this.chart = chart;
    }

    /**
     * With no pager from DrinkEntryHelper, only the day page's live data changes.
     * LiveData.setValue has to run on the main thread, where touch callbacks arrive.
     */
    private void setScrolling(boolean enabled) {
        CustomViewPager viewPager = DrinkEntryHelper.helper.getViewPager();
        if (viewPager != null) {
            viewPager.setPagingEnabled(enabled);
        }
        ((GestureState) gestureState).stateLiveData.setValue(enabled);
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        setScrolling(false);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        setScrolling(true);
    }
}
