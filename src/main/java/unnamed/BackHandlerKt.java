/*
 * Composable that registers a back-event handler with whichever dispatcher the composition
 * provides, preferring a navigation event owner and falling back to a back-pressed owner. It
 * remembers the dispatcher pair and a handler keyed on them and on the composite key hash. It then
 * passes the latest callback through a side effect, the enabled flag through a lifecycle start
 * effect, and registration through a disposable effect. Each remembered slot is read in a fixed
 * order, so any added or moved remember must keep that order on every composition.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

public abstract class BackHandlerKt {
    /**
     * i carries the caller's per-parameter change flags and i2 is the defaults mask; bit 1 of i2
     * means z was omitted and is taken as true.
     */
    public static final void BackHandler(boolean z, Function0 function0, Composer composer, int i, int i2) {
        boolean z2;
        int i3;
        Composer startRestartGroup = composer.startRestartGroup(-361453782);
        // In the flags, bits 1-2 describe z (2 unchanged, 4 changed) and bits 4-5 describe
        // function0 (16 unchanged, 32 changed).
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (startRestartGroup.changed(z) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and both parameters' low flag bits. The body may be skipped only
        // when the result is exactly 18, that is, both parameters unchanged and bit 0 clear.
        if (startRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            if (i4 != 0) {
                z = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-361453782, i3, -1, "androidx.activity.compose.BackHandler (BackHandler.kt:107)");
            }
            Object consume = NavigationEventOwnerLocal.INSTANCE.getCurrent(startRestartGroup, 0);
            if (consume == null) {
                // The two branches use distinct group keys, so the slot table records which lookup
                // ran and stays aligned between compositions.
                startRestartGroup.startReplaceGroup(535274673);
                consume = BackPressedOwnerLocal.INSTANCE.getCurrent(startRestartGroup, 6);
            } else {
                startRestartGroup.startReplaceGroup(535271790);
            }
            startRestartGroup.endReplaceGroup();
            if (consume == null) {
                // With neither owner present, the error helper is called and the function returns
                // without registering anything.
                Logger4.throwIllegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            z2 = startRestartGroup.changed(consume);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The pair is rebuilt only when the owner changes. An owner may implement either
            // interface, both or neither, and a missing one leaves that side of the pair null.
            if (z2 || rememberedValue == Composer.Companion_2.getEmpty()) {
                NavigationDispatcherOwner navigationOwner = consume instanceof NavigationDispatcherOwner ? (NavigationDispatcherOwner) consume : null;
                NavigationDispatcher navigationEventDispatcher = navigationOwner != null ? navigationOwner.getNavigationEventDispatcher() : null;
                BackPressedDispatcherOwner backPressedOwner = consume instanceof BackPressedDispatcherOwner ? (BackPressedDispatcherOwner) consume : null;
                rememberedValue = new BackDispatcherPair(navigationEventDispatcher, backPressedOwner != null ? backPressedOwner.getOnBackPressedDispatcher() : null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            BackDispatcherPair dispatchers = (BackDispatcherPair) rememberedValue;
            long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0);
            boolean changed = startRestartGroup.changed(dispatchers) | startRestartGroup.changed(currentCompositeKeyHashCode);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                // A new handler is made when the dispatchers or the composite key hash change, so
                // each call site keeps its own handler.
                rememberedValue2 = new BackEventHandler(new BackHandlerInfo(consume, currentCompositeKeyHashCode));
                ((BackEventHandler) rememberedValue2).supplier = new SwitchSupplier(1);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            BackEventHandler backHandler = (BackEventHandler) rememberedValue2;
            startRestartGroup.startReplaceGroup(-585307852);
            // (i3 & 112) == 32 means function0 was flagged changed, so the delegating callback is
            // rebuilt around the new lambda.
            boolean z3 = ((i3 & 112) == 32) | startRestartGroup.changedInstance(backHandler);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (z3 || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                rememberedValue3 = new DelegatingFunction0(9, backHandler, function0);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            EffectsKt.SideEffect((Function0) rememberedValue3, startRestartGroup, 0);
            Boolean valueOf = Boolean.valueOf(z);
            boolean changedInstance = startRestartGroup.changedInstance(backHandler);
            int i5 = i3 & 14;
            // i5 == 4 means z changed, and the callback captures z, so it has to be recreated
            // then.
            boolean changed2 = changedInstance | (i5 == 4);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue4 == Composer.Companion_2.getEmpty()) {
                rememberedValue4 = new MultiFunction1(0, z, backHandler);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            LifecycleEffects.LifecycleStartEffect(valueOf, backHandler, null, (UnaryFunction) rememberedValue4, startRestartGroup, i5, 4);
            boolean changedInstance2 = startRestartGroup.changedInstance(dispatchers) | startRestartGroup.changedInstance(backHandler);
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (changedInstance2 || rememberedValue5 == Composer.Companion_2.getEmpty()) {
                rememberedValue5 = new DispatchingFunction2(9, dispatchers, backHandler);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            // Keyed on the dispatchers and the handler, so a change in either disposes the
            // previous registration before the new one runs.
            EffectsKt.DisposableEffect(dispatchers, backHandler, (UnaryFunction) rememberedValue5, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets Compose restart just this function later with the same arguments and flags.
            endRestartGroup.updateScope(new BackHandlerLambda(z, function0, i, i2, 0));
        }
    }
}
