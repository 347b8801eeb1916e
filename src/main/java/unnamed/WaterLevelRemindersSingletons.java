/*
 * Holds one shared composable lambda, created once in the static initializer. The lambda draws a
 * section header with the daily-goal-by-time string inside a lazy list item. Its key 17076917
 * matches the trace key in the body, and the false argument creates it untracked. The getter
 * returns that same instance on every call.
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

public final class WaterLevelRemindersSingletons {
    public static final WaterLevelRemindersSingletons INSTANCE;
    public static final ComposableLambda dailyGoalHeaderLambda;

    static {
        WaterLevelRemindersSingletons waterLevelRemindersSingletons = new WaterLevelRemindersSingletons();
        INSTANCE = waterLevelRemindersSingletons;
        dailyGoalHeaderLambda = ComposableLambdaKt.composableLambdaInstance(17076917, false, (Function3<LazyItemScope, Composer, Integer, Unit>) WaterLevelRemindersSingletons::composeDailyGoalHeader);
    }

    public static Unit composeDailyGoalHeader(LazyItemScope $this$item, Composer $composer, int $changed) {
        return dailyGoalHeaderContent($this$item, $composer, $changed);
    }

    private static final Unit dailyGoalHeaderContent(LazyItemScope $this$item, Composer composer, int $changed) {
        $this$item.getClass();
        // When ($changed & 17) equals 16 the first argument is false, and the composer may skip
        // the body instead of drawing the header.
        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(17076917, $changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.subViews.ComposableSingletons$WaterLevelRemindersViewKt.lambda$17076917.<anonymous> (WaterLevelRemindersView.kt:43)");
            }
            // The string resource is resolved through the composer on every run, so the header
            // follows configuration changes such as locale.
            SettingSectionHeaderKt.SettingSectionHeaderView(StringResources_androidKt.stringResource(StringResourceIds.str_daily_goal_by_time, composer, 0), null, 0, 0, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still closes the group, so the composer's slot positions stay aligned.
            composer.skipToGroupEnd();
        }
        // Both branches return Unit, as the Function3 signature of the lambda requires.
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$17076917$app() {
        return dailyGoalHeaderLambda;
    }
}
