/*
 * Runs as a coroutine body that saves a cup ingredient from the drink editor. If the drink amount
 * is positive, it copies the amount, caffeine, drink id and hydration factor into the state's
 * CupIngredientModel. It then rewrites the nutrient definition so that its serving amount equals
 * the drink amount and sends an Intent through onResult. Otherwise it shows an error dialog
 * through alerter and does not call onResult. The body has no suspension point, so it finishes on
 * its first invokeSuspend.
 */
package unnamed;

import android.content.Intent;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CupIngredientSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrinkEditorViewModel state;
    public final boolean isEdit;
    public final Function1 onResult;
    public final PremiumActions alerter;




    public CupIngredientSaver(DrinkEditorViewModel state, boolean isEdit, Function1 onResult, PremiumActions alerter, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.isEdit = isEdit;
        this.onResult = onResult;
        this.alerter = alerter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Function1 onResult = this.onResult;
        PremiumActions alerter = this.alerter;
        return (Continuation)(new CupIngredientSaver(state, isEdit, onResult, alerter, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CupIngredientSaver saver = (CupIngredientSaver)this.create((CoroutineScope)scope, (Continuation)completion);
        return saver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();


        // A failure passed in as the resume result is rethrown here before any state is touched.
        ResultKt.throwOnFailure(result);
        // The amount must be strictly greater than zero, so a zero or negative amount goes to the
        // error branch.
        if (state.getDrinkAmount() > 0.0) {
            state.getCupIngredientModel().setDrinkAmount(state.getDrinkAmount());
            state.getCupIngredientModel().setCaffeineValue(state.getCaffeineInputValue());
            state.getCupIngredientModel().setDrinkType(state.getDrinkId());
            state.getCupIngredientModel().setHydrationFactor(state.getHydrationImpact());
            CupIngredientModel model = state.getCupIngredientModel();
            String baseNutrientsDefinition = state.getNutrientsDefinition();
            double amountMl = state.getDrinkAmount();
            String sdcUpdatedNutrients = null;

            if (!(amountMl <= 0.0)) {

                // If the definition cannot be parsed into a payload, sdcUpdatedNutrients stays
                // null and the unchanged string is stored below.
                NutrientDefinitionPayload basePayload = NutrientDefinitionPayload.Companion.fromJsonString(baseNutrientsDefinition);
                if (basePayload != null) {

                    // The new payload keeps the parsed version and nutrient list and replaces only
                    // the serving amount. For an amount of 250, the serving becomes
                    // NutrientValue(250, "usoz").
                    NutrientDefinitionPayload sdcPayload = new NutrientDefinitionPayload(basePayload.getVersion(), new NutrientValue(amountMl, "usoz"), basePayload.getNutrients());
                    sdcUpdatedNutrients = sdcPayload.toJsonString();
                }
            }

            model.setNutrients(sdcUpdatedNutrients == null ? state.getNutrientsDefinition() : sdcUpdatedNutrients);
            Intent intent = new Intent();
            // The receiver reads the model under "ingredientsData" and the edit flag under
            // "isEdit".
            intent.putExtra("ingredientsData", state.getCupIngredientModel());
            intent.putExtra("isEdit", isEdit);
            onResult.invoke(intent);
            return Unit.INSTANCE;
        } else {
            WaterUtils utils = WaterUtils.instance;
            String title = WaterUtils.getString(StringResourceIds.Required);
            String message = WaterUtils.getString(StringResourceIds.Please_enter_amount);
            // Only the dialog is shown on this path, and the model and callback are left
            // untouched.
            alerter.showErrorDialog(title, message);
            return Unit.INSTANCE;
        }
    }
}
