/*
 * Handles the result of an editor activity that returns nutrient JSON for a drink row or a cup
 * row, with mode choosing which one. It takes the row being edited from screenState and clears it,
 * and acts only on result code -1 with a "nutrientsDefinitionJson" extra. It then writes the
 * nutrients, marks the row for a cloud update as not yet synced and stamps the time. Finally it
 * runs a DispatchingLambda3 through Dispatcher3 with the activity. The cup path also rescales the
 * serving amount to the cup size first.
 */
package unnamed;

import android.content.Intent;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;

import java.util.Date;

public final class DrinkCupEditResultHandler implements Function3 {
    // 0 edits a drink row, anything else edits a cup row
    public final int mode;
    public final MigrationViewModel screenState;
    public final WMApplication application;

    public DrinkCupEditResultHandler(MigrationViewModel screenState, WMApplication application, int mode) {
        this.mode = mode;
        this.screenState = screenState;
        this.application = application;
    }

    @Override
    public final Object invoke(Object activityArg, Object resultCodeArg, Object dataArg) {
        // The arguments arrive untyped as the activity, a boxed result code and an Intent that may
        // be null.
        PremiumActions activity = (PremiumActions) activityArg;
        int resultCode = (Integer) resultCodeArg;
        Intent data = (Intent) dataArg;
        switch (this.mode) {
            case 0: {
                activity.getClass();

                DrinkRow editDrink = this.screenState.getEditingDrinkRow();
                // The editing row is cleared before the result is checked, so a cancelled or
                // failed result still ends the edit.
                this.screenState.setEditingDrinkRow(null);
                // -1 is Activity.RESULT_OK, so any other code, or having no row in edit, leaves
                // the data untouched.
                if (resultCode == -1 && editDrink != null) {
                    String extra;
                    if (data != null) {
                        String key = "nutrientsDefinitionJson";
                        extra = data.getStringExtra(key);
                    } else {
                        extra = null;
                    }
                    String nutrientsDefinition = extra;
                    // If the extra is missing, nothing is saved and nothing is dispatched.
                    if (nutrientsDefinition != null) {
                        editDrink.getDrink().setNutrients(nutrientsDefinition);
                        editDrink.getDrink().setCloudKitUpdate(true);
                        editDrink.getDrink().setCloudKitSync(false);
                        editDrink.getDrink().setLastUpdatedDate(new Date());
                        // The drink path passes the row before the application with tag 7, while
                        // the cup path below passes the application first with tag 6.
                        Dispatcher3.dispatch(new DispatchingLambda3(editDrink, this.application, this.screenState, 7), activity);
                    }
                }

                return UnitSingleton.INSTANCE;
            }
            default: {
                activity.getClass();

                CupRow editCup = this.screenState.getEditingCupRow();
                this.screenState.setEditingCupRow(null);
                if (resultCode == -1 && editCup != null) {
                    String nutrientsDefinition;
                    if (data != null) {
                        nutrientsDefinition = data.getStringExtra("nutrientsDefinitionJson");
                    } else {
                        nutrientsDefinition = null;
                    }
                    if (nutrientsDefinition != null) {
                        CommonCup cup = editCup.getCup();
                        double cupSize = editCup.getCup().getCupsize();
                        String scaledNutrients = null;
                        // When the cup size is zero or negative, the JSON is stored exactly as
                        // received.
                        if (!(cupSize <= 0.0)) {
                            NutrientDefinitionPayload payload = NutrientDefinitionPayload.Companion.fromJsonString(nutrientsDefinition);
                            if (payload != null) {
                                // For a cup size of 12, the serving amount becomes
                                // NutrientValue(12, "usoz"), and the version and nutrient list are
                                // kept.
                                scaledNutrients = new NutrientDefinitionPayload(payload.getVersion(), new NutrientValue(cupSize, "usoz"), payload.getNutrients()).toJsonString();
                            }
                        }
                        // If parsing gives null, the raw definition from the Intent is stored
                        // instead.
                        cup.setNutrients(scaledNutrients != null ? scaledNutrients : nutrientsDefinition);
                        editCup.getCup().setCloudKitUpdate(true);
                        editCup.getCup().setCloudKitSync(false);
                        editCup.getCup().setLastUpdatedDate(new Date());
                        Dispatcher3.dispatch(new DispatchingLambda3(this.application, editCup, this.screenState, 6), activity);
                    }
                }

                return UnitSingleton.INSTANCE;
            }
        }
    }
}
