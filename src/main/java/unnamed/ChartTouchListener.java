/*
 * Base touch listener for a chart view that keeps the last gesture, the touch mode and the last
 * highlight. When a finger lifts or a touch is cancelled, it re-enables the surrounding view pager
 * and clears the chart highlight. handleTouchEvent acts only when the chart has a gesture
 * listener, which it treats as a ChartListenerHolder holding both the shared gesture state and the
 * chart.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ralvotia.waterminder.common.customui.CustomViewPager;

public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public GestureType2 lastGesture;
    public int touchMode;
    public HighlightData lastHighlighted;
    public GestureDetector gestureDetector;
    public ChartView chartView;

    public final void handleTouchEvent(MotionEvent event) {
        ChartGestureListener onChartGestureListener = chartView.getOnChartGestureListener();
        if (onChartGestureListener != null) {
            ChartListenerHolder holder = (ChartListenerHolder) onChartGestureListener;
            GestureState gestureState = (GestureState) holder.gestureState;
            GestureHandler handler = (ChartView) holder.chart;
            int action = event.getAction();
            ChartSettings settings = DrinkEntryHelper.helper;
            // Action 1 is MotionEvent.ACTION_UP and 3 is ACTION_CANCEL. Every other action, such
            // as a down or a move, leaves paging, state and highlight untouched.
            if (action != 1) {
                if (action == 3) {
                    if (settings.getViewPager() != null) {
                        CustomViewPager viewPager = settings.getViewPager();
                        viewPager.getClass();
                        viewPager.setPagingEnabled(true);
                    }
                    // Publishes TRUE to observers of the shared gesture state once paging is back
                    // on.
                    gestureState.stateLiveData.setValue(Boolean.TRUE);
                    if (handler.hasHighlight()) {
                        handler.highlight(null);
                        return;
                    }
                }
            } else {
                if (settings.getViewPager() != null) {
                    CustomViewPager viewPager = settings.getViewPager();
                    viewPager.getClass();
                    viewPager.setPagingEnabled(true);
                }
                gestureState.stateLiveData.setValue(Boolean.TRUE);
                if (handler.hasHighlight()) {
                    handler.highlight(null);
                }
            }
        }
    }

    public GestureType2 getLastGesture() {
        return lastGesture;
    }

    public int getTouchMode() {
        return touchMode;
    }

    public void setLastHighlighted(HighlightData highlighted) {
        this.lastHighlighted = highlighted;
    }
}
