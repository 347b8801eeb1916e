/*
 * Keeps one composable lambda, created once in a static field, that a lazy list item uses to emit
 * a Spacer sized by WindowInsetsUtils.windowInsetsBottomHeightModifier. Each call either emits the
 * spacer, wrapped in trace events when tracing is on, or skips its group.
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

public final class RemindersInitViewSingletons {
    public static final RemindersInitViewSingletons INSTANCE = new RemindersInitViewSingletons();
    /**
     * The key 355172082 identifies the lambda to Compose and matches the id used in the trace
     * events.
     */
    public static final ComposableLambda spacerLambda = ComposableLambdaKt.composableLambdaInstance(355172082, false, (Function3<LazyItemScope, Composer, Integer, Unit>) RemindersInitViewSingletons::bottomSpacer);

    public final Function3 getSpacerLambda() {
        return spacerLambda;
    }

    private static final Unit bottomSpacerContent(LazyItemScope scope, Composer composer, int changed) {
        // For changed 16, 16 & 17 is 16, so the first argument is false; for changed 17 the result
        // is 17, so it is true and the low bit is set.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(355172082, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.subViews.ComposableSingletons$RemindersInitViewKt.lambda$355172082.<anonymous> (RemindersInitView.kt:125)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = WindowInsetsUtils.windowInsetsBottomHeightModifier(companion, composer, 54);
            SpacerKt.Spacer(modifier, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what the previous composition emitted for this group.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public static Unit bottomSpacer(LazyItemScope scope, Composer composer, int changed) {
        return bottomSpacerContent(scope, composer, changed);
    }
}
