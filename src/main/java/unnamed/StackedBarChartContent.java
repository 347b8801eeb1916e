/*
 * A restart lambda that captures every argument of one stacked bar chart call. invoke calls
 * StackedBarChartKt.StackedBarChart_GDpKBBM again with the captured values and the composer passed
 * in. Both changed-flag words are refreshed through RecomposeScopeImplKt.updateChangedFlags, and
 * the default flags are passed unchanged. The second argument to invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class StackedBarChartContent implements Function2 {
    public final long animationDuration;
    public final boolean animate;
    public final int changedFlags1;
    public final int defaultFlags;
    public final AxisConfig axisConfig;
    public final ChartDimens chartData;
    public final HistoryViewModel colors;
    public final float barWidth;
    public final int changedFlags;
    public final float spacing;
    public final float cornerRadius;
    public final Modifier modifier;
    public final WMApplication application;
    public final AxisConfig2 style;

    /**
     * Some parameter names differ from the field names: values becomes chartData, barWidthRatio
     * becomes barWidth, spacingDp becomes spacing and radiusDp becomes cornerRadius. The call in
     * invoke passes the fields in this constructor's order, so any reordering must change both
     * places.
     */
    public StackedBarChartContent(Modifier $modifier, ChartDimens values,
                                  AxisConfig2 style, float barWidthRatio,
                                  AxisConfig axisConfig, WMApplication application, float spacingDp,
                                  float radiusDp, HistoryViewModel colors,
                                  long animationDuration, boolean animate, int $$changed, int $$changed1,
                                  int $$default
    ) {
        this.modifier = $modifier;
        this.chartData = values;
        this.style = style;
        this.barWidth = barWidthRatio;
        this.axisConfig = axisConfig;
        this.application = application;
        this.spacing = spacingDp;
        this.cornerRadius = radiusDp;
        this.colors = colors;
        this.animationDuration = animationDuration;
        this.animate = animate;
        this.changedFlags = $$changed;
        this.changedFlags1 = $$changed1;
        this.defaultFlags = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        var currentComposer = (Composer) composer;
        // Only the first flag word gets bit 0 set before the update; a captured 0 is passed as 1.
        // The second word is updated as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        StackedBarChartKt.StackedBarChart_GDpKBBM(modifier, chartData, style, barWidth, axisConfig, application,
                this.spacing, this.cornerRadius, colors, this.animationDuration, animate,
                currentComposer, updatedFlags, updatedFlags1, this.defaultFlags);

        return Unit.INSTANCE;
    }
}
