/*
 * Click handler that first plays haptic feedback on the view and then runs the hydrate button
 * action with code 5 on the activity, returning the Unit singleton.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.screen.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0 {
   public final int kind;
   public final MainActivity activity;
   public final View view;
   public final HydrateButtonState state;

   public HapticClickAction(MainActivity activity, View view, HydrateButtonState state, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.view = view;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      UnitSingleton unit = UnitSingleton.INSTANCE;
      // Both kinds run the same two steps in the same order, so kind does not change the outcome;
      // haptic feedback always comes before the state action.
      switch(this.kind) {
      case 0:
         this.activity.hapticPerform(this.view);
         HydrateButtonState.perform(this.state, this.activity, 5);
         return unit;
      default:
         this.activity.hapticPerform(this.view);
         HydrateButtonState.perform(this.state, this.activity, 5);
         return unit;
      }
   }
}
