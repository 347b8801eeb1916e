/*
 * Hosts the lifetime-offer purchase screen. onCreate inflates the layout, finds the ComposeView,
 * gets a LifeTimeOfferViewModel from the activity's ViewModelStore, reads the shouldShowTimeText
 * extra and sets Compose content. That content runs themeContentBody, which wraps the offer in the
 * phone text theme. Inside it, lifetimeOfferContentBody passes the app data, activity, view model
 * and a close callback to LifeTimeOfferInitView. Purchase outcomes arrive through onValueChanged
 * and go to notifyPurchaseResult, which updates the view model, shows a toast, reloads purchase
 * state and broadcasts a refresh.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import com.ralvotia.waterminder.R;
import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.PremiumActions;
import unnamed.BooleanListener;
import unnamed.DefaultValueSupplier;
import unnamed.LifeTimeOfferInitViewKt;
import unnamed.LifeTimeOfferViewModel;
import unnamed.LifetimeOfferComposable;
import unnamed.PhoneTheme;
import unnamed.StringResourceIds;
import unnamed.ViewIds2;

public final class NewLifetimeOfferActivity extends PremiumActions implements BooleanListener {
   /**
    * Created through the supplier on the first getAppData call, then reused for the life of the
    * activity.
    */
   public final kotlin.Lazy appData$delegate = kotlin.LazyKt.lazy(new DefaultValueSupplier(0));
   public ComposeView composeView;
   /**
    * Copied from the launching intent in onCreate; it is false when the extra is absent.
    */
   public boolean shouldShowTimeText;
   public LifeTimeOfferViewModel viewModel;

   /**
    * Static entry points through which the composable lambda objects reach the private bodies
    * below.
    */
   public static Unit themeContent(NewLifetimeOfferActivity activity, Composer composer, int changed) {
      return themeContentBody(activity, composer, changed);
   }

   public static Unit lifetimeOfferContent(NewLifetimeOfferActivity activity, Composer composer, int changed) {
      return lifetimeOfferContentBody(activity, composer, changed);
   }

   /**
    * Bit 4 of mask picks the wording: clear means restore, set means plain purchase. For example,
    * onValueChanged passes 2, and 2 & 4 is 0, so isRestore becomes 1 and a success shows the
    * restore-success message.
    */
   public static void notifyPurchaseResult(NewLifetimeOfferActivity activity, boolean isSuccess, int mask) {
      int isRestore;
      if ((mask & 4) != 0) {
         isRestore = 0;
      } else {
         isRestore = 1;
      }

      Number messageId = null;
      // Reads the field directly because getViewModel throws while it is still unset.
      if (activity.viewModel != null) {
         LifeTimeOfferViewModel viewModel = activity.getViewModel();
         viewModel.onPurchaseResult(isSuccess);
      }

      // Pick the message that matches the purchase or restore outcome
      if (isSuccess && isRestore != 0) {
         messageId = StringResourceIds.str_product_restore_successfully;
      } else if (isSuccess) {
         messageId = StringResourceIds.in_purchase_succeed;
      } else if (isRestore != 0) {
         messageId = StringResourceIds.str_cannot_restore_product;
      }

      // messageId stays null only for a failed non-restore outcome, which shows no toast.
      if (messageId != null) {
         int stringId = messageId.intValue();
         // A failure to load or show the string is swallowed so the refresh steps below still run.
         try {
            String message = activity.getString(stringId);
            WaterUtils.showToast(message);
         } catch (Exception e) {
         }
      }

      // Pending state is flushed before purchase state is reloaded. The local broadcast with
      // action refreshFromPremium then tells in-process receivers to refresh after both steps.
      PremiumActions.flushPendingState();
      activity.getAppData().reloadPurchaseState();
      Intent intent = new Intent("refreshFromPremium");
      LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
   }

   private static final Unit themeContentBody(NewLifetimeOfferActivity activity, Composer composer, int changed) {
      // Runs the group unless the low two bits of changed equal 2 and the composer may skip; on a
      // skip, skipToGroupEnd keeps the earlier output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1505007358, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity.onCreate.<anonymous> (NewLifetimeOfferActivity.kt:38)");
         }

         // The inner lambda key 1877881317 is the same one lifetimeOfferContentBody traces under,
         // and rememberComposableLambda keeps one lambda across recompositions.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1877881317, true, new LifetimeOfferComposable(activity, 0), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lifetimeOfferContentBody(NewLifetimeOfferActivity activity, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1877881317, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity.onCreate.<anonymous>.<anonymous> (NewLifetimeOfferActivity.kt:39)");
         }

         WMApplication appData = activity.getAppData();
         LifeTimeOfferViewModel viewModel = activity.getViewModel();
         boolean changedInstance = composer.changedInstance(activity);
         Object remembered = composer.rememberedValue();
         // The close callback is rebuilt only when the activity instance has changed or nothing is
         // stored yet, so recompositions pass the same instance to LifeTimeOfferInitView.
         if (changedInstance || remembered == Composer.Companion.getEmpty()) {
            // The close button finishes the offer screen.
            remembered = (Function0<Unit>) () -> {
               activity.finish();
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(remembered);
         }

         LifeTimeOfferInitViewKt.LifeTimeOfferInitView(appData, activity, viewModel, (Function0)remembered, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final void onValueChanged(boolean isSuccess) {
      // Results that arrive before onCreate has set the view model are dropped entirely, with no
      // toast or refresh.
      if (this.viewModel != null) {
         notifyPurchaseResult(this, isSuccess, 2);
      }
   }

   public final WMApplication getAppData() {
      return (WMApplication)this.appData$delegate.getValue();
   }

   public final ComposeView getComposeView() {
      ComposeView view = this.composeView;
      if (view != null) {
         return view;
      } else {
         // Reading the view before onCreate assigns it throws
         // UninitializedPropertyAccessException.
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("composeView");
         throw null;
      }
   }

   public final boolean getShouldShowTimeText() {
      return this.shouldShowTimeText;
   }

   public final LifeTimeOfferViewModel getViewModel() {
      LifeTimeOfferViewModel model = this.viewModel;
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
      // The layout must be set before findViewById, otherwise the compose view lookup finds
      // nothing.
      this.setContentView(R.layout.activity_new_premium);
      View view = this.findViewById(ViewIds2.premiumComposeView);
      this.setComposeView((ComposeView)view);
      ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras());
      Class<LifeTimeOfferViewModel> modelClass = LifeTimeOfferViewModel.class;
      String canonicalName = modelClass.getCanonicalName();
      if (canonicalName != null) {
         // The key follows the default key scheme of ViewModelProvider, so the same model instance
         // comes back after a configuration change while the store lives.
         this.setViewModel((LifeTimeOfferViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass));
         this.shouldShowTimeText = this.getIntent().getBooleanExtra("shouldShowTimeText", false);
         // Content is set only after the view model and the flag are ready, because the
         // composables call getViewModel.
         this.getComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1505007358, true, new LifetimeOfferComposable(this, 1)));
         return;
      }
      // getCanonicalName returns null for local and anonymous classes, which cannot serve as view
      // model keys.
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
   }

   public final void setComposeView(ComposeView view) {
      this.composeView = view;
   }

   public final void setShouldShowTimeText(boolean shouldShowTimeText) {
      this.shouldShowTimeText = shouldShowTimeText;
   }

   public final void setViewModel(LifeTimeOfferViewModel model) {
      this.viewModel = model;
   }
}
