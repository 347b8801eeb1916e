/*
 * Serves as a one-argument callback with two behaviours, chosen by which constructor ran. Given a
 * Water value, it starts a sync coroutine in the presenter's view-model scope. Given a Context, it
 * builds and styles a LineChart and returns it. Both paths share the presenter and the
 * PremiumActions object, and the chart path casts that object to Context, so there it must be one.
 * The two constructors take the same two arguments in swapped order, and that order alone sets the
 * variant.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartCallback implements Function1 {
    public final int variant;

    public final PremiumActions context;

    public final GestureState presenter;

    /**
     * Presenter-first argument order selects variant 0, the Water path.
     */
    public ChartCallback(GestureState presenter, PremiumActions context) {
        this.variant = 0;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Water water = (Water) obj;
                // A null Water launches nothing, but the callback still returns Unit, so the
                // caller always gets a value.
                if (water != null) {
                    GestureState presenter = this.presenter;
                    AppUtils2.launch(CacheUtils.getViewModelScope(presenter), null, null, new WaterSyncCoroutine(presenter, this.context, water, null, 0), 3);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                LineChart chartView = new LineChart(context);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                chartView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                chartView.getDescription().setEnabled(false);
                chartView.setDrawGridBackground(false);
                chartView.getAxisRight().setDrawGridLines(false);
                chartView.getAxisRight().setEnabled(false);
                chartView.setNoDataText("");
                chartView.setTouchEnabled(true);
                chartView.setHighlightPerTapEnabled(true);
                chartView.setPinchZoom(false);
                chartView.getLegend().setEnabled(false);
                chartView.setDoubleTapToZoomEnabled(false);
                YAxis axisLeft = chartView.getAxisLeft();
                axisLeft.setTextColor(((Context) this.context).getColor(ColorResources.dark_grey_subheader));
                Context context2 = (Context) this.context;
                // Night-mode detection reads the application's configuration, not the
                // configuration of the context the chart was built with.
                Context appContext = WMApplication.instanceHolder.getInstatnce();
                // Setting "0" and any unrecognised value give the border colour, "1" gives the
                // grid-line colour, and "2" follows the system.
                switch (AppPreferences.instance.getDarkMode()) {
                    case "0":
                        axisLeft.setGridColor(context2.getColor(ColorResources.history_border_color));
                        break;
                    case "1":
                        axisLeft.setGridColor(context2.getColor(ColorResources.grid_line_color));
                        break;
                    case "2":
                        // follow the system night mode
                        if ((appContext.getResources().getConfiguration().uiMode & 0x30) == 32) {
                            // Night bits equal to 0x20 (UI_MODE_NIGHT_YES) select the grid-line
                            // colour; day or undefined mode fall to the border colour.
                            axisLeft.setGridColor(context2.getColor(ColorResources.grid_line_color));
                            break;
                        } else {
                            axisLeft.setGridColor(context2.getColor(ColorResources.history_border_color));
                            break;
                        }
                    default:
                        axisLeft.setGridColor(context2.getColor(ColorResources.history_border_color));
                        break;
                }
                chartView.setOnChartGestureListener(new ChartListenerHolder(1, this.presenter, chartView));
                return chartView;
        }
    }

    /**
     * Context-first argument order selects variant 1, the chart-building path.
     */
    public ChartCallback(PremiumActions context, GestureState presenter) {
        this.variant = 1;
        this.context = context;
        this.presenter = presenter;
    }
}
