/*
 * Wraps the back action of the add-nutrient screen as a Kotlin no-argument function.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back on the add-nutrient screen: it closes without an answer (RESULT_CANCELED). The kind is
 * kept as the screen gives it; every kind closes the same way.
 */
public final class AddNutrientBackLambda implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public AddNutrientBackLambda(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The result is set before finish, so the calling screen receives RESULT_CANCELED with no
        // data.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        return Unit.INSTANCE;
    }
}
