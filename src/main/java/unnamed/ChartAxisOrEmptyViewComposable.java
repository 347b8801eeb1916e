/*
 * Packs the arguments of one of two composable calls into a two-argument function object that
 * takes a composer and a changed value. The constructor used sets the mode, and invoke branches on
 * it: mode 0 renders the chart's day x-axis and any other mode renders the settings-search empty
 * view.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class ChartAxisOrEmptyViewComposable implements Function2 {
    public final int mode;
    public final String label;
    public final WMApplication app;
    public final int changedBits;

    /**
     * Label-first argument order selects mode 0.
     */
    public ChartAxisOrEmptyViewComposable(String label, WMApplication app, int changedBits) {
        this.mode = 0;
        this.label = label;
        this.app = app;
        this.changedBits = changedBits;
    }

    /**
     * App-first argument order selects mode 1; both constructors store the same fields, so only
     * the argument order tells them apart.
     */
    public ChartAxisOrEmptyViewComposable(WMApplication app, String label, int changedBits) {
        this.mode = 1;
        this.app = app;
        this.label = label;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int changedBits = this.changedBits;
        String label = this.label;
        WMApplication app = this.app;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (mode) {
            case 0: {
                // The changed argument is unboxed only to reject null; the flags actually passed
                // are the stored changedBits with bit 0 set, run through updateChangedFlags.
                HistoryHeaderViewsKt.ChartDayXAxis(label, app, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unit;
            }
            default: {
                SettingsSearchEmptyViewKt.SettingsSearchEmptyView(app, label, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unit;
            }
        }
    }
}
