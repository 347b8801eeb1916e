/*
 * Caches two composable lambdas as static singletons for use as lazy list items: one shows the
 * premium watch view, the other a bottom spacer. Each static bridge method forwards to a private
 * body that may skip when the composer allows it, wraps its work in trace events while tracing is
 * active, and returns Unit. The getters hand out the same cached instances, so every caller
 * receives one lambda object per item.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PremiumInitViewSingletons {
    public static final PremiumInitViewSingletons INSTANCE = new PremiumInitViewSingletons();
    /**
     * The key given to composableLambdaInstance is the same number the body passes to
     * traceEventStart.
     */
    public static final ComposableLambda lambda$1537029853 = ComposableLambdaKt.composableLambdaInstance(1537029853, false, (Function3<LazyItemScope, Composer, Integer, Unit>) PremiumInitViewSingletons::premiumWatchItem);

    public static final ComposableLambda lambda$1103876348 = ComposableLambdaKt.composableLambdaInstance(1103876348, false, (Function3<LazyItemScope, Composer, Integer, Unit>) PremiumInitViewSingletons::bottomSpacerItem);

    public static Unit premiumWatchItem(LazyItemScope item, Composer composer, int i) {
        return lambda_1537029853$lambda$0(item, composer, i);
    }

    public static Unit bottomSpacerItem(LazyItemScope item, Composer composer, int i) {
        return lambda_1103876348$lambda$0(item, composer, i);
    }

    private static final Unit lambda_1103876348$lambda$0(LazyItemScope item, Composer composer, int i) {
        // Rejects a null item scope with a NullPointerException before anything is composed.
        item.getClass();
        // Masking keeps bits 0 and 4: i = 16 leaves 16 and passes false, so the composer may skip,
        // while i = 17 leaves 17 and passes true.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1103876348, i, -1, "com.example.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.subViews.ComposableSingletons$PremiumInitViewKt.lambda$1103876348.<anonymous> (PremiumInitView.kt:238)");
            }
            // Sizes the spacer with a modifier built by WindowInsetsUtils from Modifier.Companion
            // and the current composer.
            SpacerKt.Spacer(WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier.Companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when nothing needs recomposing, leaving the previously composed content in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_1537029853$lambda$0(LazyItemScope item, Composer composer, int i) {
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
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$1103876348$app() {
        return lambda$1103876348;
    }

    public final Function3 getLambda$1537029853$app() {
        return lambda$1537029853;
    }
}
