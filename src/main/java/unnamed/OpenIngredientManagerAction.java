/*
 * Click handler run as a zero-argument function. It plays a haptic click on the view, records
 * index as the selection on adapter, and then builds an Intent for IngredientManageActivity
 * carrying the ingredient and the forceNutrientEditing flag. That Intent goes to onLaunch, which
 * decides how it is started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.IngredientManageActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenIngredientManagerAction implements Function0 {
    public final View view;
    public final AddCupViewModel adapter;
    public final int index;
    public final PremiumActions context;
    public final CupIngredientModel ingredient;
    public final boolean forceNutrientEditing;
    public final Function1 onLaunch;

    public OpenIngredientManagerAction(View view, AddCupViewModel adapter, int index, PremiumActions context, CupIngredientModel ingredient, boolean forceNutrientEditing, Function1 onLaunch) {
        this.view = view;
        this.adapter = adapter;
        this.index = index;
        this.context = context;
        this.ingredient = ingredient;
        this.forceNutrientEditing = forceNutrientEditing;
        this.onLaunch = onLaunch;
    }

    @Override
    public final Object invoke() {

        CustomTopBar.performHapticClick(this.view);


        // The selection is set before the Intent exists, so it stays set whatever onLaunch later
        // does.
        this.adapter.setSelectedIndex(this.index);
        Intent intent = new Intent(this.context, IngredientManageActivity.class);
        // Any reader of this Intent has to use these exact extra keys.
        intent.putExtra("ingredientsData",this.ingredient);
        intent.putExtra("forceNutrientEditing", this.forceNutrientEditing);
        this.onLaunch.invoke(intent);
        // Returns Unit.INSTANCE, as a Unit-returning Kotlin Function0 must.
        return Unit.INSTANCE;
    }


}
