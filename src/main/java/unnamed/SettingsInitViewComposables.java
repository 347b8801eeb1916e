package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

/**
 * Holds two shared composable lambdas that each add a spacer sized to the bottom window insets.
 */
public final class SettingsInitViewComposables {

    public static final SettingsInitViewComposables INSTANCE = new SettingsInitViewComposables();

    /**
     * The numeric key must stay stable and unique so Compose matches this lambda across
     * recompositions; false means it is not tracked.
     */
    public static final ComposableLambda lambda558081514 = ComposableLambdaKt.composableLambdaInstance(558081514, false, new ComposableLambdaFactory(22));

    public static final ComposableLambda lambda935725172 = ComposableLambdaKt.composableLambdaInstance(935725172, false, new ComposableLambdaFactory(23));

    public static UnitSingleton invokeLambda935725172(LazyItemScope lazyItemScope, Composer composer, int i) {
        return lambda935725172Content(lazyItemScope, composer, i);
    }

    public static UnitSingleton invokeLambda558081514(LazyStaggeredGridItemScope lazyStaggeredGridItemScope, Composer composer, int i) {
        return lambda558081514Content(lazyStaggeredGridItemScope, composer, i);
    }

    public final Function3 getLambda$935725172$app() {
        return lambda935725172;
    }

    public final Function3 getLambda$558081514$app() {
        return lambda558081514;
    }

    private static final UnitSingleton lambda558081514Content(LazyStaggeredGridItemScope lazyStaggeredGridItemScope, Composer composer, int i) {
        // Throws NullPointerException at once if the scope is null.
        lazyStaggeredGridItemScope.getClass();
        // (i & 17) != 16 is false only when bit 4 is set and bit 0 is clear, e.g. i = 16 or 18;
        // then the group may be skipped.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same key the lambda was registered with.
                ComposerKt.traceEventStart(558081514, i, -1, "com.example.hydration.screen.settings.mainSettings.subViews.settings.ComposableSingletons$SettingsInitViewKt.lambda$558081514.<anonymous> (SettingsInitView.kt:244)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            SpacerKt.Spacer(WindowInsetsModifiers.INSTANCE.windowInsetsBottomHeightModifier(companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The group must still be ended when skipped, so the composer's group structure stays
            // balanced.
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Same body as the staggered-grid version, used for a plain lazy list item.
     */
    private static final UnitSingleton lambda935725172Content(LazyItemScope lazyItemScope, Composer composer, int i) {
        lazyItemScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(935725172, i, -1, "com.example.hydration.screen.settings.mainSettings.subViews.settings.ComposableSingletons$SettingsInitViewKt.lambda$935725172.<anonymous> (SettingsInitView.kt:281)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            SpacerKt.Spacer(WindowInsetsModifiers.INSTANCE.windowInsetsBottomHeightModifier(companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

}
