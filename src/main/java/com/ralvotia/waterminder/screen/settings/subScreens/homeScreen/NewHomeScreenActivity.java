/*
 * Hosts the home screen settings in a ComposeView and keeps a broadcast receiver registered from
 * onCreate until onDestroy. onCreate inflates the layout, finds the ComposeView, stores the
 * application singleton and sets the root compose content. It then registers refreshReceiver with
 * LocalBroadcastManager for the refreshFromPremium action, and onDestroy unregisters it. The root
 * body gets the HomeScreenSettingsViewModel from the activity's store and applies the phone text
 * theme. The inner body passes the view model, the application object, this activity and a
 * remembered callback to HomeScreenSettingViews.HomeScreenSettingInitView.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.homeScreen;

import kotlin.jvm.functions.Function2;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PremiumActions;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.DispatchReceiver;
import unnamed.HomeScreenComposeLambda;
import unnamed.HomeScreenSettingViews;
import unnamed.PhoneTheme;
import unnamed.HomeScreenSettingsViewModel;
import unnamed.ViewIds2;

public final class NewHomeScreenActivity extends PremiumActions {
    public static final int INITIAL_VALUE = 0;
    public ComposeView homeScreenSettingComposeView;
    public WMApplication appData;
    public HomeScreenSettingsViewModel viewModel;
    /**
     * Created with the activity and held in a final field, so the instance registered in onCreate
     * is the same one unregistered in onDestroy; a different instance would not be removed.
     */
    public final DispatchReceiver refreshReceiver = new DispatchReceiver(this, 8);

    // Entry points for the compose lambda class.
    public static Unit invokeRootContent(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        return onCreate$lambda$0(newHomeScreenActivity, composer, i);
    }

    public static Unit invokeInnerContent(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        return onCreate$lambda$0$0(newHomeScreenActivity, composer, i);
    }

    /**
     * Root composable body. It runs when (i & 3) != 2; with i = 2 and nothing invalidated, the
     * composer may skip to the group end.
     */
    private static final Unit onCreate$lambda$0(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(49037176, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity.onCreate.<anonymous> (NewHomeScreenActivity.kt:34)");
            }
            // The view model is fetched from the activity's own store each time this body runs. It
            // is set before the inner content calls getViewModel.
            // Default-key lookup in the activity's store, as ViewModelProvider.get(Class) does.
            newHomeScreenActivity.setViewModel(new ViewModelProvider(newHomeScreenActivity).get(HomeScreenSettingsViewModel.class));
            // The inner lambda is remembered under key -870202337, the same key the inner body
            // traces, so it survives recompositions.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-870202337, true, new HomeScreenComposeLambda(newHomeScreenActivity, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Inner body with the same skip rule: it runs when (i & 3) != 2.
     */
    private static final Unit onCreate$lambda$0$0(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-870202337, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity.onCreate.<anonymous>.<anonymous> (NewHomeScreenActivity.kt:37)");
            }
            HomeScreenSettingsViewModel viewModel = newHomeScreenActivity.getViewModel();
            WMApplication appData = newHomeScreenActivity.getAppData();
            // ActionRunner is kept in the composition and rebuilt only when the activity instance
            // changes or nothing is stored yet (the Empty marker on first composition).
            boolean changedInstance = composer.changedInstance(newHomeScreenActivity);
            Object obj = composer.rememberedValue();
            if (changedInstance || obj == Composer.Companion.getEmpty()) {
                obj = new ActionRunner(newHomeScreenActivity, 2);
                composer.updateRememberedValue(obj);
            }
            HomeScreenSettingViews.HomeScreenSettingInitView(viewModel, appData, newHomeScreenActivity, (Function0) obj, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Like the two getters below, it throws UninitializedPropertyAccessException naming the field
     * while it is null; the throw null is never reached.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final ComposeView getHomeScreenSettingComposeView() {
        ComposeView composeView = this.homeScreenSettingComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeScreenSettingComposeView");
        throw null;
    }

    public final HomeScreenSettingsViewModel getViewModel() {
        HomeScreenSettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            return settingsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_home_screen);
        // The layout must be inflated before the lookup; otherwise the field holds null and
        // getHomeScreenSettingComposeView throws two lines later.
        setHomeScreenSettingComposeView((ComposeView) findViewById(ViewIds2.homeScreenSettingComposeView));
        // Stored before setContent, since the inner body reads it through the throwing getter.
        setAppData(WMApplication.instanceHolder.getInstatnce());
        getHomeScreenSettingComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(49037176, true, new HomeScreenComposeLambda(this, 1)));
        // Listen for the premium refresh broadcast.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("refreshFromPremium");
        broadcastManager.registerReceiver(this.refreshReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in onCreate;
        // otherwise the manager would keep holding the receiver after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
        super.onDestroy();
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setHomeScreenSettingComposeView(ComposeView composeView) {
        this.homeScreenSettingComposeView = composeView;
    }

    public final void setViewModel(HomeScreenSettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }
}
