/*
 * Two-argument callback bound to a NutrientSourceDetailsActivity; its kind, fixed at construction,
 * selects one of three actions. Kind 0 takes a result code and an Intent, sets them as the
 * activity's result and finishes the activity. Kind 1 passes a Composer and an Integer to the
 * screen-content function, and any other kind passes them to the themed-content function,
 * returning that function's value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientSourceDetailsActivity;

public final class NutrientSourceDetailsLambda implements Function2 {
    public final int kind;
    public final NutrientSourceDetailsActivity activity;

    public NutrientSourceDetailsLambda(NutrientSourceDetailsActivity nutrientSourceDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = nutrientSourceDetailsActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        NutrientSourceDetailsActivity nutrientSourceDetailsActivity = this.activity;
        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException if the first argument is null, before any
                // result is set.
                int resultCode = ((Integer) first).intValue();
                Intent intent = (Intent) second;
                nutrientSourceDetailsActivity.setResult(resultCode, intent);
                nutrientSourceDetailsActivity.finish();
                return Unit.INSTANCE;
            case 1:
                return NutrientSourceDetailsActivity.nutrientSourceDetailsScreenContent(nutrientSourceDetailsActivity, (Composer) first, (Integer) second);
            default:
                return NutrientSourceDetailsActivity.nutrientSourceDetailsThemedContent(nutrientSourceDetailsActivity, (Composer) first, (Integer) second);
        }
    }
}
