/*
 * Holds two prebuilt composable lambdas: one for a lazy staggered grid item and one for a lazy
 * list item. Each draws a Spacer whose height comes from the bottom window insets modifier. Each
 * static field wraps a method reference with composableLambdaInstance and a fixed integer key.
 * When the wrapper is invoked, it calls an invokeLambda method, which forwards to the private
 * content method. The getters on INSTANCE return these same shared lambda objects, so every caller
 * reuses one instance rather than allocating a new one.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsInitViewComposables {

    public static final SettingsInitViewComposables INSTANCE = new SettingsInitViewComposables();

    /**
     * The integer key identifies this lambda's group to the composer, and false means the lambda
     * is not tracked for recomposition.
     */
    public static final ComposableLambda lambda558081514 = ComposableLambdaKt.composableLambdaInstance(558081514, false, (Function3<LazyStaggeredGridItemScope, Composer, Integer, Unit>) SettingsInitViewComposables::invokeLambda558081514);

    public static final ComposableLambda lambda935725172 = ComposableLambdaKt.composableLambdaInstance(935725172, false, (Function3<LazyItemScope, Composer, Integer, Unit>) SettingsInitViewComposables::invokeLambda935725172);

    public static Unit invokeLambda935725172(LazyItemScope lazyItemScope, Composer composer, int i) {
        return lambda935725172Content(lazyItemScope, composer, i);
    }

    public static Unit invokeLambda558081514(LazyStaggeredGridItemScope lazyStaggeredGridItemScope, Composer composer, int i) {
        return lambda558081514Content(lazyStaggeredGridItemScope, composer, i);
    }

    public final Function3 getLambda$935725172$app() {
        return lambda935725172;
    }

    public final Function3 getLambda$558081514$app() {
        return lambda558081514;
    }

    private static final Unit lambda558081514Content(LazyStaggeredGridItemScope lazyStaggeredGridItemScope, Composer composer, int i) {
        // Calling getClass on the scope throws NullPointerException if the scope is null. The
        // scope is otherwise unused.
        lazyStaggeredGridItemScope.getClass();
        // The parameter i carries the changed flags. (i & 17) != 16 is false only when bit 4 is
        // set and bit 0 is clear: i = 16 gives false, while i = 17 or i = 0 gives true.
        // shouldExecute weighs that together with i & 1.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Trace events are only emitted while a composition trace is running, and the end
            // event pairs with this start around the Spacer call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(558081514, i, -1, "com.example.hydration.screen.settings.mainSettings.subViews.settings.ComposableSingletons$SettingsInitViewKt.lambda$558081514.<anonymous> (SettingsInitView.kt:244)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Passes 54 as the changed flags to windowInsetsBottomHeightModifier, and 0 to Spacer.
            SpacerKt.Spacer(WindowInsetsUtils.windowInsetsBottomHeightModifier(companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the composer decides not to execute, the group's contents are skipped and the
            // Spacer is not emitted again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda935725172Content(LazyItemScope lazyItemScope, Composer composer, int i) {
        lazyItemScope.getClass();
        // Same flag test, trace bracketing and Spacer body as the grid lambda; only the scope type
        // and the trace key differ.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(935725172, i, -1, "com.example.hydration.screen.settings.mainSettings.subViews.settings.ComposableSingletons$SettingsInitViewKt.lambda$935725172.<anonymous> (SettingsInitView.kt:281)");
            }
            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(WindowInsetsUtils.windowInsetsBottomHeightModifier(companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
