/*
 * Runs as a Compose restart group. First it packs into i2 which of its five parameters changed,
 * and it skips all work when none did. Otherwise it reads the search text, the sync-loading flag,
 * the row colour and the placeholder string. It then builds or reuses four remembered callbacks
 * plus a no-op layout callback and hands everything to SearchBarView. At the end it registers a
 * lambda that reruns the whole function with the same arguments whenever the scope recomposes.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

/**
 * Hosts the settings search bar composable, which wires SettingsViewModel callbacks into
 * SearchBarView.SearchViewCancelButton_qXLvEMo.
 */
public abstract class SettingsSearchViewKt {

    /**
     * i is the caller's changed mask, with three bits per parameter starting at bit 1: context
     * uses 6, paddingChange 48, focusManager 384, viewModel 3072 and loginView 24576. A slot left
     * at zero means the caller did not decide, so this function checks that parameter itself.
     */
    public static final void SettingsSearchView_sW7UJKQ(final WMApplication context, final long paddingChange, final FocusManager focusManager, final SettingsViewModel viewModel, final View loginView, Composer composer, final int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-560991505);
        // When the caller left the context slot empty, the composer compares the instance: 4 marks
        // it changed and 2 unchanged. For example, i = 0 with the same context as last time gives
        // i2 = 2.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changedInstance(context) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The next slots follow the same pattern, each three bits higher: 32/16 for paddingChange,
        // 256/128 for focusManager, 2048/1024 for viewModel and 16384/8192 for loginView.
        if ((i & 48) == 0) {
            i2 |= composerStartRestartGroup.changed(paddingChange) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(focusManager) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(viewModel) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(loginView) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 plus each slot's unchanged bit (2 + 16 + 128 + 1024 + 8192 = 9362). The
        // masked value equals 9362 only when all five parameters are unchanged and bit 0 is clear;
        // only then may the body be skipped. Bit 0 also goes to shouldExecute separately.
        if (composerStartRestartGroup.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are emitted only while tracing is active; the matching
                // traceEventEnd after the call is guarded by the same check.
                ComposerKt.traceEventStart(-560991505, i2, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.subViews.settings.SettingsSearchView (SettingsSearchView.kt:22)");
            }
            String searchText = viewModel.getSearchText();
            long jColorResource = ColorResources_androidKt.colorResource(ColorResources.row_background, composerStartRestartGroup, 0);
            boolean zBooleanValue = ((Boolean) viewModel.getGoogleSyncStatusLoading().getValue()).booleanValue();
            String strStringResource = StringResources_androidKt.stringResource(StringResourceIds.str_search_settings, composerStartRestartGroup, 0);
            // The remembered values come back in the order they were stored, so these remember
            // blocks must keep their sequence. This handler is rebuilt when either the loginView
            // or the viewModel instance changes.
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(loginView) | composerStartRestartGroup.changedInstance(viewModel);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SearchClickHandler(loginView, viewModel, 1);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            boolean zChangedInstance2 = composerStartRestartGroup.changedInstance(viewModel);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // Forwards each typed text with TEXT_TYPE. It captures only viewModel, so a new
                // viewModel instance is the only thing that rebuilds it.
                objRememberedValue2 = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) text -> { viewModel.updateSearchText(text, SearchCallback.TEXT_TYPE); return kotlin.Unit.INSTANCE; };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) objRememberedValue2;
            // Captures the current searchText, so it is also rebuilt when the text changes;
            // otherwise a keyboard search would submit the text from an earlier composition.
            boolean zChangedInstance3 = composerStartRestartGroup.changedInstance(viewModel) | composerStartRestartGroup.changed(searchText);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = (Function0<kotlin.Unit>) () -> { viewModel.updateSearchText(searchText, SearchCallback.KEYBOARD_SEARCH); return kotlin.Unit.INSTANCE; };
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            Function0 function02 = (Function0) objRememberedValue3;
            boolean zChangedInstance4 = composerStartRestartGroup.changedInstance(loginView) | composerStartRestartGroup.changedInstance(viewModel);
            Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new SearchClickHandler(loginView, viewModel, 2);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            Function0 function03 = (Function0) objRememberedValue4;
            // Ignores its argument and captures nothing, so it is created on the first composition
            // and reused from then on.
            Object objRememberedValue5 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue5 == Composer.Companion.getEmpty()) {
                objRememberedValue5 = (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) coordinates -> kotlin.Unit.INSTANCE;
                composerStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) objRememberedValue5;
            boolean z = false;
            int i3 = i2 & 14;
            // The first packed int keeps context's slot (i2 & 14) and shifts paddingChange's slot
            // up two slots ((i2 << 6) & 7168), into the callee's fourth parameter position. The
            // second int moves focusManager's slot down to slot 0 ((i2 >> 6) & 14) and ORs in 48.
            // The last value, 4096, has only bit 12 set, the position of the thirteenth argument
            // z.
            SearchBarView.SearchViewCancelButton_qXLvEMo(context, searchText, strStringResource, paddingChange, jColorResource, zBooleanValue, function0, function1, function02, function03, focusManager, function12, z, composerStartRestartGroup, i3 | ((i2 << 6) & 7168), ((i2 >> 6) & 14) | 48, 4096);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips the group's content, so nothing inside it is recomposed this time.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda passes the caller's original mask i with bit 0 set, not the
            // computed i2, so the rerun works out its own change bits again.
            scopeUpdateScopeEndRestartGroup.updateScope((c, changed) -> { SettingsSearchView_sW7UJKQ(context, paddingChange, focusManager, viewModel, loginView, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
