/*
 * Hosts a Compose screen in an activity. onCreate sets a layout, stores its ComposeView and gives
 * it content built from NutrientSourceDetailsLambda under a key matching onCreate$lambda$0. That
 * method applies PhoneTheme.WaterMinderPhoneTextTheme. onCreate$lambda$0$0 caches a back action
 * from ActionRunner and a NutrientSourceDetailsLambda callback, then passes them with the activity
 * and its Intent to NutrientSourceDetailsViewKt.NutrientSourceDetailsScreen.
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

import unnamed.ActionRunner;
import unnamed.PremiumActions;
import unnamed.NutrientSourceDetailsLambda;
import unnamed.NutrientSourceDetailsViewKt;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class NutrientSourceDetailsActivity extends PremiumActions {
   public static final int stable;
   /**
    * Holds the view found in onCreate. The getter refuses a null value, so the field must be set
    * before the view is used.
    */
   public ComposeView nutrientSourceDetailsComposeView;

   static {
      stable = 0;
   }

   /**
    * Public static entry points that forward straight to the private composable bodies with the
    * same arguments.
    */
   public static Unit nutrientSourceDetailsScreenContent(NutrientSourceDetailsActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0$0(activity, composer, changed);
   }

   public static Unit nutrientSourceDetailsThemedContent(NutrientSourceDetailsActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0(activity, composer, changed);
   }

   private static final Unit onCreate$lambda$0(NutrientSourceDetailsActivity activity, Composer composer, int changed) {
      // With changed = 2, both low bits say nothing changed and bit 0 is clear, so the body may be
      // skipped. Any other pattern in the low two bits runs it.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-189683508, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientSourceDetailsActivity.onCreate.<anonymous> (NutrientSourceDetailsActivity.kt:47)");
         }

         // The themed content is remembered under key -45789371, which is also the trace key used
         // by onCreate$lambda$0$0.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-45789371, true, new NutrientSourceDetailsLambda(activity, 1), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit onCreate$lambda$0$0(NutrientSourceDetailsActivity activity, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-45789371, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientSourceDetailsActivity.onCreate.<anonymous>.<anonymous> (NutrientSourceDetailsActivity.kt:48)");
         }

         Intent intent = activity.getIntent();
         // The back action is reused across recompositions and rebuilt only for a different
         // activity instance or an empty slot.
         boolean backChanged = composer.changedInstance(activity);
         Object backValue = composer.rememberedValue();
         if (backChanged || backValue == Composer.Companion.getEmpty()) {
            backValue = new ActionRunner(activity, 20);
            composer.updateRememberedValue(backValue);
         }

         Function0 onBack = (Function0) backValue;
         boolean callbackChanged = composer.changedInstance(activity);
         // The second remembered slot is read in call order after the first. Keeping both blocks
         // in this order keeps each cast matched to the object stored for it.
         Object callbackValue = composer.rememberedValue();
         if (callbackChanged || callbackValue == Composer.Companion.getEmpty()) {
            callbackValue = new NutrientSourceDetailsLambda(activity, 0);
            composer.updateRememberedValue(callbackValue);
         }

         // The Intent read above is passed straight through and is never cached, unlike the two
         // callbacks.
         NutrientSourceDetailsViewKt.NutrientSourceDetailsScreen(activity, intent, onBack, (Function2) callbackValue, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final ComposeView getNutrientSourceDetailsComposeView() {
      ComposeView view = this.nutrientSourceDetailsComposeView;
      if (view == null) {
         // Throws because the view was not set yet
         Intrinsics.throwUninitializedPropertyAccessException("nutrientSourceDetailsComposeView");
         throw null;
      }
      return view;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_nutrient_source_details);
      // A missing view yields null, which the setter stores and the getter then rejects. A view
      // that is not a ComposeView fails the cast.
      View view = this.findViewById(ViewIds2.nutrientSourceDetailsComposeView);
      this.setNutrientSourceDetailsComposeView((ComposeView) view);
      // The content is a plain lambda instance, since no composer exists yet, under key -189683508
      // to match onCreate$lambda$0's trace.
      this.getNutrientSourceDetailsComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-189683508, true, new NutrientSourceDetailsLambda(this, 2)));
   }

   public final void setNutrientSourceDetailsComposeView(ComposeView view) {
      this.nutrientSourceDetailsComposeView = view;
   }
}
