/*
 * Coroutine body that parses rawValue, rounds it to one decimal place, writes the result into a
 * copy of the onboarding UI state and then asks the view model to update the goal. It has no
 * suspension point, so it runs straight to the end and returns Unit.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class WeightRoundingCoroutine extends jaa implements SuspendFunction2 {
   public final String rawValue;
   public final OnboardingViewModel viewModel;

   public WeightRoundingCoroutine(Continuation2 continuation, OnboardingViewModel viewModel, String rawValue) {
      super(2, continuation);
      this.rawValue = rawValue;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      // Each start gets a fresh instance that carries the same view model and raw value along with
      // its own continuation.
      String rawValue = this.rawValue;
      return (Continuation2)(new WeightRoundingCoroutine(continuation, this.viewModel, rawValue));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Object result = ((WeightRoundingCoroutine)this.create((e82)scope, (Continuation2)continuation)).invokeSuspend(UnitSingleton.INSTANCE);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
      xq2.W(result);
      double parsed = CursorUtils.toDouble(this.rawValue);
      // Keep a single decimal place.
      double rounded = (new BigDecimal(parsed)).setScale(1, RoundingMode.HALF_UP).doubleValue();
      OnboardingViewModel viewModel = this.viewModel;
      ay6 uiState = viewModel.uiState;
      // Only the arguments whose bits are clear in the mask replace fields; the rest keep the
      // current state's values, and the new state is set before updateGoal runs.
      uiState.setValue(GoalProgressState.copy$default(
         (GoalProgressState)uiState.getValue(), false, 0, 0, null, null, null, 0, null, null, null, false, 0, false, null, false, false, rounded, null, 0.0, false, false, false,
         33423359
      ));
      viewModel.updateGoal(true);
      return UnitSingleton.INSTANCE;
   }
}
