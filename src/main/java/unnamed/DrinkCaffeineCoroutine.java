package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;

public final class DrinkCaffeineCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * 0 = amount change, 1 = drink selection, anything else = nutrients text; create copies the
     * index so the body stays the same.
     */
    public final int caseIndex;
    public final DrinkEditorViewModel viewModel;
    public final String drinkId;

    public DrinkCaffeineCoroutine(DrinkEditorViewModel viewModel, String str, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.drinkId = str;
    }

    /**
     * Shorthand for case 0; note that the string comes before the view model here.
     */
    public DrinkCaffeineCoroutine(String str, DrinkEditorViewModel viewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.caseIndex = 0;
        this.drinkId = str;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ((DrinkCaffeineCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
                return UnitSingleton.INSTANCE;
            case 1:
                ((DrinkCaffeineCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
                return UnitSingleton.INSTANCE;
            default:
                ((DrinkCaffeineCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitSingleton.INSTANCE);
                return UnitSingleton.INSTANCE;
        }
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.caseIndex) {
            case 0:
                return new DrinkCaffeineCoroutine(this.drinkId, this.viewModel, continuation2);
            case 1:
                return new DrinkCaffeineCoroutine(this.viewModel, this.drinkId, continuation2, 1);
            default:
                return new DrinkCaffeineCoroutine(this.viewModel, this.drinkId, continuation2, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Object unit = UnitSingleton.INSTANCE;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                DrinkEditorViewModel drinkEditorViewModel = this.viewModel;
                String drinkId = this.drinkId;
                // Converts the typed amount using the unit code saved in the profile settings.
                float parseAmountToOz = WaterGoalUpdater.parseAmountToOz(ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode(), drinkId);
                WaterUtils instance = WaterUtils.instance;
                // A zero or negative result leaves every field unchanged, so unparsable input does
                // nothing.
                if (parseAmountToOz > 0.0f) {
                    // Rescaling only runs when a nutrients definition exists; if rescaleNutrients
                    // returns null the old text is written back unchanged.
                    if (drinkEditorViewModel.getNutrientsDefinition().length() > 0) {
                        MutableState<String> mutableState = drinkEditorViewModel.nutrientsDefinition;
                        String rescaleNutrients = NutrientScaler.rescaleNutrients(parseAmountToOz, drinkEditorViewModel.getNutrientsDefinition());
                        if (rescaleNutrients == null) {
                            rescaleNutrients = drinkEditorViewModel.getNutrientsDefinition();
                        }
                        mutableState.setValue(rescaleNutrients);
                    }
                    // The amount is stored before updateDrinkAmount runs, so that call works from
                    // the new ounces with the current type's caffeine value.
                    drinkEditorViewModel.drinkAmount.setDoubleValue(parseAmountToOz);
                    drinkEditorViewModel.updateDrinkAmount(drinkEditorViewModel.getDrinkTypeWiseCaffeineValue(), true);
                }
                return unit;
            case 1:
                Object unit2 = UnitSingleton.INSTANCE;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                DrinkEditorViewModel drinkEditorViewModel2 = this.viewModel;
                String str = this.drinkId;
                MutableDoubleState mutableDoubleState = drinkEditorViewModel2.hydrationImpact;
                // The id is written first because the getDrinkId() checks below read it back from
                // view-model state.
                drinkEditorViewModel2.drinkId.setValue(str);
                if (DateUtils3.areEqual(drinkEditorViewModel2.getDrinkId(), "Water")) {
                    mutableDoubleState.setDoubleValue(1.0d);
                }
                ArrayList<OtherDrinkModel> otherDrinkList = drinkEditorViewModel2.getOtherDrinkList();
                int size = otherDrinkList.size();
                int i = 0;
                // Linear search that keeps the first drink whose id equals the selected one; if
                // none matches, obj ends as null.
                while (true) {
                    if (i >= size) {
                        obj = null;
                        break;
                    }
                    obj = otherDrinkList.get(i);
                    i++;
                    if (DateUtils3.areEqual(((OtherDrinkModel) obj).getDrinkId(), str)) {
                        break;
                    }
                }
                OtherDrinkModel otherDrinkModel = (OtherDrinkModel) obj;
                // With no match, the hydration factor ends up as 1.0 for water and 0.0 otherwise.
                mutableDoubleState.setDoubleValue(otherDrinkModel != null ? otherDrinkModel.getHydrationFactor() : (DateUtils3.areEqual(drinkEditorViewModel2.getDrinkId(), "Water") ? 1.0d : 0.0d));
                CoroutineScope viewModelScope = CacheUtils.getViewModelScope(drinkEditorViewModel2);
                // Starts a separate view-model coroutine (variant 1) without waiting for it, so
                // the amount update below may run before it finishes.
                AppUtils2.launch(viewModelScope, null, null, new DrinkEditorCoroutine(drinkEditorViewModel2, null, 1), 3);
                // An unknown drink passes zero caffeine.
                drinkEditorViewModel2.updateDrinkAmount(otherDrinkModel != null ? otherDrinkModel.getCaffeine_value() : 0.0d, true);
                return unit2;
            default:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(obj);
                // The captured string is written verbatim as the new nutrients definition.
                this.viewModel.nutrientsDefinition.setValue(this.drinkId);
                return UnitSingleton.INSTANCE;
        }
    }
}
