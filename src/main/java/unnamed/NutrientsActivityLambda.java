/*
 * Two-argument callback bound to a ManageNutrientsActivity, with its kind fixed at construction.
 * Kind 0 sets the given result code and Intent as the activity's result and finishes the activity.
 * Kind 1 passes a Composer and an Integer to the themed-content function, and any other kind
 * passes them to the screen-content function, returning the result.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity;

public final class NutrientsActivityLambda implements Function2 {
    public final int kind;
    public final ManageNutrientsActivity activity;

    public NutrientsActivityLambda(ManageNutrientsActivity manageNutrientsActivity, int kind) {
        this.kind = kind;
        this.activity = manageNutrientsActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        ManageNutrientsActivity manageNutrientsActivity = this.activity;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException on a null first argument.
                int intValue = ((Integer) first).intValue();
                Intent intent = (Intent) second;
                manageNutrientsActivity.setResult(intValue, intent);
                manageNutrientsActivity.finish();
                return Unit.INSTANCE;
            case 1:
                return ManageNutrientsActivity.manageNutrientsThemedContent(manageNutrientsActivity, (Composer) first, (Integer) second);
            default:
                return ManageNutrientsActivity.manageNutrientsScreenContent(manageNutrientsActivity, (Composer) first, (Integer) second);
        }
    }
}
