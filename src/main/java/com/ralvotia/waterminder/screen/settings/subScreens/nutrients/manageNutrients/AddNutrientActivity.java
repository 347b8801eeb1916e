/*
 * Shows a Compose screen inside an Android activity. onCreate installs a layout, finds its
 * ComposeView, stores it in a field and gives it a composable lambda whose trace key matches
 * onCreate$lambda$0. That method wraps content in PhoneTheme.WaterMinderPhoneTextTheme.
 * onCreate$lambda$0$0 caches a back action and a second callback in the composer and passes them,
 * with the activity and its Intent, to AddNutrientView.AddNutrientScreen.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients;
import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AddNutrientBackLambda;
import unnamed.AddNutrientCallback;
import unnamed.AddNutrientView;
import unnamed.PremiumActions;
import unnamed.PhoneTheme;

public final class AddNutrientActivity extends PremiumActions {
   public static final int stable;
   /**
    * Set once in onCreate from the layout and read through getAddNutrientComposeView, which throws
    * while it is still null, so that getter must not be used before onCreate has stored the view.
    */
   public ComposeView addNutrientComposeView;

   static {
      stable = 0;
   }

   public static Unit addNutrientScreenContent(AddNutrientActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0$0(activity, composer, changed);
   }

   public static Unit addNutrientThemedContent(AddNutrientActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0(activity, composer, changed);
   }

   private static final Unit onCreate$lambda$0(AddNutrientActivity activity, Composer composer, int changed) {
      // The body runs unless the composer may skip it. With changed = 2, (changed & 3) == 2 and
      // bit 0 is clear, so shouldExecute may return false and skipToGroupEnd keeps the last
      // output. With changed = 0 or 1 the first argument is true and the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(207625596, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.AddNutrientActivity.onCreate.<anonymous> (AddNutrientActivity.kt:54)");
         }

         // The theme's content is a remembered composable lambda under key 2117270133, the same
         // key that onCreate$lambda$0$0 traces with. It is kept across recompositions instead of
         // being built again on every pass.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(2117270133, true, new AddNutrientCallback(activity, 2), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit onCreate$lambda$0$0(AddNutrientActivity activity, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2117270133, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.AddNutrientActivity.onCreate.<anonymous>.<anonymous> (AddNutrientActivity.kt:55)");
         }

         Intent intent = activity.getIntent();
         // A remembered slot is rebuilt only when the activity instance differs from the one
         // recorded last time, or when the slot is still empty. Otherwise the cached lambda is
         // reused.
         boolean backChanged = composer.changedInstance(activity);
         Object backValue = composer.rememberedValue();
         if (backChanged || backValue == Composer.Companion.getEmpty()) {
            backValue = new AddNutrientBackLambda(activity, 2);
            composer.updateRememberedValue(backValue);
         }

         Function0 onBack = (Function0) backValue;
         // rememberedValue reads slots in call order, so this second pair reads the slot after the
         // back action. Reordering or removing either block would hand each one the other's cached
         // object, and the casts would fail.
         boolean callbackChanged = composer.changedInstance(activity);
         Object callbackValue = composer.rememberedValue();
         if (callbackChanged || callbackValue == Composer.Companion.getEmpty()) {
            callbackValue = new AddNutrientCallback(activity, 1);
            composer.updateRememberedValue(callbackValue);
         }

         AddNutrientView.AddNutrientScreen(activity, intent, onBack, (Function2) callbackValue, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final ComposeView getAddNutrientComposeView() {
      ComposeView view = this.addNutrientComposeView;
      if (view == null) {
         // Throws because the view was not set yet
         Intrinsics.throwUninitializedPropertyAccessException("addNutrientComposeView");
         throw null;
      }
      return view;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      // The layout must be installed before findViewById. Without it the lookup returns null, the
      // setter stores null, and the getter on the line that follows throws
      // UninitializedPropertyAccessException.
      this.setContentView(R.layout.activity_add_nutrient);
      View view = this.findViewById(R.id.addNutrientComposeView);
      this.setAddNutrientComposeView((ComposeView) view);
      // No composer exists yet at this point, so composableLambdaInstance is used rather than a
      // remembered lambda. Key 207625596 matches the trace key in onCreate$lambda$0.
      this.getAddNutrientComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(207625596, true, new AddNutrientCallback(this, 0)));
   }

   public final void setAddNutrientComposeView(ComposeView view) {
      this.addNutrientComposeView = view;
   }
}
