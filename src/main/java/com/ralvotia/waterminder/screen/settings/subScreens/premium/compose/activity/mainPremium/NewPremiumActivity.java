/*
 * Hosts the main premium screen. onCreate inflates the shared premium layout, finds its
 * ComposeView, gets a WaterMinderViewModel from the activity's ViewModelStore and sets Compose
 * content. themeContentBody wraps the screen in the phone text theme and nests a lambda keyed
 * -758286414, which is the key premiumContentBody traces under. premiumContentBody passes the view
 * model, activity, app data and a remembered action to PremiumInitView. viewModel and
 * premiumComposeView are set in onCreate and their getters throw if read earlier, so content must
 * be set after both.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.PremiumActions;
import unnamed.DefaultValueSupplier;
import unnamed.PhoneTheme;
import unnamed.PremiumComposable;
import unnamed.PremiumInitViewKt;
import unnamed.ViewIds2;
import unnamed.WaterMinderViewModel;

public final class NewPremiumActivity extends PremiumActions {
   /**
    * Supplied lazily through the supplier built with 1 on the first getAppData call, then reused.
    */
   public final kotlin.Lazy appData$delegate = kotlin.LazyKt.lazy(new DefaultValueSupplier(1));
   public ComposeView premiumComposeView;
   public WaterMinderViewModel viewModel;

   /**
    * Static entry points through which the composable lambda objects reach the private bodies.
    */
   public static Unit premiumContent(NewPremiumActivity activity, Composer composer, int changed) {
      return premiumContentBody(activity, composer, changed);
   }

   public static Unit themeContent(NewPremiumActivity activity, Composer composer, int changed) {
      return themeContentBody(activity, composer, changed);
   }

   private static final Unit premiumContentBody(NewPremiumActivity activity, Composer composer, int changed) {
      // Executes unless the low two bits of changed equal 2 and skipping is allowed; otherwise
      // skipToGroupEnd keeps the previous output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-758286414, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.NewPremiumActivity.onCreate.<anonymous>.<anonymous> (NewPremiumActivity.kt:37)");
         }

         WaterMinderViewModel viewModel = activity.getViewModel();
         WMApplication appData = activity.getAppData();
         boolean changedInstance = composer.changedInstance(activity);
         Object remembered = composer.rememberedValue();
         Object action;
         // The ActionRunner built with the activity and 5 is created only when the activity
         // instance has changed or nothing is stored yet, so PremiumInitView gets a stable
         // callback across recompositions.
         if (changedInstance || remembered == Composer.Companion.getEmpty()) {
            action = new ActionRunner(activity, 5);
            composer.updateRememberedValue(action);
            remembered = action;
         }

         PremiumInitViewKt.PremiumInitView(viewModel, activity, appData, (Function0)remembered, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }

   private static final Unit themeContentBody(NewPremiumActivity activity, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1615213429, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.NewPremiumActivity.onCreate.<anonymous> (NewPremiumActivity.kt:36)");
         }

         // rememberComposableLambda keeps the same inner lambda across recompositions of the
         // theme.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-758286414, true, new PremiumComposable(activity, 1), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final WMApplication getAppData() {
      return (WMApplication)this.appData$delegate.getValue();
   }

   public final ComposeView getPremiumComposeView() {
      ComposeView view = this.premiumComposeView;
      if (view != null) {
         return view;
      } else {
         // Thrown when the view is read before onCreate assigns it.
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("premiumComposeView");
         throw null;
      }
   }

   public final WaterMinderViewModel getViewModel() {
      WaterMinderViewModel model = this.viewModel;
      if (model != null) {
         return model;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      // Same layout as the lifetime offer screen; it must be set before findViewById looks up the
      // compose view.
      this.setContentView(R.layout.activity_new_premium);
      View view = this.findViewById(ViewIds2.premiumComposeView);
      this.setPremiumComposeView((ComposeView)view);
      ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras());
      Class<WaterMinderViewModel> modelClass = WaterMinderViewModel.class;
      String canonicalName = modelClass.getCanonicalName();
      if (canonicalName != null) {
         // The key follows the default key scheme of ViewModelProvider, so the model survives
         // configuration changes while the store lives.
         this.setViewModel((WaterMinderViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass));
         // Set after the view model is assigned, since premiumContentBody calls getViewModel.
         this.getPremiumComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1615213429, true, new PremiumComposable(this, 0)));
         return;
      }
      // Reached when getCanonicalName returns null, as it does for local and anonymous classes.
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
   }

   public final void setPremiumComposeView(ComposeView view) {
      this.premiumComposeView = view;
   }

   public final void setViewModel(WaterMinderViewModel model) {
      this.viewModel = model;
   }
}
