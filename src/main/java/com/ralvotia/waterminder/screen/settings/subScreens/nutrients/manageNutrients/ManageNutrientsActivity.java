/*
 * Hosts a Compose screen in an activity. onCreate inflates a layout, looks up a ComposeView by an
 * id from ViewIds2, keeps it in a field and sets composable content on it. onCreate$lambda$0
 * applies PhoneTheme.WaterMinderPhoneTextTheme. onCreate$lambda$0$0 caches a back action built
 * from ActionFunction0 and a NutrientsActivityLambda callback, then hands them with the activity
 * and its Intent to ManageNutrientsComposables.ManageNutrientsScreen.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients;

import kotlin.Unit;
import androidx.activity.EdgeToEdge;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function0;

import unnamed.ActionFunction0;
import unnamed.PremiumActions;
import unnamed.ManageNutrientsComposables;
import unnamed.NutrientsActivityLambda;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class ManageNutrientsActivity extends PremiumActions {
   public static final int stable;
   /**
    * Assigned in onCreate; a null here makes getManageNutrientsComposeView throw instead of
    * returning.
    */
   public ComposeView manageNutrientsComposeView;

   static {
      stable = 0;
   }

   /**
    * Public static forwarders to the two private composable bodies, each passing the activity,
    * composer and change flags through unchanged.
    */
   public static Unit manageNutrientsScreenContent(ManageNutrientsActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0$0(activity, composer, changed);
   }

   public static Unit manageNutrientsThemedContent(ManageNutrientsActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0(activity, composer, changed);
   }

   private static final Unit onCreate$lambda$0(ManageNutrientsActivity activity, Composer composer, int changed) {
      // If changed is 2, nothing is flagged as changed and bit 0 is clear, so shouldExecute may
      // let the group be skipped. Any value whose low two bits differ from 2 makes the first
      // argument true, and the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1923980034, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity.onCreate.<anonymous> (ManageNutrientsActivity.kt:48)");
         }

         // The remembered composable lambda uses key 320420087, which is also the trace key of
         // onCreate$lambda$0$0. It is created once and reused across recompositions.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(320420087, true, new NutrientsActivityLambda(activity, 2), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit onCreate$lambda$0$0(ManageNutrientsActivity activity, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(320420087, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity.onCreate.<anonymous>.<anonymous> (ManageNutrientsActivity.kt:49)");
         }

         // The Intent is read fresh on every execution rather than remembered, so the screen gets
         // whatever getIntent() returns at that moment.
         Intent intent = activity.getIntent();
         boolean backChanged = composer.changedInstance(activity);
         Object backValue = composer.rememberedValue();
         // The cached back action is replaced only if the activity instance changed or the slot is
         // empty. A recreated activity therefore gets a new action bound to itself rather than the
         // old one.
         if (backChanged || backValue == Composer.Companion.getEmpty()) {
            backValue = new ActionFunction0(activity, 24);
            composer.updateRememberedValue(backValue);
         }

         Function0 onBack = (Function0) backValue;
         boolean callbackChanged = composer.changedInstance(activity);
         Object callbackValue = composer.rememberedValue();
         // This block reads the slot after the back action, because remembered values are consumed
         // in call order. Both blocks must keep this order for each cast below to receive the
         // object stored for it.
         if (callbackChanged || callbackValue == Composer.Companion.getEmpty()) {
            callbackValue = new NutrientsActivityLambda(activity, 0);
            composer.updateRememberedValue(callbackValue);
         }

         ManageNutrientsComposables.ManageNutrientsScreen(activity, intent, onBack, (Function2) callbackValue, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final ComposeView getManageNutrientsComposeView() {
      ComposeView view = this.manageNutrientsComposeView;
      if (view == null) {
         // Throws because the view was not set yet
         Intrinsics.throwUninitializedPropertyAccessException("manageNutrientsComposeView");
         throw null;
      }
      return view;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_manage_nutrients);
      // The view id comes from ViewIds2, not R.id, and the view must be a ComposeView or the cast
      // fails with ClassCastException.
      View view = this.findViewById(ViewIds2.manageNutrientsComposeView);
      this.setManageNutrientsComposeView((ComposeView) view);
      // setContent takes a non-remembered lambda instance under key -1923980034, the same key
      // traced by onCreate$lambda$0.
      this.getManageNutrientsComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1923980034, true, new NutrientsActivityLambda(this, 1)));
   }

   public final void setManageNutrientsComposeView(ComposeView view) {
      this.manageNutrientsComposeView = view;
   }
}
