/*
 * A Compose content callback bound to one NewOtherDrinkListActivity. Variant 0 renders the whole
 * screen, and every other variant renders only the screen content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.NewOtherDrinkListActivity;

import kotlin.jvm.functions.Function2;

public final class OtherDrinkListContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final NewOtherDrinkListActivity activity;

    public OtherDrinkListContentLambda(NewOtherDrinkListActivity newOtherDrinkListActivity, int i) {
        this.variant = i;
        this.activity = newOtherDrinkListActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.variant;
        NewOtherDrinkListActivity newOtherDrinkListActivity = this.activity;
        // The first argument must be a Composer and the second a boxed Integer, or invoke throws
        // ClassCastException. Both are passed on unchanged together with the bound activity.
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        switch (i) {
            case 0:
                return NewOtherDrinkListActivity.renderScreen(newOtherDrinkListActivity, composer, intValue);
            // Any variant other than 0 lands here, not just 1.
            default:
                return NewOtherDrinkListActivity.renderScreenContent(newOtherDrinkListActivity, composer, intValue);
        }
    }
}
