package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Settings fragment. Hosts a ComposeView whose content reads SettingsViewModel and
 * PremiumViewModel, and listens for three broadcast actions while it exists.
 */
public final class CallbackHolder extends Fragment {
    public SettingsViewModel viewModel;

    /**
     * Reads the field directly, because getViewModel throws while viewModel is still unset.
     */
    public final boolean isViewModelReady() {
        return viewModel != null;
    }


    public WMApplication appData;

    public ComposeView settingComposeView;

    public ActivityResultLauncherCompat callBackFromDetails;

    public ActivityResultLauncherCompat callBackImportCSVActivity;

    public final RefreshReceiver refreshProfileReceiver;

    public final RefreshReceiver refreshSettingsReceiver;

    public final RefreshReceiver refreshFromPremiumReceiver;


    /**
     * Result launchers are registered in the constructor because AndroidX only allows registration
     * before the fragment is created. Registering later throws IllegalStateException.
     */
    public CallbackHolder() {

        // Both launchers use the same contract and handler class and differ only in the handler's
        // second argument.
        ActivityResultLauncherCompat h = registerForActivityResult(new ResultContract(3), new ResultHandler(CallbackHolder.this, 0));
        h.getClass();
        callBackFromDetails = h;
        ActivityResultLauncherCompat h2 = registerForActivityResult(new ResultContract(3), new ResultHandler(CallbackHolder.this, 1));
        h2.getClass();
        callBackImportCSVActivity = h2;
        // The receivers are built once per fragment, so onDestroy can unregister these exact
        // instances.
        refreshProfileReceiver = new RefreshReceiver(CallbackHolder.this, 1);
        refreshSettingsReceiver = new RefreshReceiver(CallbackHolder.this, 2);
        refreshFromPremiumReceiver = new RefreshReceiver(CallbackHolder.this, 0);
    }


    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // getClass() here only checks for null, so a null value throws NullPointerException.
        inflater.getClass();
        final View view = inflater.inflate(LayoutRes.fragment_jetpack_setting, container, false);

        FragmentActivity activity = getActivity();
        activity.getClass();
        // The host activity must implement PremiumActions, or this cast throws ClassCastException.
        final PremiumActions zk = (PremiumActions) activity;

        final WMApplication u = WMApplication.instanceHolder.getInstatnce();
        setAppData(u);

        final View sv = view.findViewById(ViewIds2.settingComposeView);
        sv.getClass();
        setSettingComposeView((ComposeView) sv);

