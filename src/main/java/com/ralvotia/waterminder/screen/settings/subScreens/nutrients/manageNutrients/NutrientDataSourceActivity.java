/*
 * Shows a Compose screen in an activity and returns its outcome to the caller. onCreate sets a
 * layout, stores the ComposeView found in it and sets content that calls onCreate$lambda$0. That
 * method wraps onCreate$lambda$0$0 in PhoneTheme.WaterMinderPhoneTextTheme. The inner method
 * caches a back action and a result callback, then passes them with the activity and its Intent to
 * NutrientDataSourceInitViewKt.NutrientDataSourceScreen. The callback sets the activity result and
 * finishes the activity.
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
import unnamed.NutrientDataSourceInitViewKt;
import unnamed.PhoneTheme;
import unnamed.ViewIds2;

public final class NutrientDataSourceActivity extends PremiumActions {
   public static final int stable;
   /**
    * Filled in by onCreate. Code reading it through the getter before then gets an
    * UninitializedPropertyAccessException rather than null.
    */
   public ComposeView nutrientDataSourceComposeView;

   static {
      stable = 0;
   }

   public static Unit nutrientDataSourceScreenContent(NutrientDataSourceActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0$0(activity, composer, changed);
   }

   public static Unit nutrientDataSourceThemedContent(NutrientDataSourceActivity activity, Composer composer, int changed) {
      return onCreate$lambda$0(activity, composer, changed);
   }

   private static final Unit onCreate$lambda$0(NutrientDataSourceActivity activity, Composer composer, int changed) {
      // For example, changed = 2 gives (2 & 3) == 2 and bit 0 clear, so the composer may skip to
      // the group end. changed = 0 or 1 always runs the body.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-241593988, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity.onCreate.<anonymous> (NutrientDataSourceActivity.kt:64)");
         }

         // The content lambda calls onCreate$lambda$0$0 directly and is remembered under key
         // -1046100299, matching that method's trace key. Both calls receive the composer and
         // flags passed in, not the outer ones.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1046100299, true, (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$0$0(activity, c, ch), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit onCreate$lambda$0$0(NutrientDataSourceActivity activity, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1046100299, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity.onCreate.<anonymous>.<anonymous> (NutrientDataSourceActivity.kt:65)");
         }

         Intent intent = activity.getIntent();
         // The back action is cached until the activity instance changes or the slot is empty.
         // Recompositions on the same activity keep the same object.
         boolean backChanged = composer.changedInstance(activity);
         Object backValue = composer.rememberedValue();
         if (backChanged || backValue == Composer.Companion.getEmpty()) {
            backValue = new ActionRunner(activity, 14);
            composer.updateRememberedValue(backValue);
         }

         Function0 onBack = (Function0) backValue;
         boolean callbackChanged = composer.changedInstance(activity);
         // This slot is read after the back action's slot, since remembered values come back in
         // call order. Swapping the two blocks would give each cast the wrong object.
         Object callbackValue = composer.rememberedValue();
         if (callbackChanged || callbackValue == Composer.Companion.getEmpty()) {
            // Called by the screen with a result code and a data Intent. The result is set before
            // finish() so it is in place when the activity closes and goes back to whatever
            // started it.
            callbackValue = (Function2<Integer, Intent, Unit>) (resultCode, data) -> {
               activity.setResult(resultCode, data);
               activity.finish();
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(callbackValue);
         }

         // The two Function2 and Function0 casts depend on the remembered slots holding exactly
         // the objects stored above.
         NutrientDataSourceInitViewKt.NutrientDataSourceScreen(activity, intent, onBack, (Function2) callbackValue, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final ComposeView getNutrientDataSourceComposeView() {
      ComposeView view = this.nutrientDataSourceComposeView;
      if (view == null) {
         // Throws because the view was not set yet
         Intrinsics.throwUninitializedPropertyAccessException("nutrientDataSourceComposeView");
         throw null;
      }
      return view;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge-to-edge is turned on after super.onCreate and before the layout is set.
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_nutrient_data_source);
      // setContentView must come first; otherwise this lookup returns null and the getter on the
      // line after next throws.
      View view = this.findViewById(ViewIds2.nutrientDataSourceComposeView);
      this.setNutrientDataSourceComposeView((ComposeView) view);
      // This lambda runs onCreate$lambda$0 with this activity. Key -241593988 is the same one that
      // method traces with.
      this.getNutrientDataSourceComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-241593988, true, (Function2<Composer, Integer, Unit>) (c, ch) -> onCreate$lambda$0(this, c, ch)));
   }

   public final void setNutrientDataSourceComposeView(ComposeView view) {
      this.nutrientDataSourceComposeView = view;
   }
}
