package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

/**
 * Holds two composable lambdas created once, so every recomposition reuses the same instances.
 */
public final class PremiumInitViewSingletons {
    public static final PremiumInitViewSingletons INSTANCE = new PremiumInitViewSingletons();
    /**
     * The key must match the id passed to traceEventStart in the body.
     */
    public static final ComposableLambda lambda$1537029853 = ComposableLambdaKt.composableLambdaInstance(1537029853, false, new ComposableLambdaFactory(15));

    public static final ComposableLambda lambda$1103876348 = ComposableLambdaKt.composableLambdaInstance(1103876348, false, new ComposableLambdaFactory(16));

    public static UnitSingleton premiumWatchItem(LazyItemScope item, Composer composer, int i) {
        return lambda_1537029853$lambda$0(item, composer, i);
    }

    public static UnitSingleton bottomSpacerItem(LazyItemScope item, Composer composer, int i) {
        return lambda_1103876348$lambda$0(item, composer, i);
    }

    private static final UnitSingleton lambda_1103876348$lambda$0(LazyItemScope item, Composer composer, int i) {
        item.getClass();
        // Runs unless, of bits 0x11, only 0x10 is set. E.g. i=16 gives 16 and may skip, while i=17
        // or i=0 gives true.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1103876348, i, -1, "com.example.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.subViews.ComposableSingletons$PremiumInitViewKt.lambda$1103876348.<anonymous> (PremiumInitView.kt:238)");
            }
            // The spacer height follows the bottom window insets, keeping the last item clear of
            // system bars.
            SpacerKt.Spacer(WindowInsetsModifiers.INSTANCE.windowInsetsBottomHeightModifier(Modifier.Companion_2, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted content for this group unchanged.
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton lambda_1537029853$lambda$0(LazyItemScope item, Composer composer, int i) {
        // Fails fast on a null item scope.
        item.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1537029853, i, -1, "com.example.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.subViews.ComposableSingletons$PremiumInitViewKt.lambda$1537029853.<anonymous> (PremiumInitView.kt:204)");
            }
            PremiumWatchViewKt.PremiumWatchView(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    /**
     * Both getters return the shared static instance, never a new lambda.
     */
    public final i44 getLambda$1103876348$app() {
        return lambda$1103876348;
    }

    public final i44 getLambda$1537029853$app() {
        return lambda$1537029853;
    }
}
