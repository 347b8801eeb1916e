package com.ralvotia.waterminder.screen.settings.subScreens.homeScreen;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

import unnamed.ActionRunner;
import unnamed.BaseActivity;
import unnamed.ClassKey;
import unnamed.ConfigSupplier;
import unnamed.CreationExtras;
import unnamed.DateUtils3;
import unnamed.DeviceInfo;
import unnamed.DispatchReceiver;
import unnamed.EdgeToEdgeHelper;
import unnamed.HmacParametersBuilder;
import unnamed.HomeScreenComposeLambda;
import unnamed.HomeScreenSettingViews;
import unnamed.KotlinClassLookup;
import unnamed.LayoutRes;
import unnamed.Logger4;
import unnamed.PhoneTheme;
import unnamed.SettingsViewModel2;
import unnamed.UnitSingleton;
import unnamed.ViewIds2;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewModelStore;

/**
 * Home-screen settings screen built with Compose. It rebuilds on the "refreshFromPremium"
 * broadcast through refreshReceiver. appData, the compose view and viewModel are null until set,
 * and their getters throw when read before that.
 */
public final class NewHomeScreenActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public ComposeView homeScreenSettingComposeView;
    public WMApplication appData;
    public SettingsViewModel2 viewModel;
    /**
     * A single receiver object is kept in a final field, so the same instance that onCreate
     * registers is the one onDestroy unregisters.
     */
    public final DispatchReceiver refreshReceiver = new DispatchReceiver(this, 8);

    // Entry points for the compose lambda class.
    public static UnitSingleton composeRootContent(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        return onCreate$lambda$0(newHomeScreenActivity, composer, i);
    }

    public static UnitSingleton composeInnerContent(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        return onCreate$lambda$0$0(newHomeScreenActivity, composer, i);
    }

    private static final UnitSingleton onCreate$lambda$0(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(49037176, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity.onCreate.<anonymous> (NewHomeScreenActivity.kt:34)");
            }
            // The view model is fetched from the activity's own store each time this body runs. It
            // is set before the inner content calls getViewModel.
            ViewModelStore viewModelStore = newHomeScreenActivity.getViewModelStore();
            ViewModelProviderFactory defaultViewModelProviderFactory = newHomeScreenActivity.getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = newHomeScreenActivity.getDefaultViewModelCreationExtras();
            HmacParametersBuilder hmacParametersBuilder = new HmacParametersBuilder(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            ClassKey clzz = KotlinClassLookup.forClass(SettingsViewModel2.class);
            // The key becomes the prefix followed by this name, e.g.
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.SettingsViewModel2".
            String qualifiedName = ConfigSupplier.canonicalName(clzz);
            if (qualifiedName == null) {
                // With no qualified name, this returns null instead of UnitSingleton.INSTANCE, and
                // the inner content never runs.
                Logger4.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            newHomeScreenActivity.setViewModel((SettingsViewModel2) hmacParametersBuilder.getViewModel(clzz, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)));
            // Key -870202337 must match the traceEventStart key in onCreate$lambda$0$0.
            PhoneTheme.WaterMinderPhoneTextTheme(ComposableLambdaKt.rememberComposableLambda(-870202337, true, new HomeScreenComposeLambda(newHomeScreenActivity, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    private static final UnitSingleton onCreate$lambda$0$0(NewHomeScreenActivity newHomeScreenActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-870202337, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity.onCreate.<anonymous>.<anonymous> (NewHomeScreenActivity.kt:37)");
            }
            SettingsViewModel2 viewModel = newHomeScreenActivity.getViewModel();
            WMApplication appData = newHomeScreenActivity.getAppData();
            boolean changedInstance = composer.changedInstance(newHomeScreenActivity);
            Object obj = composer.rememberedValue();
            // Rebuilt only when the activity instance changes or the slot is empty, so
            // HomeScreenSettingInitView keeps receiving the same callback.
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
        return UnitSingleton.INSTANCE;
    }

    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        DateUtils3.throwUninitializedProperty("appData");
        throw null;
    }

    public final ComposeView getHomeScreenSettingComposeView() {
        ComposeView composeView = this.homeScreenSettingComposeView;
        if (composeView != null) {
            return composeView;
        }
        DateUtils3.throwUninitializedProperty("homeScreenSettingComposeView");
        throw null;
    }

    public final SettingsViewModel2 getViewModel() {
        SettingsViewModel2 settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            return settingsViewModel;
        }
        DateUtils3.throwUninitializedProperty("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enableEdgeToEdgeWithDefaults$default(this, null, null, 3);
        setContentView(LayoutRes.activity_new_home_screen);
        View viewFindViewById = findViewById(ViewIds2.homeScreenSettingComposeView);
        setHomeScreenSettingComposeView((ComposeView) viewFindViewById);
        // Must be set before setContent, because the inner content reads it through getAppData,
        // which throws while it is null.
        setAppData(WMApplication.instanceHolder.getInstatnce());
        getHomeScreenSettingComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(49037176, true, new HomeScreenComposeLambda(this, 1)));
        // Listen for the premium refresh broadcast.
        DeviceInfo broadcastManager = DeviceInfo.getInstance(this);
        // Only broadcasts whose action is exactly "refreshFromPremium" reach refreshReceiver.
        IntentFilter intentFilter = new IntentFilter("refreshFromPremium");
        broadcastManager.registerReceiver(this.refreshReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        // This pairs with the registration in onCreate and runs before super.onDestroy.
        DeviceInfo.getInstance(this).unregisterReceiver(this.refreshReceiver);
        super.onDestroy();
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setHomeScreenSettingComposeView(ComposeView composeView) {
        this.homeScreenSettingComposeView = composeView;
    }

    public final void setViewModel(SettingsViewModel2 settingsViewModel) {
        this.viewModel = settingsViewModel;
    }
}
