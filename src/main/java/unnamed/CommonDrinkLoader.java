/*
 * Coroutine body bound to a caffeine entry view model that does one of two jobs, chosen by mode.
 * Mode 0 builds drink rows for coffee, tea and soda, each with a display name and the caffeine for
 * the model's current amount. Mode 1 sets the model's shouldShowScreen to true. create copies the
 * mode and view model into a new instance for a given continuation, and invoke runs that copy's
 * invokeSuspend.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CommonDrinkModel;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class CommonDrinkLoader extends SuspendLambda implements SuspendFunction2 {

   // 0: builds the common drink list, 1: marks the screen as shown
   public final int mode;
   public final CaffeineEntryViewModel viewModel;

   /**
    * The value argument is not used; the copy differs only in its continuation.
    */
   @Override
   public Continuation2 create(Object value, Continuation2 continuation) {
      int mode = this.mode;
      CaffeineEntryViewModel viewModel = this.viewModel;
      switch(mode) {
         case 0:
            return new CommonDrinkLoader(viewModel, continuation, 0);
         default:
            return new CommonDrinkLoader(viewModel, continuation, 1);
      }
   }

   /**
    * Mode 0 returns the built list, while mode 1 drops the result and returns the unit singleton.
    */
   @Override
   public Object invoke(Object scope, Object continuation) {
      int mode = this.mode;
      UnitSingleton unit = UnitSingleton.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation2 cont = (Continuation2) continuation;
      switch(mode) {
         case 0:
            return ((CommonDrinkLoader)this.create(coroutineScope, cont)).invokeSuspend(unit);
         default:
            ((CommonDrinkLoader)this.create(coroutineScope, cont)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public Object invokeSuspend(Object result) {
      int mode = this.mode;
      CaffeineEntryViewModel viewModel = this.viewModel;
      CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      switch(mode) {
         case 0:
            ResultKt.throwOnFailure(result);
            WMApplication appData = viewModel.getAppData();
            double amountInOz = viewModel.getAmountInOz();
            boolean decimalValue = viewModel.decimalValue;
            NumberFormat twoDigitDecimalFormat = viewModel.getTwoDigitDecimalFormat();
            // Each getClass call throws a NullPointerException if its value is null, before any
            // row is built.
            appData.getClass();
            twoDigitDecimalFormat.getClass();
            Iterable drinkNames = ListUtils2.asList(new String[]{"Coffee", "Tea", "Soda"});
            ArrayList drinks = new ArrayList(CollectionUtils.collectionSizeOrDefault(drinkNames, 10));

            for (String drinkName : (Iterable<String>) drinkNames) {
               String displayName = OtherDrinkModel.CREATOR.getDrinkNameForDisplay(drinkName, appData);
               WaterUtils waterUtils = WaterUtils.instance;
               // This is the per-drink factor times the amount in ounces, so a factor of 12.0 at 8
               // oz gives 96.0.
               double caffeineAmount = WaterUtils.getCaffeineAmount(drinkName) * amountInOz;
               String amountText;
               // When decimalValue is set, the amount goes through the two-digit format; otherwise
               // MathUtils.round turns it into a whole number.
               if (decimalValue) {
                  amountText = twoDigitDecimalFormat.format(caffeineAmount);
               } else {
                  amountText = String.valueOf(MathUtils.round(caffeineAmount));
               }

               drinks.add(new CommonDrinkModel(displayName, Objects.requireNonNull(amountText)));
            }

            return drinks;
         default:
            ResultKt.throwOnFailure(result);
            viewModel.shouldShowScreen.setValue(Boolean.TRUE);
            return UnitSingleton.INSTANCE;
      }
   }

   public CommonDrinkLoader(CaffeineEntryViewModel viewModel, Continuation2 continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.viewModel = viewModel;
   }
}
