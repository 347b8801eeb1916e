/*
 * Compose UI for data sync preview controls. DataSyncPreviewControls_XO_JAsU runs as a restartable
 * group that uses change bits to decide whether to execute or skip, and in both cases registers a
 * DataSyncPreviewControlsRestart so the runtime can call it again with the same arguments.
 * replayButtonText and labelText are row-content lambdas that each draw one Text in the color j:
 * the first with the fixed label "Replay", the second with a caller-given string.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.ralvotia.waterminder.common.util.WMApplication;

public abstract class DataSyncPreviewControlsKt {
    public static final void DataSyncPreviewControls_XO_JAsU(final DataSyncPromptState state, final WMApplication application, final long j, Composer $composer, final int $changed) {
        int $dirty;
        // getClass() is called only for its side effect: a null state or application throws
        // NullPointerException before any group is started.
        state.getClass();
        application.getClass();
        Composer $composer2 = $composer.startRestartGroup(-1568556711);
        // Each parameter owns three bits of $changed (state 6, application 48, j 384); when the
        // caller left a slot unclassified it is compared here and marked 4, 32 or 256 if
        // different, or 2, 16 or 128 if the same.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changedInstance(state) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(application) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(j) ? 256 : 128;
        }
        // Masking with 147 keeps bit 1 and one "same" bit per parameter, so only when all three
        // read same (146) and bit 1 is clear may the body be skipped; for example, state changed
        // with the others same gives 4|16|128 = 148, and 148 & 147 = 144, so it executes.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1568556711, $dirty, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.subViews.DataSyncPreviewControls (DataSyncPreviewControls.kt:26)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
            if (endRestartGroup != null) {
                // The restart is handed the caller's $changed rather than $dirty.
                endRestartGroup.updateScope(new DataSyncPreviewControlsRestart(state, application, j, $changed, 0));
            }
        } else {
            $composer2.skipToGroupEnd();
            ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(new DataSyncPreviewControlsRestart(state, application, j, $changed, 1));
            }
        }
    }

    private static final UnitSingleton replayButtonText(long j, RowScope ColorLangReminderSearchBarRow, Composer $composer, int $changed) {
        ColorLangReminderSearchBarRow.getClass();
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-319792848, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.subViews.DataSyncPreviewControls.<anonymous>.<anonymous>.<anonymous> (DataSyncPreviewControls.kt:38)");
            }
            // The 6 in Text's change flags marks the literal first argument as static; labelText
            // passes 0 because its string comes from the caller.
            TextKt.Text_Nvy7gAk("Replay", null, j, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton labelText(String str, long j, RowScope ColorLangReminderSearchBarRow, Composer $composer, int $changed) {
        ColorLangReminderSearchBarRow.getClass();
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(635408687, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.subViews.DataSyncPreviewControls.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DataSyncPreviewControls.kt:47)");
            }
            TextKt.Text_Nvy7gAk(str, null, j, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }
}
