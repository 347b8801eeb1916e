/*
 * Shows the settings screen as a fragment whose view is a single ComposeView with Compose content.
 * onCreateView inflates the layout, casts the host activity to PremiumActions and takes
 * SettingsViewModel and PremiumViewModel from the activity's store. It then sets content that
 * nests the app theme, a foldable text scale wrapper and SettingsScreen.SettingsInitView, each
 * through its own static body method. Three local broadcasts, two activity-result launchers and
 * onResume all end in reloadSettings on the shared view model, and each of these paths first
 * checks that the view model is set. The receivers registered in onCreateView are unregistered in
 * onDestroy.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackHolder extends Fragment {
    /**
     * Set once in onCreateView. Until then getViewModel throws, which is why every reload path
     * first checks isViewModelReady.
     */
    public SettingsViewModel viewModel;

    /**
     * Reads the field directly rather than calling getViewModel, so a callback that runs before
     * onCreateView gets false instead of an exception.
     */
    public final boolean isViewModelReady() {
        return viewModel != null;
    }


    /**
     * Process-wide application object from WMApplication.instanceHolder. It is passed on to the
     * native ad state and to the settings screen.
     */
    public WMApplication appData;

    /**
     * Found in the inflated layout in onCreateView; getSettingComposeView throws if it is read
     * before then.
     */
    public ComposeView settingComposeView;

    public ActivityResultLauncher<Intent> callBackFromDetails;

    public ActivityResultLauncher<Intent> callBackImportCSVActivity;

    public final BroadcastReceiver refreshProfileReceiver;

    public final BroadcastReceiver refreshSettingsReceiver;

    public final BroadcastReceiver refreshFromPremiumReceiver;


    public CallbackHolder() {

        // Both launchers use the same contract: whatever a detail screen or the CSV import
        // changed, the settings are read again when it returns.
        callBackFromDetails = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> reloadIfReady());
        // Both registrations sit in the constructor because the Fragment API accepts
        // registerForActivityResult only before the fragment is created; a later call throws
        // IllegalStateException.
        callBackImportCSVActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> reloadIfReady());
        // The receivers are built once per fragment, so onDestroy can unregister these exact
        // instances. A profile or settings change reloads the rows; a purchase also re-reads
        // whether ads are removed.
        refreshProfileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadIfReady();
            }
        };
        refreshSettingsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadIfReady();
            }
        };
        refreshFromPremiumReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isViewModelReady()) {
                    // adsRemoved becomes true only when the ads variant is exactly 1 and
                    // REMOVE_ADS is not locked. Variant 1 with the feature unlocked gives true;
                    // variant 0, or a locked feature, gives false.
                    getViewModel().getAdsRemoved().setValue(AppPreferences.instance.getAdsVariant() == 1L && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS));
                }
                reloadIfReady();
            }
        };
    }

    /** Reads the settings again, once the view model exists. */
    private void reloadIfReady() {
        if (isViewModelReady()) {
            getViewModel().reloadSettings();
        }
    }


    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // getClass serves as a null check: a null inflater fails here with NullPointerException
        // before anything is inflated.
        inflater.getClass();
        final View view = inflater.inflate(R.layout.fragment_jetpack_setting, container, false);

        FragmentActivity activity = getActivity();
        activity.getClass();
        // The host activity must implement PremiumActions, or this cast throws ClassCastException.
        // The same object is the ViewModelStoreOwner below and is handed to the screen.
        final PremiumActions zk = (PremiumActions) activity;

        final WMApplication u = WMApplication.instanceHolder.getInstatnce();
        setAppData(u);

        // Fails with NullPointerException if the inflated layout lacks this id, before the field
        // is set.
        final View sv = view.findViewById(ViewIds2.settingComposeView);
        sv.getClass();
        setSettingComposeView((ComposeView) sv);

        // The view models come from the activity's store, so they are shared with the activity and
        // outlive this fragment's view. The default key means fetching SettingsViewModel by class
        // from this activity elsewhere yields this same instance.
        setViewModel(new ViewModelProvider(zk).get(SettingsViewModel.class));
        final PremiumViewModel premium = new ViewModelProvider(zk).get(PremiumViewModel.class);

        // The root composable only forwards to themeContentBody. Each time it recomposes, it reads
        // the view model, app data and ad state again through the fragment's getters.
        getSettingComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(
                1847410693,
                true,
                new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer, Integer changed) {
                        return access$ThemeContentBody(CallbackHolder.this, zk, premium, composer, changed);
                    }
                }));


        // requireActivity throws IllegalStateException if the fragment is not attached.
        // Registration uses the local broadcast manager, so only senders in this process using the
        // same action strings reach these receivers.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        broadcastManager.registerReceiver(refreshProfileReceiver, new IntentFilter("refresh_profileData"));
        broadcastManager.registerReceiver(refreshSettingsReceiver, new IntentFilter("refreshSettingsData"));
        broadcastManager.registerReceiver(refreshFromPremiumReceiver, new IntentFilter("refreshFromPremium"));


        return view;
    }


    @Override
    public final void onDestroy() {
        // The same three receiver instances registered in onCreateView are removed here, before
        // super.onDestroy runs.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        broadcastManager.unregisterReceiver(refreshFromPremiumReceiver);
        broadcastManager.unregisterReceiver(refreshSettingsReceiver);
        broadcastManager.unregisterReceiver(refreshProfileReceiver);
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // On every return to the foreground, the settings are read again and polling is restarted.
        // The guard stops getViewModel from throwing if no view has been created.
        if (isViewModelReady()) {
            getViewModel().reloadSettings();
            getViewModel().restartPoll();
        }
    }

    /**
     * Late-initialized property: reading it before setAppData throws
     * UninitializedPropertyAccessException naming "appData". The final throw is never reached,
     * because the call before it always throws.
     */
    public final WMApplication getAppData() {
        WMApplication app = this.appData;
        if (app != null) return app;
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    /**
     * getClass rejects null with NullPointerException, so a set field is never null. The other
     * setters below follow the same rule.
     */
    public final void setAppData(WMApplication app) {
        app.getClass();
        this.appData = app;
    }

    public final ComposeView getSettingComposeView() {
        ComposeView composeView = this.settingComposeView;
        if (composeView != null) return composeView;
        Intrinsics.throwUninitializedPropertyAccessException("settingComposeView");
        throw null;
    }

    public final void setSettingComposeView(ComposeView composeView) {
        composeView.getClass();
        this.settingComposeView = composeView;
    }

    public final SettingsViewModel getViewModel() {
        SettingsViewModel model = this.viewModel;
        if (model != null) return model;
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setViewModel(SettingsViewModel model) {
        model.getClass();
        this.viewModel = model;
    }

    public final ActivityResultLauncher<Intent> getCallBackFromDetails() {
        return callBackFromDetails;
    }

    public final void setCallBackFromDetails(ActivityResultLauncher<Intent> launcher) {
        launcher.getClass();
        this.callBackFromDetails = launcher;
    }

    public final ActivityResultLauncher<Intent> getCallBackImportCSVActivity() {
        return callBackImportCSVActivity;
    }

    public final void setCallBackImportCSVActivity(ActivityResultLauncher<Intent> launcher) {
        launcher.getClass();
        this.callBackImportCSVActivity = launcher;
    }

    /**
     * Public entry that passes its arguments unchanged to themeContentBody; the root composable
     * lambda calls through it.
     */
    public static final Unit access$ThemeContentBody(
            CallbackHolder fragment,
            PremiumActions activity,
            PremiumViewModel viewModel,
            Composer composer,
            int i
    ) {
        return themeContentBody(fragment, activity, viewModel, composer, i);
    }

    private static final Unit themeContentBody(
            CallbackHolder $this$ThemeContent,
            final PremiumActions activity,
            final PremiumViewModel premium,
            Composer composer,
            int $changed
    ) {
        // Compose skip rule. When the low two bits of $changed equal 2 and the composer is
        // skipping, the previous output is kept and the body does not run. With $changed 0 or 1
        // the first argument is true, so the body always runs.
        if (!composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Trace events are recorded only while a composition trace is active, and each start here
        // is paired with the traceEventEnd below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1847410693, $changed, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.JetpackSettingFragment.onCreateView.<anonymous> (JetpackSettingFragment.kt:59)");
        }
        final NativeAd nativeState;
        if ((Boolean) $this$ThemeContent.getViewModel().getAdsRemoved().getValue()) {
            // Each branch opens a replace group with its own key, so the remembered ad state
            // belongs only to this branch's slots and is dropped when the branch changes. The else
            // branch opens an empty group to keep the group structure the same shape.
            composer.startReplaceGroup(501093940);
            final WMApplication u = $this$ThemeContent.getAppData();
            AdPlacement adPlacement = AdPlacement.SETTINGS_NATIVE_ADS;
            adPlacement.getClass();
            final String adId = adPlacement.getAdsLiveId$app();
            // The ad unit id comes from the SETTINGS_NATIVE_ADS placement. The returned state is
            // remembered across recompositions and may be null.
            nativeState = RememberNativeAdsKt.rememberNativeAdState(u, adId, 0L, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(501294169);
            composer.endReplaceGroup();
            nativeState = null;
        }
        final CallbackHolder callbackHolder = $this$ThemeContent;
        final NativeAd ad = nativeState;
        // Captures the fragment, the activity, the premium model and the ad chosen above, so every
        // recomposition of the theme content passes the current ad down to the settings body.
        final Function2<Composer, Integer, Unit> composeBlock = new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer innerComposer, Integer changed) {
                return access$FoldableTextScaleBody(callbackHolder, activity, premium, ad, innerComposer, changed);
            }
        };
        // Key 1985231237 matches foldableTextScaleBody's trace key.
        ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1985231237, true, composeBlock, composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public entry that passes its arguments unchanged to foldableTextScaleBody.
     */
    public static final Unit access$FoldableTextScaleBody(
            CallbackHolder fragment,
            PremiumActions activity,
            PremiumViewModel viewModel,
            NativeAd nativeAd,
            Composer composer,
            int i
    ) {
        return foldableTextScaleBody(fragment, activity, viewModel, nativeAd, composer, i);
    }

    private static final Unit foldableTextScaleBody(
            CallbackHolder $this$FoldableTextScale,
            final PremiumActions activity,
            final PremiumViewModel premium,
            final NativeAd nativeAd,
            Composer composer,
            int $changed
    ) {
        // Same skip rule as themeContentBody: the body runs unless the caller marks the parameters
        // unchanged and the composer is skipping.
        if (!composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1985231237, $changed, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.JetpackSettingFragment.onCreateView.<anonymous>.<anonymous> (JetpackSettingFragment.kt:71)");
        }
        final CallbackHolder callbackHolder = $this$FoldableTextScale;
        final NativeAd ad = nativeAd;
        final Function2<Composer, Integer, Unit> composeBlock = new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer innerComposer, Integer changed) {
                return access$SettingsInitBody(callbackHolder, activity, premium, ad, innerComposer, changed);
            }
        };
        // The lambda key here is the one settingsInitBody uses for its trace event. The wrapper
        // receives the settings body as its content.
        FoldablePhoneTextScaleKt.FoldablePhoneTextScale((Function2) ComposableLambdaKt.rememberComposableLambda(-1915233650, true, composeBlock, composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public entry that passes its arguments unchanged to settingsInitBody.
     */
    public static final Unit access$SettingsInitBody(
            CallbackHolder fragment,
            PremiumActions activity,
            PremiumViewModel viewModel,
            NativeAd nativeAd,
            Composer composer,
            int i
    ) {
        return settingsInitBody(fragment, activity, viewModel, nativeAd, composer, i);
    }

    private static final Unit settingsInitBody(
            final CallbackHolder $this$SettingsInit,
            final PremiumActions activity,
            final PremiumViewModel premium,
            final NativeAd nativeAd,
            Composer com_composer,
            int $changed
    ) {
        if (!com_composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
            com_composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1915233650, $changed, -1, "com.ralvotia.waterminder.screen.settings.mainSettings.JetpackSettingFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (JetpackSettingFragment.kt:72)");
        }
        final Composer composer = com_composer;
        // Hands the screen the settings view model, the app data, the activity, the premium view
        // model, this fragment and the ad, which may be null. Both getters throw if onCreateView
        // has not run.
        SettingsScreen.SettingsInitView($this$SettingsInit.getViewModel(), $this$SettingsInit.getAppData(), activity, premium, $this$SettingsInit, nativeAd, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
