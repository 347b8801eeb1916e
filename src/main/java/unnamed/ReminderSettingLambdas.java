/*
 * Holds one composable lambda for a lazy list item that draws a section header titled from
 * StringResourceIds.str_reminder_settings. The lambda is created once at class load and is shared
 * through a static field and a getter. Its body runs only when the composer's shouldExecute check
 * passes, and otherwise skips to the group end. Trace events wrap the work while a trace is in
 * progress.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ReminderSettingLambdas {
    public static final ReminderSettingLambdas INSTANCE = new ReminderSettingLambdas();

    /**
     * Built with key -2090165023 and false as its second argument. Invoking it calls invokeLambda,
     * which runs the private body below.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-2090165023, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) ReminderSettingLambdas::invokeLambda);

    public static Unit invokeLambda(LazyItemScope scope, Composer composer, int changed) {
        return lambda__2090165023$lambda$0(scope, composer, changed);
    }

    private static final Unit lambda__2090165023$lambda$0(LazyItemScope scope, Composer composer, int changed) {
        // The first argument is false only when (changed & 0x11) equals 16. For example, changed
        // 16 gives false, while 17 or 0 give true. changed & 1 is passed as the second argument.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Uses the same key as the lambda, and the end event below is guarded by the same
                // trace check.
                ComposerKt.traceEventStart(-2090165023, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.subViews.ComposableSingletons$ReminderSettingViewKt.lambda$-2090165023.<anonymous> (ReminderSettingView.kt:36)");
            }
            SettingSectionHeaderKt.SettingSectionHeaderView(StringResources_androidKt.stringResource(StringResourceIds.str_reminder_settings, composer, 0), null, 0, 0, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body does not run, skipToGroupEnd moves the composer past this group
            // without drawing the header.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static instance, so every caller receives the same lambda.
     */
    public final Function3 getLambda$_2090165023$app() {
        return lambda;
    }
}
