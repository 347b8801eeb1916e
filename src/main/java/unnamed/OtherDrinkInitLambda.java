/*
 * One Function2 class stands in for both composable lambdas and picks its body by kind on each
 * call; the activity, view model and drink id captured at construction go unchanged to the
 * activity's static content methods.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity;

import kotlin.jvm.functions.Function2;

/**
 * The add-other-drink screen's two composable bodies: kind 23 is the themed wrapper that
 * onCreate sets as content, kind 13 the screen inside it with the activity's view model.
 */
public final class OtherDrinkInitLambda implements Function2<Composer, Integer, Object> {
    public final NewAddOtherDrinkActivity activity;
    public final ProfileViewModel viewModel;
    /**
     * Both bodies receive this id; the themed wrapper gets no view model.
     */
    public final String otherDrinkUniqueId;
    public final int kind;

    public OtherDrinkInitLambda(NewAddOtherDrinkActivity activity, ProfileViewModel viewModel, String otherDrinkUniqueId, int kind) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.otherDrinkUniqueId = otherDrinkUniqueId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        // Only 13 picks the screen; every other kind, 23 included, draws the themed wrapper, and
        // composer and changed pass through as Compose gave them.
        if (kind == 13) {
            return NewAddOtherDrinkActivity.invokeScreenContent(activity, viewModel, otherDrinkUniqueId, composer, changed);
        }
        return NewAddOtherDrinkActivity.invokeThemedContent(activity, otherDrinkUniqueId, composer, changed);
    }
}
