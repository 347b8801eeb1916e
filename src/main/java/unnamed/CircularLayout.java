/*
 * Compose layout that measures two content groups together. The first is an optional slot, and the
 * second is the caller's content lambda run in a fixed scope. Both are combined into virtual
 * layouts and measured by a policy built from two optional lambdas. Circular follows the
 * restartable-group protocol. It derives per-parameter change flags from the caller's bits and
 * skips when nothing changed. Otherwise it fills defaults for omitted arguments and emits one
 * layout node. It then registers itself to rerun with the same arguments when its scope is
 * invalidated. circularContent is the body of the remembered content lambda.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MultiContentMeasurePolicyKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

public abstract class CircularLayout {
    private static final UnitSingleton circularContentImpl(ContentFunction3 function3, Composer composer, int i) {
        // The low bits of i carry the change flag for the scope argument; value 2 there means
        // unchanged, so the body is skipped unless the composer forces execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1928009944, i, -1, "com.example.app.screen.home.hydrateLayout.subViews.circularView.Circular.<anonymous> (Circular.kt:36)");
            }
            // The content receives the single shared scope instance, and the flag 6 marks that
            // argument as static.
            function3.invoke(CircularScopeImpl.INSTANCE, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    public static UnitSingleton circularContent(ContentFunction3 function3, Composer composer, int i) {
        return circularContentImpl(function3, composer, i);
    }

    public static final void Circular(Modifier modifier, Function0 function0, Function0 function02, SuspendFunction2 suspendFunction2, ContentFunction3 function3, Composer composer, int i, int i2) {
        Composer startRestartGroup = composer.startRestartGroup(-1703635302);
        // Each bit of i2 marks an omitted argument: bit 0 is modifier, then 2, 4 and 8 for the
        // next three parameters.
        int i4 = i2 & 1;
        int i3;
        Modifier modifier2;
        if (i4 != 0) {
            // An omitted argument is flagged static (6 in this slot), so it never counts as
            // changed.
            i3 = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            // The caller left the flag unknown, so it is compared with the stored value: 4 means
            // changed, 2 means unchanged.
            i3 = (startRestartGroup.changed(modifier2) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            i3 = i;
        }
        int i5 = i2 & 2;
        Function0 function04;
        if (i5 != 0) {
            i3 |= 48;
            function04 = function0;
        } else if ((i & 48) == 0) {
            function04 = function0;
            i3 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        } else {
            function04 = function0;
        }
        int i6 = i2 & 4;
        Function0 function03;
        if (i6 != 0) {
            i3 |= 384;
            function03 = function02;
        } else if ((i & 384) == 0) {
            function03 = function02;
            i3 |= startRestartGroup.changedInstance(function02) ? 256 : 128;
        } else {
            function03 = function02;
        }
        int i7 = i2 & 8;
        SuspendFunction2 suspendFunction22;
        if (i7 != 0) {
            i3 |= 3072;
            suspendFunction22 = suspendFunction2;
        } else if ((i & 3072) == 0) {
            suspendFunction22 = suspendFunction2;
            i3 |= startRestartGroup.changedInstance(suspendFunction2) ? 2048 : 1024;
        } else {
            suspendFunction22 = suspendFunction2;
        }
        // The content lambda has no default bit, so it is only compared when the caller's flag is
        // unknown.
        if ((i & 24576) == 0) {
            i3 |= startRestartGroup.changedInstance(function3) ? 16384 : 8192;
        }
        // Each parameter's unchanged bit is 2, 16, 128, 1024 or 8192, and these sum to 9362; bit 0
        // forces execution. The body is skipped only when all five are unchanged and no force bit
        // is set.
        if (!startRestartGroup.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (i5 != 0) {
                function04 = null;
            }
            if (i6 != 0) {
                // The default second lambda is remembered, so recompositions reuse one instance
                // instead of creating a new one each pass.
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new LazyDefaultsFactory(27);
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                function03 = (Function0) rememberedValue;
            }
            if (i7 != 0) {
                suspendFunction22 = CircularComposableSingletons.INSTANCE.getLambda$_365152451$app();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1703635302, i3, -1, "com.example.app.screen.home.hydrateLayout.subViews.circularView.Circular (Circular.kt:33)");
            }
            CircularMeasurePolicy circularMeasurePolicy = new CircularMeasurePolicy(function04, function03);
            SuspendFunction2 combineAsVirtualLayouts = LayoutKt.combineAsVirtualLayouts(ListUtils2.listOf(new SuspendFunction2[]{suspendFunction22, ComposableLambdaKt.rememberComposableLambda(1928009944, true, new ComposeDispatcher(function3, 2), startRestartGroup, 54)}));
            boolean changed = startRestartGroup.changed(circularMeasurePolicy);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            // The multi-content policy is rebuilt only on first composition or when the
            // CircularMeasurePolicy differs from the stored one.
            if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = MultiContentMeasurePolicyKt.createMeasurePolicy(circularMeasurePolicy);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue2;
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifier2);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier reports the error.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // The first composition creates the node; later passes reuse the existing one.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(startRestartGroup);
            LayoutNodeUpdates.setMeasurePolicyAndLocals(companion, constructor_impl, measurePolicy, constructor_impl, currentCompositionLocalMap);
            Updater.set_impl(constructor_impl, materializeModifier, LayoutNodeUpdates.setCompositeKeyHash(companion, constructor_impl, hashCode, constructor_impl));
            // Children are emitted and the node is closed; the boolean result decides whether the
            // trace started above is ended here.
            if (WorkManager2.invokeAndEndNode(combineAsVirtualLayouts, startRestartGroup, 0)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original i and i2, so a rerun reapplies defaults the
            // same way.
            endRestartGroup.updateScope(new ComposableLambdaAdapter(modifier2, function04, function03, suspendFunction22, function3, i, i2, 2));
        }
    }
}
