/*
 * Click handler for the multi-ingredient cup screen with two behaviours chosen by kind: 0
 * validates and saves the cup, and any other value opens the ingredient manager. Both start with a
 * haptic click and both report back through onIntent, which receives the view after a save and an
 * Intent otherwise, so its argument type depends on kind.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.IngredientManageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CupSaveOrAddIngredientAction implements Function0 {
   public final int kind;
   public final View view;
   public final AddCupViewModel viewModel;
   public final PremiumActions context;
   public final boolean nutrientEditing;
   public final Function1 onIntent;

   public CupSaveOrAddIngredientAction(View view, AddCupViewModel viewModel, PremiumActions context, boolean nutrientEditing, Function1 onIntent, int kind) {
      super();
      this.kind = kind;
      this.view = view;
      this.viewModel = viewModel;
      this.context = context;
      this.nutrientEditing = nutrientEditing;
      this.onIntent = onIntent;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Function1 onIntent = this.onIntent;
      boolean nutrientEditing = this.nutrientEditing;
      PremiumActions context = this.context;
      AddCupViewModel viewModel = this.viewModel;
      View view = this.view;

      switch (kind) {
         case 0:
            CustomTopBar.performHapticClick(view);
            // getClass() throws NullPointerException when onIntent is null, before anything is
            // validated.
            onIntent.getClass();
            // The name is checked before the ingredients, so with both missing only the name error
            // appears; a failed check shows a dialog and saves nothing.
            if (viewModel.getCupInputName().length() == 0) {
               WaterUtils utils = WaterUtils.instance;
               context.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_Cup_name));
            } else if (viewModel.getCommonCupObj().getIngredients().isEmpty()) {
               WaterUtils utils = WaterUtils.instance;
               context.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.str_add_ingredient_error));
            } else {
               // The save runs in the view model's scope only after both checks pass; for a save
               // the flag is the editor's edit mode, and onIntent gets the view once it is saved.
               viewModel.saveMultiIngredientCup(context, nutrientEditing, () -> { onIntent.invoke(view); return unit; });
            }

            return unit;
         default:
            CustomTopBar.performHapticClick(view);
            viewModel.setSelectedIndex(0);
            // The Intent is passed to onIntent instead of being started here, so launching it is
            // left to that callback; the extra carries nutrientEditing under
            // "forceNutrientEditing".
            Intent intent = new Intent(context, IngredientManageActivity.class);
            intent.putExtra("forceNutrientEditing", nutrientEditing);
            onIntent.invoke(intent);
            return unit;
      }
   }
}
