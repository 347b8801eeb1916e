/*
 * Holds the arguments for one of two composables and calls it when invoked with a composer,
 * returning UnitSingleton.INSTANCE. Mode 0 renders SummaryCard with app, time, style, enabled
 * flag, title and subtitle; mode 1 renders TotalView, which takes the same values except that
 * style feeds its changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class SummaryComposable implements SuspendFunction2 {
    public final int mode;
    public final WMApplication app;
    public final int changedBits;
    public final long timeMillis;
    public final boolean isEnabled;
    public final int style;
    public final String title;
    public final String subtitle;

    public SummaryComposable(String title, String subtitle, WMApplication app,
                             long timeMillis, boolean isEnabled, int style, int changedBits) {
        // Title-first argument order selects mode 1.
        this.mode = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.app = app;
        this.timeMillis = timeMillis;
        this.isEnabled = isEnabled;
        this.style = style;
        this.changedBits = changedBits;
    }

    public SummaryComposable(WMApplication app, long timeMillis, int style,
                             boolean isEnabled, String title, String subtitle, int changedBits) {
        // App-first argument order selects mode 0.
        this.mode = 0;
        this.app = app;
        this.timeMillis = timeMillis;
        this.style = style;
        this.isEnabled = isEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // SummaryCard gets changedBits with bit 1 set, passed through updateChangedFlags
                SummaryCardKt.SummaryCard(app, timeMillis, style, isEnabled, title, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // In this branch the style field, not changedBits, gets bit 0 set and goes through
                // updateChangedFlags, while changedBits is passed unchanged as the last argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(style | 1);
                ChartViewsKt.TotalView_uDo3WH8(title, subtitle, app, timeMillis, isEnabled, composer, updateChangedFlags, changedBits);
                return unit;
            }
        }
    }
}
