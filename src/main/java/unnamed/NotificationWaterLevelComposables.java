/*
 * Holds one shared composable lambda, keyed -573757805, that draws a Spacer as tall as the bottom
 * window insets inside a lazy list item, and exposes it through getLambda$_573757805$app.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public final class NotificationWaterLevelComposables {
    public static final NotificationWaterLevelComposables INSTANCE = new NotificationWaterLevelComposables();

    /**
     * Created once at class load with tracking turned off, and shared by every caller of the
     * getter.
     */
    public static final ComposableLambda lambda_573757805 = ComposableLambdaKt.composableLambdaInstance(-573757805, false, (Function3<LazyItemScope, Composer, Integer, Unit>) NotificationWaterLevelComposables::bottomInsetSpacer);

    /**
     * Only forwards to the private body, giving the method reference a public target.
     */
    public static Unit bottomInsetSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        return lambda__573757805$lambda$0(lazyItemScope, composer, i);
    }

    public final Function3 getLambda$_573757805$app() {
        return lambda_573757805;
    }

    private static final Unit lambda__573757805$lambda$0(LazyItemScope lazyItemScope, Composer composer, int i) {
        // A null item scope throws NullPointerException before anything is composed.
        lazyItemScope.getClass();
        // (i & 17) != 16 is false only when bit 16 is set and bit 1 is clear; for example, i = 16
        // gives false and leaves the composer free to skip. In that case skipToGroupEnd below
        // keeps the group in place.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-573757805, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.ComposableSingletons$NotificationWaterLevelTypeActivityKt.lambda$-573757805.<anonymous> (NotificationWaterLevelTypeActivity.kt:164)");
            }
            // The modifier comes from WindowInsetsUtils for the bottom inset height, and the
            // Spacer gets no change bits.
            SpacerKt.Spacer(WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier.Companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
