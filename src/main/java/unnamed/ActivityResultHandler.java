/*
 * Turns an activity result into an update of an OtherDrinkViewModel, with mode choosing between a
 * caffeine value read from a string extra and a nutrients refresh. The three arguments arrive as
 * the activity, the result code and a nullable Intent. Unit is returned in every case.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultHandler implements kotlin.jvm.functions.Function3 {
    // 0: caffeine value result, otherwise nutrients definition result
    public final int mode;
    public final OtherDrinkViewModel viewModel;

    public ActivityResultHandler(OtherDrinkViewModel otherDrinkViewModel, int i) {
        this.mode = i;
        this.viewModel = otherDrinkViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        kotlin.Unit unitSingleton = kotlin.Unit.INSTANCE;
        OtherDrinkViewModel otherDrinkViewModel = this.viewModel;
        PremiumActions baseActivity = (PremiumActions) obj;
        int intValue = ((Integer) obj2).intValue();
        Intent intent = (Intent) obj3;
        switch (i) {
            case 0:
                // Throws if the activity argument is null; the activity is not used otherwise.
                baseActivity.getClass();
                String stringExtra = intent != null ? intent.getStringExtra("caffeine_value") : null;
                // Only a result code of -1 (RESULT_OK) with the extra present changes anything, so
                // a cancelled result or a missing extra is ignored.
                if (intValue == -1 && stringExtra != null) {
                    Double caffeine = kotlin.text.StringsKt.toDoubleOrNull(stringExtra);
                    // Unparsable text such as "abc" sets the input to 0.0 rather than leaving it
                    // unchanged.
                    otherDrinkViewModel.updateCaffeineInput(caffeine != null ? caffeine.doubleValue() : 0.0d, false);
                    break;
                }
                break;
            default:
                baseActivity.getClass();
                String stringExtra2 = intent != null ? intent.getStringExtra("nutrientsDefinitionJson") : null;
                if (intValue == -1 && stringExtra2 != null) {
                    // The JSON becomes the drink's nutrients definition.
                    otherDrinkViewModel.refreshNutrients(intent);
                }
                break;
        }
        return unitSingleton;
    }
}
