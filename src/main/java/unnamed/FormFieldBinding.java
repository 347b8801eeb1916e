/*
 * One-argument callback shared by three profile fields, with kind choosing the field: 0 takes an
 * Integer height, 1 takes a colour name and any other value takes an icon name.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormFieldBinding implements Function1 {
   public final int kind;
   public final ProfileViewModel viewModel;

   public FormFieldBinding(ProfileViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ProfileViewModel viewModel = this.viewModel;

      switch (kind) {
         case 0:
            int height = (Integer)value;
            // An unchanged height skips the setter, so passing the same value again writes
            // nothing.
            if (height != viewModel.getTopBarHeight()) {
               viewModel.setTopBarHeight(height);
            }

            return unit;
         case 1:
            String colorName = (String)value;
            // A null name throws NullPointerException here.
            colorName.getClass();
            WaterUtils utils = WaterUtils.instance;
            // An empty name is ignored and the bottom sheet stays open; a non-empty name is stored
            // first and then the sheet is hidden.
            if (colorName.length() > 0) {
               viewModel.setDrinkColorName(colorName);
               viewModel.hideBottomSheet();
            }

            return unit;
         default:
            String iconName = (String)value;
            iconName.getClass();
            WaterUtils utilsInstance = WaterUtils.instance;
            if (iconName.length() > 0) {
               viewModel.setDrinkIconName(iconName);
               viewModel.hideBottomSheet();
            }

            return unit;
      }
   }
}
