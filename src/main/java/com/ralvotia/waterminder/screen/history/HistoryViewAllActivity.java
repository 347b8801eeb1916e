/*
 * Shows the full history list of water logs, read from a WaterLogsViewModel and rendered with
 * Compose. onCreate builds the view model from two intent flags, sets the Compose content and
 * registers a local broadcast receiver for "refresh_history_all". The content function wraps the
 * list in the phone text theme. The inner function passes four callbacks to
 * HistoryViewAllInitView: finish with a result, a second activity action, edit a log and load a
 * day's ad. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.ralvotia.waterminder.screen.history;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

import kotlin.Unit;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ActionFunction0;
import unnamed.BackCallbackHandler;
import unnamed.PremiumActions;
import unnamed.DispatchReceiver;
import unnamed.HistoryLogItemsKt;
import unnamed.HistoryViewAllInitViewKt;
import unnamed.HistoryViewAllViewModelFactory;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ralvotia.waterminder.R;
import kotlin.jvm.functions.Function2;
import unnamed.PhoneTheme;
import unnamed.ReferenceInvoker;
import unnamed.RefreshTarget;
import unnamed.ViewIds2;
import unnamed.WaterLogsViewModel;

public final class HistoryViewAllActivity extends PremiumActions {
   public static final int defaultValue;
   public WaterLogsViewModel viewModel;
   /**
    * Registered for "refresh_history_all" in onCreate and unregistered in onDestroy, so it only
    * receives while the activity exists.
    */
   public final DispatchReceiver refreshReceiver = new DispatchReceiver(this, 4);

   static {
      defaultValue = 0;
   }

   /**
    * Forwards to renderContent, keeping the lambda entry point under its generated name.
    */
   public static Unit onCreate$lambda$4$lambda$3(HistoryViewAllActivity activity, WMApplication application, Composer composer, int changed) {
      return renderContent(activity, application, composer, changed);
   }

   private static final Unit renderContent(HistoryViewAllActivity activity, WMApplication application, Composer composer, int changed) {
      // The composer skips this body when the low two bits of changed equal 2, meaning the inputs
      // are reported unchanged, and skipping is allowed. In that case skipToGroupEnd keeps the
      // slot table aligned.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the composable lambda key used in onCreate, so traces line up
            // with that lambda.
            ComposerKt.traceEventStart(2058253873, changed, -1, "com.ralvotia.waterminder.screen.history.HistoryViewAllActivity.onCreate.<anonymous> (HistoryViewAllActivity.kt:47)");
         }

         // Everything inside renderViewModelContent is drawn inside this theme, and its lambda is
         // remembered under its own key so recompositions reuse it.
         PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1179945174, true, (Function2<Composer, Integer, Unit>) (c, ch) -> renderViewModelContent(activity, application, c, ch), composer, 54), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Forwards to renderViewModelContent under the generated lambda name.
    */
   public static Unit onCreate$lambda$4$lambda$3$lambda$2(HistoryViewAllActivity activity, WMApplication application, Composer composer, int changed) {
      return renderViewModelContent(activity, application, composer, changed);
   }

   private static final Unit renderViewModelContent(HistoryViewAllActivity activity, WMApplication application, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1179945174, changed, -1, "com.ralvotia.waterminder.screen.history.HistoryViewAllActivity.onCreate.<anonymous>.<anonymous> (HistoryViewAllActivity.kt:48)");
         }

         // viewModel is only assigned in onCreate before setContent, so reaching null here means
         // composition ran before that assignment.
         WaterLogsViewModel viewModel = activity.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         // Each callback is cached in the composer and rebuilt only when the activity instance
         // changes or nothing is stored yet. This gives recompositions stable lambdas. The four
         // rememberedValue reads are matched to slots by position, so their order must not change.
         boolean finishChanged = composer.changedInstance(activity);
         Object finishRemembered = composer.rememberedValue();
         if (finishChanged || finishRemembered == Composer.Companion.getEmpty()) {
            // A bound reference to this activity's finishWithResult method, invoked when the list
            // asks to close.
            finishRemembered = new ReferenceInvoker(0, activity, HistoryViewAllActivity.class, "finishWithResult", "finishWithResult()V", 0, 6);
            composer.updateRememberedValue(finishRemembered);
         }

         Function0 finishAction = (Function0)finishRemembered;
         boolean secondChanged = composer.changedInstance(activity);
         Object secondRemembered = composer.rememberedValue();
         if (secondChanged || secondRemembered == Composer.Companion.getEmpty()) {
            secondRemembered = new ActionFunction0(activity, 13);
            composer.updateRememberedValue(secondRemembered);
         }

         Function0 secondAction = (Function0)secondRemembered;
         boolean editChanged = composer.changedInstance(activity);
         Object editRemembered = composer.rememberedValue();
         if (editChanged || editRemembered == Composer.Companion.getEmpty()) {
            editRemembered = (Function1<Water, Unit>) water -> {
               activity.editLog(water);
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(editRemembered);
         }

         // Requests the native ad under a day's title; the remembered slot follows the edit slot.
         boolean adChanged = composer.changedInstance(activity);
         Object adRemembered = composer.rememberedValue();
         if (adChanged || adRemembered == Composer.Companion.getEmpty()) {
            // dayKey identifies the day whose ad slot is being filled.
            adRemembered = (Function1<String, Unit>) dayKey -> {
               HistoryLogItemsKt.loadHistoryDayAd(activity, viewModel, dayKey);
               return Unit.INSTANCE;
            };
            composer.updateRememberedValue(adRemembered);
         }

         // The edit and ad callbacks are passed as the remembered objects, so a recomposition with
         // the same activity hands over the same instances.
         HistoryViewAllInitViewKt.HistoryViewAllInitView(activity, application, viewModel, false, null, finishAction, secondAction, (Function1<Water, Unit>)editRemembered, (Function1<String, Unit>)adRemembered, composer, 3072, 16);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_history_view_all);
      final WMApplication app = WMApplication.instanceHolder.getInstatnce();
      // Both flags default to false when the intent lacks them, and the factory receives them to
      // build the view model.
      HistoryViewAllViewModelFactory factory = new HistoryViewAllViewModelFactory(app, this.getIntent().getBooleanExtra("isViewAll", false), this.getIntent().getBooleanExtra("isCaffeine", false));
      // The provider is scoped to this activity, so a configuration change gets the existing view
      // model back instead of a new one.
      this.viewModel = new ViewModelProvider(this, factory).get(WaterLogsViewModel.class);
      ((ComposeView)this.findViewById(ViewIds2.historyViewAllComposeView)).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(2058253873, true, (Function2<Composer, Integer, Unit>) (c, ch) -> renderContent(this, app, c, ch)));
      LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshReceiver, new IntentFilter("refresh_history_all"));
      // Registered with this activity as lifecycle owner, so the callback is dropped automatically
      // when the activity is destroyed.
      this.getOnBackPressedDispatcher().addCallback(this, new BackCallbackHandler(3, false, this));
   }

   /** Opens a log of the list for editing; the log screen refreshes this list when it closes. */
   public final void editLog(Water water) {
      editLog2(water, RefreshTarget.HistoryViewAll);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Pairs with the registration in onCreate, so the receiver is not left registered after the
      // activity is gone.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
   }
}
