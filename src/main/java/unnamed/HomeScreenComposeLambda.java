/*
 * Packs two composable content callbacks of NewHomeScreenActivity into one Function2 class,
 * choosing between them by the index given at construction. invoke casts its arguments to a
 * Composer and an Integer and forwards both, together with the activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity;

public final class HomeScreenComposeLambda implements Function2 {
    public final int index;
    public final NewHomeScreenActivity activity;

    public HomeScreenComposeLambda(NewHomeScreenActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.index;
        NewHomeScreenActivity activity = this.activity;
        Composer composer = (Composer) first;
        // The second argument must be an Integer, or the cast throws ClassCastException.
        int intValue = ((Integer) second).intValue();
        // Index 0 calls invokeInnerContent; every other index, not only 1, calls
        // invokeRootContent.
        switch (i) {
            case 0:
                return NewHomeScreenActivity.invokeInnerContent(activity, composer, intValue);
            default:
                return NewHomeScreenActivity.invokeRootContent(activity, composer, intValue);
        }
    }
}
