/*
 * One class serves both composable lambdas and picks the body by index on each invoke: 0 goes to
 * createThemeContent, and any other index goes to createWeekDayContent. The Composer is passed
 * through as is, and the changed flags are unboxed to an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.weekDays.NewWeekDayActivity;

import kotlin.jvm.functions.Function2;

/**
 * Content lambda of NewWeekDayActivity: index 0 is the theme wrapper that onCreate sets as the compose view's
 * content, index 1 the screen body inside the theme.
 */
public final class WeekDayLambda implements Function2<Composer, Integer, Object> {
    public final NewWeekDayActivity activity;
    public final int index;

    public WeekDayLambda(NewWeekDayActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Composer composer, Integer changed) {
        if (this.index == 0) {
            return NewWeekDayActivity.createThemeContent(this.activity, composer, changed.intValue());
        }
        return NewWeekDayActivity.createWeekDayContent(this.activity, composer, changed.intValue());
    }
}
