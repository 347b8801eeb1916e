/*
 * Composable entry points for the yearly history sub-screen, all funnelling into InitView.
 * InitView works out which of its six arguments changed, reads the view model's yearly data as
 * Compose state, and hands everything to HistoryDrinkInsightsTab. HistoryYearSubScreenDefaults
 * leaves the axis unset, so it falls back to the yearly period. When the group ends, InitView
 * registers itself to run again with the same arguments.
 */
package unnamed;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;

public abstract class HistoryYearScreenKt {
    /**
     * i packs three change bits per parameter above a low force bit (mask 6 for the first
     * argument, 48 the second, 384 the axis, and so on), and the value 4 in i2 marks the axis as
     * defaulted.
     */
    private static final void InitView(PremiumActions baseActivity, WMApplication wmApplication, ChartPeriod axisConfig, WindowSizeClass windowSizeClass, MainActivity mainActivity, ChartViewModel historyViewModel, Composer composer, int i, int i2) {
        int i3;
        ChartPeriod axisConfig2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-411364201);
        if ((i & 6) == 0) {
            i3 = (composerStartRestartGroup.changedInstance(baseActivity) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(wmApplication) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changed(axisConfig == null ? -1 : axisConfig.ordinal()) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerStartRestartGroup.changed(windowSizeClass) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(mainActivity) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(historyViewModel) ? 131072 : 65536;
        }
        // 74898 is the sum of each parameter's unchanged bit (2+16+128+1024+8192+65536), and the
        // mask 74899 adds the force bit, so the body may be skipped only when all six arguments
        // are reported unchanged and no force is set.
        if (!composerStartRestartGroup.shouldExecute((74899 & i3) != 74898, i3 & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
            axisConfig2 = axisConfig;
        } else {
            // The axis defaults to the yearly view when the caller passed none.
            ChartPeriod axisConfig3 = (i2 & 4) != 0 ? ChartPeriod.YEAR : axisConfig;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-411364201, i3, -1, "com.ralvotia.waterminder.screen.history.subScreens.InitView (HistoryYearFragment.kt:87)");
            }
            // Collecting as state makes this group recompose whenever the view model publishes a
            // new yearly data object.
            HistoryYearData historyYearData = (HistoryYearData) SnapshotStateKt.collectAsState(historyViewModel.getHistoryYearDataObj(), null, composerStartRestartGroup, 0, 1).getValue();
            int i5 = i3 << 6;
            axisConfig2 = axisConfig3;
            // Flags are remapped to the callee's parameter order: bits for the first three
            // arguments pass unchanged, the view model's bits shift down three places into slot
            // four, window size and activity shift up six places into slots five and six, and the
            // yearly data gets no bits.
            HistoryDrinkInsightsTabKt.HistoryDrinkInsightsTab(baseActivity, wmApplication, axisConfig3, historyYearData, historyViewModel, windowSizeClass, mainActivity, composerStartRestartGroup, (i3 & 1022) | ((i3 >> 3) & 57344) | (i5 & 458752) | (i5 & 3670016));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final ChartPeriod restartAxis = axisConfig2;
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, force) -> {
                // The re-run keeps the original flags plus the force bit and the same i2, so a
                // defaulted axis resolves to the yearly period again.
                InitView(baseActivity, wmApplication, restartAxis, windowSizeClass, mainActivity, historyViewModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    public static void HistoryYearSubScreen(PremiumActions baseActivity, WMApplication wmApplication, ChartPeriod axisConfig, WindowSizeClass windowSizeClass, MainActivity mainActivity, ChartViewModel historyViewModel, Composer composer, int i, int i2) {
        InitView(baseActivity, wmApplication, axisConfig, windowSizeClass, mainActivity, historyViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
    }

    public static final void HistoryYearSubScreenDefaults(PremiumActions baseActivity, WMApplication wmApplication, WindowSizeClass windowSizeClass, MainActivity mainActivity, ChartViewModel historyViewModel, Composer composer) {
        // Flags of 0 leave every argument to be checked, and i2 of 4 marks the null axis as
        // defaulted.
        InitView(baseActivity, wmApplication, null, windowSizeClass, mainActivity, historyViewModel, composer, 0, 4);
    }
}
