/*
 * Two-argument callback that replays one composable call with arguments captured at construction:
 * GoalLineChart when kind is 0, the SearchBarKt.z helper otherwise. Each constructor stores its
 * own argument types in the shared fields, so what a field holds depends on which constructor
 * built the object, and invoke casts them back by kind. The composer always arrives as invoke's
 * first argument.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

public final class ChartOrSearchBarLambda implements SuspendFunction2 {
    /**
     * Set to 0 by the chart constructor and 1 by the search-bar one; invoke treats any value other
     * than 0 as the search bar.
     */
    public final int kind;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Modifier modifier;
    public final Object shapeOrDimens;
    public final Object colorsOrAxis;
    public final float firstSize;
    public final float secondSize;
    public final Object insetsOrColors;
    public final Object axisOrContent;
    /**
     * Recomposition changed mask; kind 0 ORs in bit 1 before passing it on, kind 1 passes it
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    /**
     * Search-bar form: the Shape goes to shapeOrDimens, the colors to colorsOrAxis, the insets to
     * insetsOrColors and the Function3 to axisOrContent.
     */
    public ChartOrSearchBarLambda(SuspendFunction2 suspendFunction2, boolean z, Function1 function1, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, WindowInsets windowInsets, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.primary = suspendFunction2;
        this.flag = z;
        this.secondary = function1;
        this.modifier = modifier;
        this.shapeOrDimens = shape;
        this.colorsOrAxis = searchBarColors;
        this.firstSize = f;
        this.secondSize = f2;
        this.insetsOrColors = windowInsets;
        this.axisOrContent = function3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Chart form: insetsOrColors holds the ChartColors and axisOrContent the AxisConfig, whatever
     * the field names say.
     */
    public ChartOrSearchBarLambda(List list, List list2, Modifier modifier, ChartDimens chartDimens, AxisConfig2 axisConfig2, final ChartColors chartColors, float f, float f2, AxisConfig axisConfig, boolean z, int i, int i2) {
        this.kind = 0;
        this.primary = list;
        this.secondary = list2;
        this.modifier = modifier;
        this.shapeOrDimens = chartDimens;
        this.colorsOrAxis = axisConfig2;
        this.insetsOrColors = chartColors;
        this.firstSize = f;
        this.secondSize = f2;
        this.axisOrContent = axisConfig;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.colorsOrAxis;
        Object obj4 = this.shapeOrDimens;
        Object obj5 = this.axisOrContent;
        Object obj6 = this.primary;
        Modifier modifier = this.modifier;
        float f = this.firstSize;
        float f2 = this.secondSize;
        int i2 = this.changed;
        switch (i) {
            case 0:
                Object obj7 = this.insetsOrColors;
                // i2 | 1 forces the lowest bit on, e.g. a changed mask of 6 becomes 7 before
                // updateChangedFlags sees it.
                GoalLineChartKt.GoalLineChart((List) obj6, (List) this.secondary, modifier, (ChartDimens) obj4, (AxisConfig2) obj3, (ChartColors) obj7, f, f2, (AxisConfig) obj5, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // Auto-unboxing the second argument throws NullPointerException if it is null;
                // kind 0 never reads that argument.
                int intValue = (Integer) obj2;
                WindowInsets windowInsets = (WindowInsets) this.insetsOrColors;
                Function3 function3 = (Function3) obj5;
                return SearchBarKt.z((SuspendFunction2) obj6, this.flag, (Function1) this.secondary, modifier, (Shape) obj4, (SearchBarColors) obj3, f, f2, windowInsets, function3, i2, this.defaults, composer, intValue);
        }
    }
}
