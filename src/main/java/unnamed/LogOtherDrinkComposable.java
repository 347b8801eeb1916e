/*
 * Function2 adapter that carries an activity, label, callback and Water item. When called with a
 * Composer and an Integer, it passes all of them to one of three static content functions of
 * LogOtherDrinkActivity. The index chosen at construction picks the function.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity;

import kotlin.jvm.functions.Function2;

public final class LogOtherDrinkComposable implements Function2 {

    /**
     * Fixed at construction; it picks the content function for every later invoke call.
     */
    public final int index;
    public final LogOtherDrinkActivity activity;
    public final String label;
    public final RefreshTarget callback;
    public final Water water;

    /**
     * index comes last and is the only value not forwarded to the content function.
     */
    public LogOtherDrinkComposable(LogOtherDrinkActivity activity, String label, RefreshTarget callback, Water water, int index) {
        this.index = index;
        this.activity = activity;
        this.label = label;
        this.callback = callback;
        this.water = water;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a Composer and an Integer, otherwise a ClassCastException is
        // thrown. index 0 runs the root content and 1 the themed content.
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                // The unboxed second argument is forwarded unchanged as the last parameter, next
                // to the composer.
                int intValue = ((Integer) obj2).intValue();

                // Whatever the content function returns is returned as the result of invoke.
                return LogOtherDrinkActivity.invokeRootContent(
                        activity,
                        label,
                        callback,
                        water,
                        composer,
                        intValue
                );
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();

                // The same five captured values and both arguments are passed here, so the
                // branches differ only in which function is called.
                return LogOtherDrinkActivity.invokeThemedContent(
                        activity,
                        label,
                        callback,
                        water,
                        composer,
                        intValue
                );
            }
            // Any index other than 0 or 1 runs the screen content.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();

                // Branches 1 and default receive identical arguments to branch 0.
                return LogOtherDrinkActivity.invokeScreenContent(
                        activity,
                        label,
                        callback,
                        water,
                        composer,
                        intValue
                );
            }
        }
    }
}
