/*
 * Composables for the history view-all bottom sheet. HistoryViewAllModalSheet places sheetArgs in
 * a composition local and runs a remembered content lambda inside it. renderModalSheet builds a
 * WaterLogsViewModel from the application and the args' isViewAll and isCaffeine flags, attaches
 * RefreshOnLogSaved, and remembers the sheet state, a coroutine scope and a dismiss action. It
 * then shows AppModalBottomSheet, whose content reaches renderModalSheetContent through
 * modalSheetContent and gets the navigation-bar inset in dp plus a remembered close action. The
 * restartable functions compute change bits, then run or skip their body, and register a block for
 * recomposition.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public abstract class HistoryViewAllModalSheetKt {
    /**
     * Shows the history "view all" modal bottom sheet.
     */
    public static final void HistoryViewAllModalSheet(
            final PremiumActions data,
            final HistoryViewAllArgs sheetArgs,
            final Function0 onDismiss,
            Composer $composer,
            int $changed
    ) {
        // getClass on each argument throws NullPointerException for a null one before any group is
        // started.
        data.getClass();
        sheetArgs.getClass();
        onDismiss.getClass();
        // Opens the restart group that endRestartGroup closes below; both the execute path and the
        // skip path must reach that call.
        Composer $composer2 = $composer.startRestartGroup(-1740557198);
        int $changed2;
        // When the caller left the 6 mask clear, the composer checks data itself and records 4 for
        // a new instance or 2 for the same one. For example, $changed 0 with a new instance gives
        // 4.
        if (($changed & 6) == 0) {
            $changed2 = ($composer2.changedInstance(data) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        // sheetArgs and onDismiss get the same treatment in the next slots, recording 32/16 and
        // 256/128.
        if (($changed & 48) == 0) {
            $changed2 |= $composer2.changedInstance(sheetArgs) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer2.changedInstance(onDismiss) ? 256 : 128;
        }
        // The first argument is false only when all three parameters recorded "same" (2 + 16 + 128
        // = 146) and bit 1 is clear; shouldExecute then uses $changed2 & 1 to decide on skipping.
        if ($composer2.shouldExecute((147 & $changed2) != 146, $changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1740557198, $changed2, -1, "com.example.waterminder.screen.history.bottomSheet.HistoryViewAllModalSheet (HistoryViewAllModalSheet.kt:44)");
            }
            WMApplication application = WMApplication.Companion.getInstatnce();
            // Children composed inside the lambda read sheetArgs through
            // getLocalHistoryViewAllArgs. The lambda is remembered under 1520781618, the same key
            // renderModalSheet traces with.
            CompositionLocalKt.CompositionLocalProvider(HistoryCompositionLocals.getLocalHistoryViewAllArgs().provides(sheetArgs), (Function2) ComposableLambdaKt.rememberComposableLambda(1520781618, true, new ContextMenuLambda(application, sheetArgs, onDismiss, data, 2), $composer2, 54), $composer2, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise the block, built from the
        // original $changed and the three arguments, is what the runtime calls to recompose this
        // function.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeContentLambda2($changed, 14, data, sheetArgs, onDismiss));
        }
    }

    private static final Unit renderModalSheet(WMApplication application, HistoryViewAllArgs sheetArgs, Function0 onDismiss, PremiumActions data, Composer $composer, int $changed) {
        // The first argument is false only when ($changed & 3) equals 2.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1520781618, $changed, -1, "com.example.waterminder.screen.history.bottomSheet.HistoryViewAllModalSheet.<anonymous> (HistoryViewAllModalSheet.kt:47)");
            }
            // sheetArgs must be a ViewModelStoreOwner. ViewModelProvider.get returns a
            // WaterLogsViewModel already held in that store, so the newly built factory matters
            // only when none exists yet.
            HistoryViewAllViewModelFactory historyViewAllViewModelFactory = new HistoryViewAllViewModelFactory(application, sheetArgs.isViewAll, sheetArgs.isCaffeine);
            // The sheet's view models live in the args' own store.
            WaterLogsViewModel viewModel = new ViewModelProvider(sheetArgs, historyViewAllViewModelFactory).get(WaterLogsViewModel.class);
            boolean invalid = $composer.changedInstance(viewModel);
            Object onLogSaved = $composer.rememberedValue();
            // Rebuilt only when viewModel is a different instance or the slot is still empty, so
            // the callback keeps one identity across passes and targets the current view model.
            if (invalid || onLogSaved == Composer.Companion.getEmpty()) {
                onLogSaved = (Function0) () -> {
                    viewModel.onLogsChanged();
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(onLogSaved);
            }
            // Because the callback keeps a stable identity, RefreshOnLogSaved does not record a
            // changed parameter on every pass.
            RefreshOnLogSaved((Function0) onLogSaved, $composer, 0);
            // true is the skipPartiallyExpanded argument, so the sheet has no half-open state.
            SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer, 6, 2);
            Object scopeValue = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // No key is checked, so one scope is created on the first pass and reused by every
            // later pass.
            if (scopeValue == companion.getEmpty()) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            // Any change to sheetArgs, viewModel or onDismiss rebuilds the dismiss action, so it
            // never keeps an outdated one.
            boolean invalidDismiss = $composer.changedInstance(sheetArgs) | $composer.changedInstance(viewModel) | $composer.changed(onDismiss);
            Object dismissValue = $composer.rememberedValue();
            if (invalidDismiss || dismissValue == companion.getEmpty()) {
                dismissValue = new DeferredAction(sheetArgs, viewModel, onDismiss, 22);
                $composer.updateRememberedValue(dismissValue);
            }
            Function0 onSheetDismiss = (Function0) dismissValue;
            // The same onSheetDismiss goes to the sheet and, through modalSheetContent, into the
            // content's close action.
            AppModalBottomSheetKt.AppModalBottomSheet(data, sheetState, onSheetDismiss, (Function3) ComposableLambdaKt.rememberComposableLambda(736926261, true, (Function3) (scope, composer, changed) -> modalSheetContent(data, application, viewModel, coroutineScope, sheetState, onSheetDismiss, (BoxScope) scope, (Composer) composer, (Integer) changed), $composer, 54), $composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderModalSheetContent(PremiumActions data, WMApplication application, WaterLogsViewModel viewModel, CoroutineScope coroutineScope, SheetState sheetState, Function0 onDismiss, BoxScope $this$AppModalBottomSheet, Composer $composer, int $changed) {
        $this$AppModalBottomSheet.getClass();
        // The first argument is false only when ($changed & 17) equals 16.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(736926261, $changed, -1, "com.example.waterminder.screen.history.bottomSheet.HistoryViewAllModalSheet.<anonymous>.<anonymous> (HistoryViewAllModalSheet.kt:72)");
            }
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // Dividing the navigation-bar bottom inset in pixels by the density gives dp; for
            // example, 63 px at density 2.625 gives 24.
            float bottomGestureInset = WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, $composer, 6).getBottom(density) / density.getDensity();
            // The close action is rebuilt when the scope instance, the sheet state or the dismiss
            // action changes.
            boolean invalid = $composer.changedInstance(coroutineScope) | $composer.changed(sheetState) | $composer.changed(onDismiss);
            Object closeAction = $composer.rememberedValue();
            if (invalid || closeAction == Composer.Companion.getEmpty()) {
                closeAction = new SheetActionLambda(coroutineScope, sheetState, onDismiss, 4);
                $composer.updateRememberedValue(closeAction);
            }
            HistoryViewAllSheetContentKt.HistoryViewAllSheetContent(data, application, viewModel, bottomGestureInset, (Function0) closeAction, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Keys a disposable effect on the current context that drives {@code onLogSaved}.
     */
    private static final void RefreshOnLogSaved(final Function0 onLogSaved, Composer $composer, final int $changed) {
        // A separate restart group lets this function recompose on its own through the block
        // registered at its end.
        Composer $composer2 = $composer.startRestartGroup(860376003);
        int $changed2;
        if (($changed & 6) == 0) {
            $changed2 = ($composer2.changedInstance(onLogSaved) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(860376003, $changed2, -1, "com.example.waterminder.screen.history.bottomSheet.RefreshOnLogSaved (HistoryViewAllModalSheet.kt:88)");
            }
            Context context = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The 14 mask covers this parameter's bits and equals 4 only when onLogSaved was
            // recorded as changed.
            boolean onLogSavedChanged = (14 & $changed2) == 4;
            boolean invalid = $composer2.changedInstance(context) | onLogSavedChanged;
            Object effect = $composer2.rememberedValue();
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new SwitchCallback(14, context, onLogSaved);
                $composer2.updateRememberedValue(effect);
            }
            // Keyed on context alone, so the effect's setup and disposal run again only when the
            // context changes.
            EffectsKt.DisposableEffect(context, (Function1) effect, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, force) -> {
                // Restarts with the original $changed plus bit 1, the same flags
                // RefreshOnLogSavedWithFlags passes.
                RefreshOnLogSaved(onLogSaved, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Public forwarder with unchanged arguments; renderModalSheet reaches the private content
     * renderer through it.
     */
    public static Unit modalSheetContent(PremiumActions data, WMApplication application, WaterLogsViewModel viewModel, CoroutineScope coroutineScope, SheetState sheetState, Function0 onDismiss, BoxScope scope, Composer $composer, int $changed) {
        return renderModalSheetContent(data, application, viewModel, coroutineScope, sheetState, onDismiss, scope, $composer, $changed);
    }

    /**
     * Adds bit 1 to $changed, as the restart block does, before calling the private composable.
     */
    public static void RefreshOnLogSavedWithFlags(Function0 onLogSaved, Composer $composer, int $changed) {
        RefreshOnLogSaved(onLogSaved, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
    }

    /**
     * Public forwarder to the private renderModalSheet, with the arguments in the same order.
     */
    public static Unit HistoryViewAllModalSheetBody(WMApplication application, HistoryViewAllArgs sheetArgs, Function0 onDismiss, PremiumActions data, Composer $composer, int $changed) {
        return renderModalSheet(application, sheetArgs, onDismiss, data, $composer, $changed);
    }
}
