/*
 * Caches a single composable lambda used as button content in a top bar. The static
 * ComposableLambda wraps a method reference. That method only opens and closes a trace section or
 * skips its group, and emits nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CustomTopBarSingletons {
    public static final CustomTopBarSingletons INSTANCE = new CustomTopBarSingletons();
    /**
     * 76902135 is the key that identifies this lambda to the composer, and the false argument is
     * the tracked flag.
     */
    public static final ComposableLambda lambda76902135 = ComposableLambdaKt.composableLambdaInstance(76902135, false, (Function3<RowScope, Composer, Integer, Unit>) CustomTopBarSingletons::invokeLambda76902135);

    public static Unit invokeLambda76902135(RowScope scope, Composer composer, int i) {
        return lambda76902135$lambda$0(scope, composer, i);
    }

    // Empty button content
    private static final Unit lambda76902135$lambda$0(RowScope Button, Composer composer, int i) {
        Button.getClass();
        // The mask keeps bits 1 and 16 of i. For example, i = 16 passes false with i & 1 = 0,
        // while i = 17 passes true with i & 1 = 1; skipped groups end at skipToGroupEnd.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(76902135, i, -1, "com.ralvotia.waterminder.common.customui.jetpack.ComposableSingletons$CustomTopBarViewKt.lambda$76902135.<anonymous> (CustomTopBarView.kt:72)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$76902135$app() {
        return lambda76902135;
    }
}
