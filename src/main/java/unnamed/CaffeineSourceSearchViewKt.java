/*
 * Composes the caffeine source search bar. It reads the search text and loading flag from the view
 * model and the row background color. It remembers five callbacks and passes them with these
 * values to SearchBarView.SearchViewCancelButton_qXLvEMo. The $changed and $dirty ints follow
 * Compose's compiled convention, so the body is skipped when no argument changed. A
 * NoAdsBannerUpdateScope built from the same arguments is registered as the restart action.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public abstract class CaffeineSourceSearchViewKt {

    public static final void CaffeineSourceSearchView_sW7UJKQ(final WMApplication application, final long fillLevel, final FocusManager focusManager, final CaffeineSearchViewModel viewModel, final View view, Composer $composer, final int $changed) {
        int $dirty;
        // Null checks: a null argument throws NullPointerException before any group starts.
        application.getClass();
        focusManager.getClass();
        viewModel.getClass();
        view.getClass();
        Composer $composer2 = $composer.startRestartGroup(516236136);
        // Each parameter has a 3-bit slot above bit 0: application at bits 1-3, fillLevel 4-6,
        // focusManager 7-9, viewModel 10-12 and view 13-15. An empty slot is filled from the
        // composer, with 4 shifted into place for changed and 2 for the same value.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(application) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(fillLevel) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(focusManager) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(viewModel) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(view) ? 16384 : 8192;
        }
        // 9363 keeps the low bit of every slot plus bit 0, and 9362 is all five low bits with bit
        // 0 clear. If fillLevel changed, its slot holds 32, so the masked value is 9346 and the
        // body runs.
        if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(516236136, $dirty, -1, "com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource.subViews.CaffeineSourceSearchView (CaffeineSourceSearchView.kt:21)");
            }
            String searchText = viewModel.getSearchText();
            long primary = ColorResources_androidKt.colorResource(ColorResources.row_background, $composer2, 0);
            boolean isLoading = ((Boolean) viewModel.isLoading.getValue()).booleanValue();
            // Each callback is cached in the composer's remembered slots and rebuilt only when a
            // captured input changes or the slot is empty, so the search bar gets the same lambda
            // instances across recompositions.
            boolean invalid$iv = $composer2.changedInstance(view) | $composer2.changedInstance(viewModel);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion_2.getEmpty()) {
                it$iv = new ClearOrCancelAction(view, viewModel, 0);
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 function0 = (Function0) it$iv;
            boolean invalid$iv2 = $composer2.changedInstance(viewModel);
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion_2.getEmpty()) {
                it$iv2 = new CaffeineSearchCallback(viewModel, 2);
                $composer2.updateRememberedValue(it$iv2);
            }
            c44 function1 = (c44) it$iv2;
            // This callback also keys on searchText because it captures the current text.
            boolean invalid$iv3 = $composer2.changedInstance(viewModel) | $composer2.changed(searchText);
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion_2.getEmpty()) {
                it$iv3 = new BoundActionLambda(17, viewModel, searchText);
                $composer2.updateRememberedValue(it$iv3);
            }
            Function0 function02 = (Function0) it$iv3;
            boolean invalid$iv4 = $composer2.changedInstance(view) | $composer2.changedInstance(viewModel);
            Object it$iv4 = $composer2.rememberedValue();
            if (invalid$iv4 || it$iv4 == Composer.Companion_2.getEmpty()) {
                it$iv4 = new ClearOrCancelAction(view, viewModel, 1);
                $composer2.updateRememberedValue(it$iv4);
            }
            Function0 function03 = (Function0) it$iv4;
            // Captures nothing, so it is built once and never rebuilt.
            Object it$iv5 = $composer2.rememberedValue();
            if (it$iv5 == Composer.Companion_2.getEmpty()) {
                it$iv5 = new EmptyContentLambda(3);
                $composer2.updateRememberedValue(it$iv5);
            }
            c44 function12 = (c44) it$iv5;
            // ($dirty & 14) passes application's slot, and ($dirty << 6 & 7168) moves fillLevel's
            // slot from bits 4-6 to bits 10-12, its position as the callee's fourth parameter.
            // (($dirty >> 6) & 14) moves focusManager's slot to the start of the second int, as
            // the callee's eleventh parameter.
            SearchBarView.SearchViewCancelButton_qXLvEMo(application, searchText, null, fillLevel, primary, isLoading, function0, function1, function02, function03, focusManager, function12, false, $composer2, ($dirty & 14) | ($dirty << 6 & 7168), (($dirty >> 6) & 14) | 48, 4100);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previous output is kept.
            $composer2.skipToGroupEnd();
        }
        // Null when no restart is needed, in which case no restart action is registered.
        ScopeUpdateScope $this$endRestartGroup$iv = $composer2.endRestartGroup();
        if ($this$endRestartGroup$iv != null) {
            // The original $changed is kept, not $dirty, so a restart asks the composer about each
            // argument again.
            $this$endRestartGroup$iv.updateScope(new NoAdsBannerUpdateScope(application, fillLevel, focusManager, viewModel, view, $changed, 1));
        }
    }
}