        // The view models come from the activity's store, so they are shared with the activity and
        // outlive this fragment's view.
        final ViewModelStore store = zk.getViewModelStore();
        final ViewModelFactory factory = zk.getDefaultViewModelProviderFactory();
        CreationExtras extras = zk.getDefaultViewModelCreationExtras();
        store.getClass();
        factory.getClass();
        extras.getClass();
        final HmacParametersBuilder provider = new HmacParametersBuilder(store, factory, extras);
        final ClassKey vmKey = ClassReference.getOrCreateKotlinClass(SettingsViewModel.class);
        String vmName = ConfigSupplier.canonicalName(vmKey);
        // Only a class with no canonical name fails here. The return after the throw is reached
        // only if the helper returns.
        if (vmName == null) {
            Logger4.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // This key matches ViewModelProvider's default key, so fetching SettingsViewModel by class
        // from this activity elsewhere yields this same instance.
        setViewModel((SettingsViewModel) provider.get(vmKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(vmName)));


        // PremiumViewModel is fetched the same way but is not stored in a field. It is only handed
        // to the content lambda.
        final ViewModelStore store2 = zk.getViewModelStore();
        final ViewModelFactory factory2 = zk.getDefaultViewModelProviderFactory();
        CreationExtras extras2 = zk.getDefaultViewModelCreationExtras();
        store2.getClass();
        factory2.getClass();
        extras2.getClass();
        final HmacParametersBuilder provider2 = new HmacParametersBuilder(store2, factory2, extras2);
        final ClassKey vmKey2 = ClassReference.getOrCreateKotlinClass(PremiumViewModel.class);
        String vmName2 = ConfigSupplier.canonicalName(vmKey2);
        if (vmName2 == null) {
            Logger4.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        final PremiumViewModel premium = (PremiumViewModel) provider2.get(vmKey2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(vmName2));

        // Key 1847410693 matches the traceEventStart key in themeContentBody, so keep the two
        // equal.
        getSettingComposeView().setContent(ComposableLambdaKt.composableLambdaInstance(
                1847410693,
                true,
                new SettingsComposeBlock(CallbackHolder.this, zk, premium, 7)));


        // Each action string must equal the one its senders broadcast with. onDestroy removes
        // these receivers.
        final DeviceInfo contextCompat = DeviceInfo.getInstance(requireActivity());
        final IntentFilter rc = new IntentFilter("refresh_profileData");
        contextCompat.registerReceiver(refreshProfileReceiver, rc);

        final DeviceInfo contextCompat2 = DeviceInfo.getInstance(requireActivity());
        final IntentFilter rc2 = new IntentFilter("refreshSettingsData");
        contextCompat2.registerReceiver(refreshSettingsReceiver, rc2);

        final DeviceInfo contextCompat3 = DeviceInfo.getInstance(requireActivity());
        final IntentFilter rc3 = new IntentFilter("refreshFromPremium");
        contextCompat3.registerReceiver(refreshFromPremiumReceiver, rc3);


        return view;
    }


    @Override
    public final void onDestroy() {
        // Receivers are removed in reverse order of registration, before super.onDestroy().
        final DeviceInfo contextCompat = DeviceInfo.getInstance(requireActivity());
        contextCompat.unregisterReceiver(refreshFromPremiumReceiver);

        final DeviceInfo contextCompat2 = DeviceInfo.getInstance(requireActivity());
        contextCompat2.unregisterReceiver(refreshSettingsReceiver);

        final DeviceInfo contextCompat3 = DeviceInfo.getInstance(requireActivity());
        contextCompat3.unregisterReceiver(refreshProfileReceiver);
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // viewModel is first set in onCreateView. Without this check, a resume before that would
        // make getViewModel throw.
        if (isViewModelReady()) {
            getViewModel().reloadSettings();
            getViewModel().restartPoll();
        }
    }

    /**
     * When the field is unset, throwUninitialized raises the error. The throw null is reached only
     * if that helper returns, and then raises NullPointerException.
     */
    public final WMApplication getAppData() {
        WMApplication app = this.appData;
        if (app != null) return app;
        DateUtils3.throwUninitialized("appData");
        throw null;
    }

    public final void setAppData(WMApplication app) {
        app.getClass();
        this.appData = app;
    }

    /**
     * Same unset rule as getAppData.
     */
    public final ComposeView getSettingComposeView() {
        ComposeView composeView = this.settingComposeView;
        if (composeView != null) return composeView;
        DateUtils3.throwUninitialized("settingComposeView");
        throw null;
    }

    public final void setSettingComposeView(ComposeView composeView) {
        composeView.getClass();
        this.settingComposeView = composeView;
    }

    /**
     * Same unset rule as getAppData.
     */
    public final SettingsViewModel getViewModel() {
        SettingsViewModel model = this.viewModel;
        if (model != null) return model;
        DateUtils3.throwUninitialized("viewModel");
        throw null;
    }

    public final void setViewModel(SettingsViewModel model) {
        model.getClass();
        this.viewModel = model;
    }

    /**
     * The launchers are assigned in the constructor, so no unset check is needed.
     */
    public final ActivityResultLauncherCompat getCallBackFromDetails() {
        return callBackFromDetails;
    }

    public final void setCallBackFromDetails(ActivityResultLauncherCompat launcher) {
        launcher.getClass();
        this.callBackFromDetails = launcher;
    }

    public final ActivityResultLauncherCompat getCallBackImportCSVActivity() {
        return callBackImportCSVActivity;
    }

    public final void setCallBackImportCSVActivity(ActivityResultLauncherCompat launcher) {
        launcher.getClass();
        this.callBackImportCSVActivity = launcher;
    }

    /**
     * Static bridge that lets the lambda classes reach the private body.
     */
    public static final UnitSingleton access$ThemeContentBody(
            CallbackHolder fragment,
            PremiumActions activity,
            PremiumViewModel viewModel,
            Composer composer,
            int i
    ) {
        return themeContentBody(fragment, activity, viewModel, composer, i);
    }

    private static final UnitSingleton themeContentBody(
            CallbackHolder $this$ThemeContent,
            final PremiumActions activity,
            final PremiumViewModel premium,
            Composer composer,
            int $changed
    ) {
        // Low bits equal to 2 mean no input changed. The composer may then skip this body and keep
        // the previous output.
        if (!composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            composer.skipToGroupEnd();
            return UnitSingleton.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1847410693, $changed, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.JetpackSettingFragment.onCreateView.<anonymous> (JetpackSettingFragment.kt:59)");
        }
        final NativeAd nativeState;
        // Unboxing throws if the state holds null. Each branch opens its own replace group, so the
        // remembered ad state is dropped when the flag flips.
        if ((Boolean) $this$ThemeContent.getViewModel().adsRemoved.getValue()) {
            composer.startReplaceGroup(501093940);
            final WMApplication u = $this$ThemeContent.getAppData();
            AdPlacement adPlacement = AdPlacement.SETTINGS_NATIVE_ADS;
            adPlacement.getClass();
            final String adId = adPlacement.getAdsLiveId$app();
            // Remembered inside the group, so the loaded ad survives recomposition while the flag
            // stays the same.
            nativeState = RememberNativeAdsKt.rememberNativeAdState(u, adId, 0L, composer, 0, 4);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(501294169);
            composer.endReplaceGroup();
            nativeState = null;
        }
        final CallbackHolder callbackHolder = $this$ThemeContent;
        final NativeAd ad = nativeState;
        final ComposeBlock composeBlock = new ComposeBlock(callbackHolder, activity, premium, ad, 0);
        // Key 1985231237 matches foldableTextScaleBody's trace key. ComposeBlock's last argument
        // selects which body it runs.
        ThemeKt.WaterMinderTheme(ComposableLambdaKt.rememberComposableLambda(1985231237, true, composeBlock, composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    public static final UnitSingleton access$FoldableTextScaleBody(
            CallbackHolder fragment,
            PremiumActions activity,
            PremiumViewModel viewModel,
            NativeAd nativeAd,
            Composer composer,
            int i
    ) {
        return foldableTextScaleBody(fragment, activity, viewModel, nativeAd, composer, i);
    }

    private static final UnitSingleton foldableTextScaleBody(
            CallbackHolder $this$FoldableTextScale,
            final PremiumActions activity,
            final PremiumViewModel premium,
            final NativeAd nativeAd,
            Composer composer,
            int $changed
    ) {
        if (!composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            composer.skipToGroupEnd();
            return UnitSingleton.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1985231237, $changed, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.JetpackSettingFragment.onCreateView.<anonymous>.<anonymous> (JetpackSettingFragment.kt:71)");
        }
        final CallbackHolder callbackHolder = $this$FoldableTextScale;
        final NativeAd ad = nativeAd;
        final ComposeBlock composeBlock = new ComposeBlock(callbackHolder, activity, premium, ad, 1);
        // Key -1915233650 matches settingsInitBody's trace key.
        WindowLayoutInfoKt.FoldablePhoneTextScale(ComposableLambdaKt.rememberComposableLambda(-1915233650, true, composeBlock, composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return UnitSingleton.INSTANCE;
    }

    public static final UnitSingleton access$SettingsInitBody(
            CallbackHolder fragment,
            PremiumActions activity,
            PremiumViewModel viewModel,
            NativeAd nativeAd,
            Composer composer,
            int i
    ) {
        return settingsInitBody(fragment, activity, viewModel, nativeAd, composer, i);
    }

    private static final UnitSingleton settingsInitBody(
            final CallbackHolder $this$SettingsInit,
            final PremiumActions activity,
            final PremiumViewModel premium,
            final NativeAd nativeAd,
            Composer com_composer,
            int $changed
    ) {
        if (!com_composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            com_composer.skipToGroupEnd();
            return UnitSingleton.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1915233650, $changed, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.JetpackSettingFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (JetpackSettingFragment.kt:72)");
        }
        final Composer composer = com_composer;
        // getViewModel and getAppData throw if unset. This works only because onCreateView sets
        // both before calling setContent.
        SettingsScreen.SettingsInitView($this$SettingsInit.getViewModel(), $this$SettingsInit.getAppData(), activity, premium, $this$SettingsInit, nativeAd, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return UnitSingleton.INSTANCE;
    }
}
