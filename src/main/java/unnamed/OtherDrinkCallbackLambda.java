/*
 * One Function0 class serves both callbacks, told apart by the kind given at construction.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The add-other-drink screen's callbacks: kind 0 closes it (back), kind 1 closes it after a save
 * with RESULT_OK, so the drink list reloads.
 */
public final class OtherDrinkCallbackLambda implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public OtherDrinkCallbackLambda(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Only a save sets RESULT_OK; any other kind finishes with no result set, which the caller
        // receives as RESULT_CANCELED, and setResult has to come before finish to be delivered.
        if (kind == 1) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
