package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.IngredientManageActivity;

import kotlin.jvm.functions.Function0;

/**
 * Click handler for the cup screen. Kind 0 validates and saves the cup, and any other kind opens
 * ingredient management.
 */
public final class CupSaveOrAddIngredientAction implements Function0 {
   public final int kind;
   public final View view;
   public final AddCupViewModel viewModel;
   public final PremiumActions context;
   public final boolean nutrientEditing;
   public final c44 onIntent;

   public CupSaveOrAddIngredientAction(View view, AddCupViewModel viewModel, PremiumActions context, boolean nutrientEditing, c44 onIntent, int kind) {
      this.kind = kind;
      this.view = view;
      this.viewModel = viewModel;
      this.context = context;
      this.nutrientEditing = nutrientEditing;
      this.onIntent = onIntent;
      super();
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitSingleton unit = UnitSingleton.INSTANCE;
      c44 onIntent = this.onIntent;
      boolean nutrientEditing = this.nutrientEditing;
      PremiumActions context = this.context;
      AddCupViewModel viewModel = this.viewModel;
      View view = this.view;

      switch (kind) {
         case 0:
            CustomTopBar.performHapticClick(view);
            // Throws NullPointerException at once if onIntent is null.
            onIntent.getClass();
            // An empty name is rejected before ingredients are checked, so only one error dialog
            // ever shows.
            if (viewModel.getCupInputName().length() == 0) {
               WaterUtils utils = WaterUtils.instance;
               context.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_Cup_name));
            } else if (viewModel.commonCup.getIngredients().isEmpty()) {
               WaterUtils utils = WaterUtils.instance;
               context.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.str_add_ingredient_error));
            } else {
               // The save runs in the view model's scope only after both checks pass, and
               // nutrientEditing is passed along.
               AppUtils2.launch(CacheUtils.getViewModelScope(viewModel), null, null, new SuspendTask4(viewModel, onIntent, nutrientEditing, null), 3);
            }

            return unit;
         default:
            CustomTopBar.performHapticClick(view);
            // The selected index is reset to 0 before the ingredient screen opens.
            viewModel.setSelectedIndex(0);
            Intent intent = new Intent(context, IngredientManageActivity.class);
            // IngredientManageActivity reads this flag under the key "forceNutrientEditing".
            intent.putExtra("forceNutrientEditing", nutrientEditing);
            onIntent.invoke(intent);
            return unit;
      }
   }
}
