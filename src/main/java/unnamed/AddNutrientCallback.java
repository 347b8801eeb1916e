/*
 * Routes three AddNutrientActivity callbacks through one Function2, chosen by type: 0 renders the
 * themed content, 1 sets the activity's result from a code and an Intent and then finishes it, and
 * any other value renders the screen content.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.AddNutrientActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddNutrientCallback implements Function2<Object, Object, Object> {
    public final int type;
    public final AddNutrientActivity activity;

    public AddNutrientCallback(AddNutrientActivity addNutrientActivity, int i) {
        this.type = i;
        this.activity = addNutrientActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invoke;
        // Argument types depend on type: a Composer and an Integer for 0 and the default, an
        // Integer result code and an Intent for 1; a mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                invoke = AddNutrientActivity.addNutrientThemedContent(this.activity, (Composer) obj, (Integer) obj2);
                break;
            case 1: {
                int resultCode = (Integer) obj;
                Intent intent = (Intent) obj2;
                this.activity.setResult(resultCode, intent);
                this.activity.finish();
                invoke = Unit.INSTANCE;
                break;
            }
            default:
                invoke = AddNutrientActivity.addNutrientScreenContent(this.activity, (Composer) obj, (Integer) obj2);
                break;
        }
        return invoke;
    }
}
