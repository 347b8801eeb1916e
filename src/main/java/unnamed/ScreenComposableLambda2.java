/*
 * Captures the arguments of one of three composable calls and makes that call when invoked with a
 * Composer. Each constructor sets its own variant and stores its values in the shared $first,
 * $second and $third slots. invoke casts the slots back to the types that constructor stored.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

import java.util.List;

public final class ScreenComposableLambda2 implements SuspendFunction2 {
    public final int $$changed;
    public final float $elevation;
    /**
     * Holds the WMApplication in variants 0 and 1, and the section app bar function in variant 2.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    /**
     * 0 draws the hydrate button, 1 redraws the pie chart labels, and anything else calls
     * TabRowKt.g.
     */
    public final int $variant;

    public ScreenComposableLambda2(WMApplication wMApplication, MainActivity mainActivity, HydrateButtonState hydrateButtonState, float f, int $changed) {
        this.$variant = 0;
        this.$first = wMApplication;
        this.$second = mainActivity;
        this.$third = hydrateButtonState;
        this.$elevation = f;
        this.$$changed = $changed;
    }

    /**
     * The application is taken fourth here but stored in $first, so invoke finds it in the same
     * slot as in variant 0.
     */
    public ScreenComposableLambda2(List list, List list2, float f, WMApplication wMApplication, int $changed) {
        this.$variant = 1;
        this.$second = list;
        this.$third = list2;
        this.$elevation = f;
        this.$first = wMApplication;
        this.$$changed = $changed;
    }

    public ScreenComposableLambda2(float f, SuspendFunction2 sectionAppbar, SuspendFunction2 sectionActionBar, Function3 superSectionAppbarContent, int $changed) {
        this.$variant = 2;
        this.$elevation = f;
        this.$first = sectionAppbar;
        this.$second = sectionActionBar;
        this.$third = superSectionAppbarContent;
        this.$$changed = $changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(
            Object z,
            Object obj) {
        switch (this.$variant) {
            case 0:
                HydrateButtonViews.HydrateButton(
                        (WMApplication) $first,
                        (MainActivity) $second,
                        (HydrateButtonState) $third,
                        $elevation,
                        (Composer) z,
                        $$changed);
                // The drawing calls return nothing, so Unit is returned in their place.
                return UnitSingleton.INSTANCE;
            case 1:
                PieChartKt.redrawPieChartLabels(
                        (List) $second,
                        (List) $third,
                        $elevation,
                        (WMApplication) $first,
                        (Composer) z,
                        $$changed);
                return UnitSingleton.INSTANCE;
            default:
                // Unlike the other two branches, this returns the callee's result and passes the
                // invoke-time int after the stored change flags.
                return TabRowKt.g(
                        $elevation,
                        (SuspendFunction2) $first,
                        (SuspendFunction2) $second,
                        (Function3) $third,
                        $$changed,
                        (Composer) z,
                        ((Integer) obj).intValue());
        }
    }
}
