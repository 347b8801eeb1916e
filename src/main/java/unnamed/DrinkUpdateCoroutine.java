/*
 * Coroutine body with six variants, each writing one text input into an OtherDrinkViewModel's
 * state: cup color, cup name, drink amount, selected drink, cup icon or nutrient text. The int
 * type picks the variant. create clones the object with the same type and input for a new
 * continuation, and invoke runs that clone's invokeSuspend at once. The drink variant also looks
 * the input up in the view model's drink list to fill hydration, icon, color and caffeine. The
 * amount variant recomputes caffeine after storing a new amount.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.util.ArrayList;

public final class DrinkUpdateCoroutine extends jaa implements f44 {
    // Selects which of the lambda bodies below runs.
    public final int type;
    /**
     * Target view model; every variant writes into its state fields.
     */
    public final OtherDrinkViewModel this$0;
    /**
     * Holds whatever text the variant needs: a color, cup name, amount, drink id, icon name or
     * nutrient text, depending on type.
     */
    public final String nutrients;

    /**
     * General constructor; n becomes type, and create builds types 0, 1, 3, 4 and 5 through it.
     */
    public DrinkUpdateCoroutine(final OtherDrinkViewModel outer, final String input, final l62 continuation, final int n) {
        super(2, continuation);
        this.type = n;
        this.this$0 = outer;
        this.nutrients = input;
    }

    /**
     * Constructor for the amount variant. type is fixed at 2, and the input and view model come in
     * reversed argument order.
     */
    public DrinkUpdateCoroutine(final String input, final OtherDrinkViewModel this$0, final l62 continuation) {
        super(2, continuation);
        this.type = 2;
        this.nutrients = input;
        this.this$0 = this$0;
    }

    @Override
    public final l62 create(final Object o, final l62 continuation) {
        // A type outside 0 to 4 falls to default and rebuilds as type 5, which runs the
        // nutrient-text body.
        switch (this.type) {
            default: {
                return new DrinkUpdateCoroutine(this.this$0, this.nutrients, continuation, 5);
            }
            case 4: {
                return new DrinkUpdateCoroutine(this.this$0, this.nutrients, continuation, 4);
            }
            case 3: {
                return new DrinkUpdateCoroutine(this.this$0, this.nutrients, continuation, 3);
            }
            case 2: {
                return new DrinkUpdateCoroutine(this.nutrients, this.this$0, continuation);
            }
            case 1: {
                return new DrinkUpdateCoroutine(this.this$0, this.nutrients, continuation, 1);
            }
            case 0: {
                return new DrinkUpdateCoroutine(this.this$0, this.nutrients, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final e82 coroutineScope = (e82) scope;
        final l62 continuation2 = (l62) completion;
        switch (this.type) {
            // Every branch does the same thing: a fresh clone runs its body with vxa.a as the
            // result, and invoke returns vxa.a, so the caller gets no value from the body.
            default: {
                ((DrinkUpdateCoroutine) this.create(coroutineScope, continuation2)).invokeSuspend(vxa.a);
                return vxa.a;
            }
            case 4: {
                ((DrinkUpdateCoroutine) this.create(coroutineScope, continuation2)).invokeSuspend(vxa.a);
                return vxa.a;
            }
            case 3: {
                ((DrinkUpdateCoroutine) this.create(coroutineScope, continuation2)).invokeSuspend(vxa.a);
                return vxa.a;
            }
            case 2: {
                ((DrinkUpdateCoroutine) this.create(coroutineScope, continuation2)).invokeSuspend(vxa.a);
                return vxa.a;
            }
            case 1: {
                ((DrinkUpdateCoroutine) this.create(coroutineScope, continuation2)).invokeSuspend(vxa.a);
                return vxa.a;
            }
            case 0: {
                ((DrinkUpdateCoroutine) this.create(coroutineScope, continuation2)).invokeSuspend(vxa.a);
                return vxa.a;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.type) {
            default: {
                // The value read here is discarded; the branch then runs straight through and
                // returns vxa.a.
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(result);
                // Default variant stores the input as the nutrient text unchanged, with no
                // parsing.
                this.this$0.nutrientsDefinition.setValue(this.nutrients);
                return vxa.a;
            }
            case 4: {
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(result);
                // Icon variant stores the input as the icon name with no lookup.
                this.this$0.cupIconName.setValue(this.nutrients);
                return vxa.a;
            }
            case 3: {
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(result);
                final MutableDoubleState hydrationImpact = this.this$0.hydrationImpact;
                // drinkId is written first so that the getDrinkId checks below see the new id.
                this.this$0.drinkId.setValue(this.nutrients);
                // Water forces an impact of 1.0 here. When no cup id is set, the block below
                // overwrites it with the listed drink's factor, if Water is in the list.
                if (kb5.g(this.this$0.getDrinkId(), "Water")) {
                    hydrationImpact.setDoubleValue(1.0);
                }
                final ArrayList<OtherDrinkModel> otherDrinkList = this.this$0.getOtherDrinkList();
                final int size = otherDrinkList.size();
                OtherDrinkModel otherDrinkModel = null;
                // Linear scan that stops at the first drink whose id passes the check against the
                // input; later entries with the same id are never used.
                for (int i = 0; i < size; i++) {
                    final OtherDrinkModel candidate = otherDrinkList.get(i);
                    if (kb5.g(candidate.getDrinkId(), this.nutrients)) {
                        otherDrinkModel = candidate;
                        break;
                    }
                }
                // Only when no cup is selected do hydration, icon and color come from the drink.
                // They fall back to 0.0 (1.0 for Water), "small_water" and "#3498db".
                if (this.this$0.getCupId().length() == 0) {
                    double hydrationFactor;
                    if (otherDrinkModel != null) {
                        hydrationFactor = otherDrinkModel.getHydrationFactor();
                    } else {
                        hydrationFactor = kb5.g(this.this$0.getDrinkId(), "Water") ? 1.0 : 0.0;
                    }
                    hydrationImpact.setDoubleValue(hydrationFactor);
                    final MutableState cupIconName = this.this$0.cupIconName;
                    String icon;
                    if (otherDrinkModel == null || (icon = otherDrinkModel.getIcon()) == null) {
                        icon = "small_water";
                    }
                    cupIconName.setValue(icon);
                    final MutableState cupColorName = this.this$0.cupColorName;
                    String color;
                    if (otherDrinkModel == null || (color = otherDrinkModel.getColor()) == null) {
                        color = "#3498db";
                    }
                    cupColorName.setValue(color);
                }
                // CupSaveAction variant 5 is started through sx.C after the fields above are
                // written, whether or not a cup id was set.
                sx.C(px0.r(this.this$0), null, null, new CupSaveAction(this.this$0, null, 5), 3);
                double caffeineValue;
                // Caffeine comes from the matched drink even when a cup is selected. For example,
                // with a cup set and an id not in the list, caffeine becomes 0.0.
                if (otherDrinkModel != null) {
                    caffeineValue = otherDrinkModel.getCaffeine_value();
                } else {
                    caffeineValue = 0.0;
                }
                this.this$0.updateCaffeineInput(caffeineValue, true);
                return vxa.a;
            }
            case 2: {
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(result);
                // Parses the input into a float amount using the water unit code from the profile
                // settings.
                final float amount = WaterGoalUpdater.parseAmountToOz(ProfileSettingsRepository.Companion.getInstance().getWaterUnitCode(), this.nutrients);
                final WaterUtils instance = WaterUtils.instance;
                // Amounts of zero or below leave every field as it was: no rescale, no amount and
                // no caffeine update.
                if (amount > 0.0f) {
                    // Rescaling only runs when nutrient text already exists. When rescaleNutrients
                    // returns null, the current text is kept.
                    if (this.this$0.getNutrientsDefinition().length() > 0) {
                        final MutableState nutrientsDefinition = this.this$0.nutrientsDefinition;
                        final String rescaled = NutrientScaler.rescaleNutrients(amount, this.this$0.getNutrientsDefinition());
                        nutrientsDefinition.setValue(rescaled == null ? this.this$0.getNutrientsDefinition() : rescaled);
                    }
                    // The float amount is widened to double when stored.
                    this.this$0.drinkAmount.setDoubleValue(amount);
                    // Caffeine is recomputed only after drinkAmount holds the new amount.
                    this.this$0.updateCaffeineInput(this.this$0.getDrinkTypeWiseCaffeineValue(), true);
                }
                return vxa.a;
            }
            case 1: {
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(result);
                this.this$0.inputCupName.setValue(this.nutrients);
                // Stores the cup name first, then calls loadDrinkData.
                this.this$0.loadDrinkData();
                return vxa.a;
            }
            case 0: {
                pb5.getCOROUTINE_SUSPENDED();
                xq2.W(result);
                // Color variant stores the input as the color name, with no lookup or check.
                this.this$0.cupColorName.setValue(this.nutrients);
                return vxa.a;
            }
        }
    }
}
