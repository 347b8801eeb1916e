/*
 * Shows the yearly premium offer in a Compose view and reacts to purchase outcomes reported
 * through onValueChanged. onCreate fetches the shared WaterViewModel and sets the root content.
 * The outer lambda applies the phone text theme, and the inner lambda hands the app data, the
 * activity, the view model and a remembered callback to YearlyOfferInitView. A purchase result
 * goes through handlePurchaseResult$default, which notifies the view model, shows a toast, flushes
 * pending premium state, starts watch sync and broadcasts a refresh. The view model must be set
 * before the content composes, because the inner lambda reads it through a throwing accessor.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.EdgeToEdge;
import com.ralvotia.waterminder.R;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.PremiumActions;
import unnamed.BooleanListener;
import unnamed.DefaultValueSupplier;
import unnamed.PhoneTheme;
import unnamed.StringResourceIds;
import unnamed.ViewIds2;
import unnamed.WaterViewModel;
import unnamed.YearlyOfferCallback;
import unnamed.YearlyOfferInitViewKt;

public final class NewYearlyOfferActivity extends PremiumActions implements BooleanListener {
    public static final int $stable;
    public ComposeView composeView;
    public WaterViewModel viewModel;
    /**
     * Holds the application object. The DefaultValueSupplier initializer creates it on the first
     * getAppData call, and later calls reuse it.
     */
    public final kotlin.Lazy appDataLazy$delegate;

    static {
        $stable = 0;
    }

    public NewYearlyOfferActivity() {
        DefaultValueSupplier appDataSupplier = new DefaultValueSupplier(4);
        appDataLazy$delegate = kotlin.LazyKt.lazy(appDataSupplier);
    }

    /**
     * Gives the lambda built in onCreate$lambda$0 a way to reach the private inner content body.
     */
    public static Unit invokeYearlyOfferContent(NewYearlyOfferActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0$0(activity, composer, changed);
    }

    public static Unit invokeThemedContent(NewYearlyOfferActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    /**
     * With mask 2, as onValueChanged passes, bit 4 is clear, so restoreFlag is 1: success shows
     * str_product_restore_successfully and failure shows str_cannot_restore_product. Only a mask
     * with bit 4 set reaches in_purchase_succeed on success, or no toast at all on failure.
     */
    public static void handlePurchaseResult$default(NewYearlyOfferActivity activity, boolean success, int mask) {
        // Bit 4 of the mask turns the restore mode off
        int restoreFlag;
        if ((mask & 4) != 0) {
            restoreFlag = 0;
        } else {
            restoreFlag = 1;
        }
        WaterViewModel currentViewModel = activity.viewModel;
        // Stays null when no message applies, which skips the toast.
        Number number = null;
        // Reads the field directly because getViewModel throws while it is unset, for example when
        // a result arrives before onCreate has assigned it.
        if (currentViewModel != null) {
            WaterViewModel viewModel = activity.getViewModel();
            viewModel.onPurchaseResult();
        }
        if (success && restoreFlag != 0) {
            number = StringResourceIds.str_product_restore_successfully;
        } else if (success) {
            number = StringResourceIds.in_purchase_succeed;
        } else if (restoreFlag != 0) {
            number = StringResourceIds.str_cannot_restore_product;
        }
        if (number != null) {
            int intValue = number.intValue();
            // A failed string lookup or toast is swallowed, so the flush, sync and broadcast below
            // still run.
            try {
                String message = activity.getString(intValue);
                WaterUtils.showToast(message);
            } catch (Exception e) {}
        }
        PremiumActions.flushPendingState();
        activity.getAppData().startWatchSync();
        // LocalBroadcastManager delivers this only to receivers registered in this process for the
        // refreshFromPremium action.
        Intent intent = new Intent("refreshFromPremium");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private static final Unit onCreate$lambda$0(NewYearlyOfferActivity activity, Composer composer, int changed) {
        // shouldExecute lets Compose skip this body through skipToGroupEnd when the flags in
        // changed show that nothing needs recomposing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1177730625, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity.onCreate.<anonymous> (NewYearlyOfferActivity.kt:36)");
            }
            // The themed child lambda is remembered under its own key, so recompositions reuse the
            // lambda that renders the offer.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(47731304, true,
                    (Function2<Object, Object, Object>) (innerComposer, innerChanged) -> invokeYearlyOfferContent(activity, (Composer) innerComposer, (Integer) innerChanged), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$0$0(NewYearlyOfferActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47731304, changed, -1,
                        "com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity.onCreate.<anonymous>.<anonymous> (NewYearlyOfferActivity.kt:37)");
            }
            WMApplication appData = activity.getAppData();
            WaterViewModel viewModel = activity.getViewModel();
            // The callback is rebuilt only when the activity instance differs or the slot is still
            // empty. Otherwise YearlyOfferInitView receives the same Function0 on every
            // recomposition.
            boolean changedInstance = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new YearlyOfferCallback(activity, 0);
                composer.updateRememberedValue(remembered);
            }
            YearlyOfferInitViewKt.YearlyOfferInitView(appData, activity, viewModel, (Function0) remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onValueChanged(boolean success) {
        // Reports every purchase outcome with mask 2, which selects the restore wording in
        // handlePurchaseResult$default.
        handlePurchaseResult$default(this, success, 2);
    }

    public final WMApplication getAppData() {
        // The first call runs the lazy initializer, and every later call returns that same object.
        return (WMApplication) appDataLazy$delegate.getValue();
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            // Throws UninitializedPropertyAccessException naming the property; the throw null
            // after it is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("composeView");
            throw null;
        }
        return composeView;
    }

    public final WaterViewModel getViewModel() {
        WaterViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The layout must contain premiumComposeView. If it is missing, findViewById gives null
        // and the later getComposeView call throws.
        setContentView(R.layout.activity_new_premium);
        View view = findViewById(ViewIds2.premiumComposeView);
        setComposeView((ComposeView) view);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        Class<WaterViewModel> modelClass = WaterViewModel.class;
        // getCanonicalName returns null for local and anonymous classes, which leads to the
        // IllegalArgumentException below.
        String className = modelClass.getCanonicalName();
        if (className != null) {
            // This key matches the one ViewModelProvider.get(Class) builds. The activity's store
            // therefore returns the same WaterViewModel for as long as the store lives, including
            // across configuration changes.
            setViewModel((WaterViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass));
            // Set only after the view model is assigned, since composing this content calls
            // getViewModel.
            getComposeView().setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1177730625, true, (Function2<Object, Object, Object>) (rootComposer, rootChanged) -> invokeThemedContent(this, (Composer) rootComposer, (Integer) rootChanged)));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    public final void setViewModel(WaterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
