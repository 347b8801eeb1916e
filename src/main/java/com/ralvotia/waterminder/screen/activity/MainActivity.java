/*
 * Runs the app's main screen: a bottom navigation bar drives a non-swipeable pager of up to four
 * fragment pages, and a zero-size Compose view hosts the history and log-drink modal sheets, which
 * the shared WaterHomeViewModel holds as state. onCreate builds the pager, hooks up the view model
 * observers, the broadcast receivers and the ads, and runs start-up work guarded by flags on the
 * retained view model, so that recreation does not repeat it. handleIntentAction turns deep links
 * delivered through onNewIntent into drink logs, cup shortcuts or premium screens. onResume runs
 * the rating and in-app-update checks, and it works with onCreate through the InstallState
 * skipNextResume flag. onDestroy unregisters what onCreate registered, and setSelection keeps the
 * pager, the checked menu item, the stored position and the view model's home flag in step.
 */
package com.ralvotia.waterminder.screen.activity;
import kotlin.jvm.functions.Function2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;
import androidx.activity.EdgeToEdge;
import com.ralvotia.waterminder.R;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.common.customui.CustomViewPager;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.history.HistoryViewAllActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.fitbit.FitbitActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.revenuecat.purchases.Purchases;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import unnamed.AchievementReceiver;
import unnamed.ActionCallback;
import unnamed.ActionResultCallback;
import unnamed.Ac4Util;
import unnamed.AdListenerAdapter;
import unnamed.AdPlacement;
import unnamed.AddShortcutRunnable;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.AppContextHolder;
import unnamed.PremiumActions;
import unnamed.CallbackDispatcher;
import unnamed.CallbackWrapper;
import unnamed.CupRepository;
import unnamed.CustomFeedbackButton;
import unnamed.DateProvider;
import unnamed.Debug2;
import unnamed.DialogMessage;
import unnamed.DispatchTask;
import unnamed.Eligibility;
import unnamed.HalfStepAmount;
import unnamed.HistoryFragment;
import unnamed.HistoryViewAllArgs;
import unnamed.HistoryViewAllModalSheetKt;
import unnamed.HydrateFragment;
import unnamed.InAppUpdateFailureCallback;
import unnamed.InAppUpdateSuccessCallback;
import unnamed.InstallState;
import unnamed.IntStateInitializer;
import unnamed.InterstitialAdLoadCallback;
import unnamed.InterstitialHolder;
import unnamed.CallbackHolder;
import unnamed.LayoutType;
import unnamed.LogOtherDrinkModalSheetKt;
import unnamed.LogOtherDrinkSheetState;
import unnamed.MainActivityAction;
import unnamed.MainActivityCallback;
import unnamed.MainActivityCallbacks;
import unnamed.MainActivityComposable;
import unnamed.MultipleLayerFragment;
import unnamed.PaywallEvent;
import unnamed.PermissionChangeReceiver;
import unnamed.PhoneTheme;
import unnamed.PlayCoreUpdateAction;
import unnamed.PremiumOfferStrings;
import unnamed.ProductId;
import unnamed.PurchaseManager;
import unnamed.RatingDialogConfig;
import unnamed.RatingDialogConfig2;
import unnamed.RatingDialogFragment;
import unnamed.RatingDialogHelper;
import unnamed.RatingPrefs;
import unnamed.RefreshTarget;
import unnamed.ReminderTextSync;
import unnamed.RestartActivityRunnable;
import unnamed.ReviewCompleteListener;
import unnamed.RingFragment;
import unnamed.ShowAchievementRunnable;
import unnamed.StatsFragment;
import unnamed.StringResourceIds;
import unnamed.SwitchCallback;
import unnamed.TabPagerAdapter;
import unnamed.TabRestoreCallback;
import unnamed.TaskRunnable;
import unnamed.ViewIds2;
import unnamed.WaterHomeViewModel;
import unnamed.WaterLogger;
import unnamed.WearTutorialMessenger;

public final class MainActivity extends PremiumActions {

    /**
     * Assigned in onCreate from WMApplication.instanceHolder and read later for the cache
     * directory, the content resolver, foreground work and watch sync.
     */
    public WMApplication application;
    /**
     * Holds only a path, wm_achievement.jpeg in the app cache directory, set in onCreate. Nothing
     * in this class writes the file.
     */
    public File achievementImageFile;
    public AdView adView;
    /**
     * Paging is disabled and touches are swallowed in onCreate, so the page changes only through
     * setSelection.
     */
    public CustomViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    /**
     * The last item that setSelection checked, kept so the next call can uncheck it. It stays null
     * until the first call.
     */
    public MenuItem selectedMenuItem;
    public TabPagerAdapter adapter;
    /**
     * Non-null only between its registration in onCreate, after a recent window capture, and the
     * first restoreHiddenViews call, which unregisters it and clears this field.
     */
    public TabRestoreCallback tabRestoreCallback;
    /**
     * Views waiting to be made visible again. restoreHiddenViews takes them from the front, so
     * they reappear in the order they were added.
     */
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    public WearTutorialMessenger appLifecycleHelper;
    /**
     * Empty until onCreate reads Settings.Secure ANDROID_ID.
     */
    public String androidId = "";
    public WaterHomeViewModel mainViewModel;
    /**
     * Set only on API 34 and up. onDestroy unregisters it and sets it back to null.
     */
    public PermissionChangeReceiver exactAlarmReceiver;
    /**
     * Created in onCreate. Its destroyed flag is set in onDestroy, and both update checks test
     * that flag before running.
     */
    public InstallState inAppUpdateHandler;
    public RatingDialogHelper ratingDialog;
    /**
     * Four receivers share one class, and the int picks the kind of each. onCreate registers them
     * with LocalBroadcastManager for refresh_achievement_onclick, syncDataWithFirestore,
     * refreshWhenResetData and refreshAchievement in that order, and onDestroy unregisters all
     * four.
     */
    public final AchievementReceiver mBroadcastReceiver = new AchievementReceiver(this, 1);
    public final AchievementReceiver mBroadcastReceiverDataUpdate = new AchievementReceiver(this, 0);
    public final AchievementReceiver mBroadcastReceiverResetData = new AchievementReceiver(this, 3);
    public final AchievementReceiver mBroadcastReceiverRefreshAchievement = new AchievementReceiver(this, 2);
    /**
     * The launchers are registered as field initialisers, so registration happens during
     * construction, before the activity is started, as registerForActivityResult requires.
     * openViewAllHistory and onCreate's sheet replay use refreshHomeLauncher, and
     * openHistoryFromHome uses historyViewAllLauncher.
     */
    public final ActivityResultLauncher<Intent> refreshHomeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 0));
    public final ActivityResultLauncher<Intent> historyViewAllLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 1));
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this, 2));

    /**
     * A static entry point for callers that hold the activity. It ends in setSelection(2).
     */
    public static void selectAchievementTab(MainActivity mainActivity) {
        mainActivity.selectAchievementTabNow();
    }

    /**
     * Delegates to renderHistorySheets, which composes the history and log-drink sheets from the
     * view model's state.
     */
    public static Unit createHistorySheetHost(final MainActivity mainActivity, Composer composer, int i) {
        return renderHistorySheets(mainActivity, composer, i);
    }

    /**
     * Delegates to renderHistoryTheme, which wraps its content in the phone text theme.
     */
    public static Unit createHistorySheetContent(final MainActivity mainActivity, Composer composer, int i) {
        return renderHistoryTheme(mainActivity, composer, i);
    }

    /**
     * A composable body in the compiler's calling form: i is the changed mask, and the result is
     * always Unit.
     */
    private static final Unit renderHistoryTheme(final MainActivity mainActivity, Composer composer, int i) {
        // When the low two bits of the mask equal 2, so nothing changed, and the composer allows
        // skipping, the body is not run and skipToGroupEnd keeps the earlier output. The trace
        // calls only take effect while a composition trace is being recorded.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(628722464, i, -1, "com.ralvotia.waterminder.screen.activity.MainActivity.addHistoryViewAllSheetHost.<anonymous>.<anonymous> (MainActivity.kt:601)");
            }
            // rememberComposableLambda keeps the same lambda instance across recompositions under
            // its key. The key matches the one that renderHistorySheets traces.
            PhoneTheme.WaterMinderPhoneTextTheme((Function2) ComposableLambdaKt.rememberComposableLambda(794473415, true, new MainActivityComposable(mainActivity, 0), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderHistorySheets(final MainActivity mainActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(794473415, i, -1, "com.ralvotia.waterminder.screen.activity.MainActivity.addHistoryViewAllSheetHost.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:602)");
            }
            // Reads the view model field on every composition. If the field is null, neither sheet
            // is drawn.
            WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
            HistoryViewAllArgs historyViewAllSheet = waterHomeViewModel != null ? waterHomeViewModel.getHistoryViewAllSheet() : null;
            // Each branch opens a replace group with its own key, so Compose can tell the sheet's
            // shown state from its hidden state and drop the sheet's slots when it closes.
            if (historyViewAllSheet == null) {
                composer.startReplaceGroup(-1407194937);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1407194936);
                // The dismiss callback, MainActivityAction kind 4, is remembered. It is rebuilt
                // only on the first composition or when a different activity instance is passed
                // in, so an unchanged sheet does not recompose just because a fresh lambda was
                // made.
                boolean changedInstance = composer.changedInstance(mainActivity);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new MainActivityAction(mainActivity, 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                HistoryViewAllModalSheetKt.HistoryViewAllModalSheet(mainActivity, historyViewAllSheet, (Function0) rememberedValue, composer, 0);
                composer.endReplaceGroup();
            }
            // The log-drink sheet is checked separately from the history sheet, so both can be
            // drawn in the same pass. Its dismiss action is kind 5.
            WaterHomeViewModel waterHomeViewModel2 = mainActivity.mainViewModel;
            LogOtherDrinkSheetState logOtherDrinkSheet = waterHomeViewModel2 != null ? waterHomeViewModel2.getLogOtherDrinkSheet() : null;
            if (logOtherDrinkSheet == null) {
                composer.startReplaceGroup(-1406834903);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1406834902);
                boolean changedInstance2 = composer.changedInstance(mainActivity);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new MainActivityAction(mainActivity, 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                LogOtherDrinkModalSheetKt.LogOtherDrinkModalSheet(mainActivity, logOtherDrinkSheet, (Function0) rememberedValue2, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Position 2 is the StatsFragment page when setupViewPager added a home page. Without one, it
     * is the CallbackHolder page.
     */
    private final void selectAchievementTabNow() {
        setSelection(2);
    }

    /**
     * Builds the adapter's page list in order. The home page comes first, then history, stats and
     * a CallbackHolder fragment. The list is attached to the pager, and the saved navigation
     * position is restored.
     */
    private final void setupViewPager(ViewPager pagerWidget) {
        this.adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The stored layout type picks one of three home fragments. If it matches none of them, no
        // home page is added, and history moves to position 0 with the other pages one place
        // earlier.
        int layoutType = AppPreferences.instance.getLayoutType();
        if (layoutType == LayoutType.CHARACTER_LAYOUT.getRawValue()) {
            TabPagerAdapter tabPagerAdapter = this.adapter;
            HydrateFragment hydrateFragment = new HydrateFragment();
            tabPagerAdapter.fragments.add(hydrateFragment);
        } else if (layoutType == LayoutType.RING_LAYOUT.getRawValue()) {
            TabPagerAdapter tabPagerAdapter2 = this.adapter;
            RingFragment ringFragment = new RingFragment();
            tabPagerAdapter2.fragments.add(ringFragment);
        } else if (layoutType == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue()) {
            TabPagerAdapter tabPagerAdapter3 = this.adapter;
            MultipleLayerFragment multipleLayerFragment = new MultipleLayerFragment();
            tabPagerAdapter3.fragments.add(multipleLayerFragment);
        }
        TabPagerAdapter tabPagerAdapter4 = this.adapter;
        HistoryFragment historyFragment = new HistoryFragment();
        tabPagerAdapter4.fragments.add(historyFragment);
        TabPagerAdapter tabPagerAdapter5 = this.adapter;
        StatsFragment statsFragment = new StatsFragment();
        tabPagerAdapter5.fragments.add(statsFragment);
        TabPagerAdapter tabPagerAdapter6 = this.adapter;
        CallbackHolder jetpackSettingFragment = new CallbackHolder();
        tabPagerAdapter6.fragments.add(jetpackSettingFragment);
        // The adapter must be filled before it is attached, because the pager asks it for its
        // count straight away.
        pagerWidget.setAdapter(this.adapter);
        WaterUtils waterUtils = WaterUtils.instance;
        // setSelection uses bottomNavigation without a null check, so this method must run after
        // onCreate has looked up the navigation view.
        setSelection(waterUtils.getNavigationPosition());
    }

    /**
     * Handles a deep link or widget intent. Each recognised path either logs a drink, schedules a
     * cup or shortcut action, or opens a premium screen. Unknown paths, missing or empty
     * parameters and invalid amounts end the method without doing anything.
     */
    public final void handleIntentAction(Intent intent) {
        // MainActivityAction kind 3 becomes the callback that the shortcut branches wrap, through
        // ActionResultCallback and then CallbackWrapper.
        MainActivityAction mainActivityAction = new MainActivityAction(this, 3);
        // An intent from the widget never reaches the data parsing. When widgets are unlocked, a
        // RestartActivityRunnable is posted after 500 ms. In either case the method returns.
        if (intent.getBooleanExtra("isInAppFromWidget", false)) {
            if (!AppPreferences.isFeatureLocked(ProductId.WIDGETS)) {
                WaterUtils waterUtils = WaterUtils.instance;
                new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityRunnable(this, 0), 500L);
            }
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only ACTION_VIEW intents that carry a data URI go further. Other actions are ignored.
        if (!"android.intent.action.VIEW".equals(action) || intent.getData() == null) {
            return;
        }
        Uri data = intent.getData();
        Objects.requireNonNull(data);
        ActionResultCallback actionResultCallback = new ActionResultCallback(mainActivityAction, 27);
        String path = data.getPath();
        if (path == null) {
            return;
        }
        // z stays true when value_amount is missing or empty, and then the /logwater link is
        // dropped.
        boolean z = true;
        WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
        WaterUtils waterUtils2 = WaterUtils.instance;
        // The localised name of water becomes the drink name for every water path below.
        // /logunitdrinktype is the exception: it takes the name from its drinktype parameter.
        String str = WaterUtils.getString(StringResourceIds.Water);
        data.getPath();
        String path2 = data.getPath();
        Objects.requireNonNull(path2);
        // Paths are compared exactly and case-sensitively, so /LogWater or a trailing slash
        // matches nothing.
        if (path2.equals("/logwater")) {
            String queryParameter = data.getQueryParameter("value_amount");
            if (queryParameter != null && queryParameter.length() != 0) {
                z = false;
            }
            if (z) {
                return;
            }
            // For example, value_amount=250 gives 250.0 and is logged with an empty unit string. A
            // value of abc gives NaN and is dropped.
            float amount = parseDrinkAmount(queryParameter);
            if (!isValidDrinkAmount(amount)) {
                return;
            }
            WaterLogger.logWater(amount, str, "");
            return;
        }
        // A fixed amount with no parameters: 250 in ml. /log8ozwater below does the same with 8 in
        // oz.
        if (path2.equals("/log250mlwater")) {
            WaterLogger.logWater(250.0f, str, "ml");
            return;
        }
        // The unit parameter is optional here. If it is missing, null is passed to logWater as the
        // unit. Only the amount is checked.
        if (path2.equals("/logwaterwithunit")) {
            String queryParameter2 = data.getQueryParameter("value_amount");
            String queryParameter3 = data.getQueryParameter("unit");
            if (queryParameter2 == null || queryParameter2.length() <= 0) {
                return;
            }
            float amount2 = parseDrinkAmount(queryParameter2);
            if (!isValidDrinkAmount(amount2)) {
                return;
            }
            WaterLogger.logWater(amount2, str, queryParameter3);
            return;
        }
        // The drink type and unit come from the link as given, either of them possibly null. The
        // amount must pass the same parse and check as the other paths.
        if (path2.equals("/logunitdrinktype")) {
            String queryParameter4 = data.getQueryParameter("value_amount");
            String queryParameter5 = data.getQueryParameter("unit");
            String queryParameter6 = data.getQueryParameter("drinktype");
            if (queryParameter4 == null || queryParameter4.length() <= 0) {
                return;
            }
            float amount4 = parseDrinkAmount(queryParameter4);
            if (!isValidDrinkAmount(amount4)) {
                return;
            }
            WaterLogger.logWater(amount4, queryParameter6, queryParameter5);
            return;
        }
        if (path2.equals("/log8ozwater")) {
            WaterLogger.logWater(8.0f, str, "oz");
            return;
        }
        // cupid must parse as a decimal int, so cupid=12 works and cupid=12.0 or an empty value
        // ends the method.
        if (path2.equals("/shortcuts")) {
            String queryParameter7 = data.getQueryParameter("cupid");
            CallbackWrapper callbackWrapper = new CallbackWrapper(actionResultCallback, 0);
            if (queryParameter7 == null || queryParameter7.length() == 0) {
                return;
            }
            int cupId;
            try {
                cupId = Integer.parseInt(queryParameter7);
            } catch (NumberFormatException e) {
                return;
            }
            // Loads the cups and takes the first one whose id equals cupId. If no cup matches,
            // nothing happens.
            ArrayList<CommonCup> loadCups = CupRepository.loadCups(WMApplication.instanceHolder.getInstatnce(), true);
            CommonCup commonCup = null;
            int length = loadCups.size();
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                CommonCup commonCup2 = loadCups.get(i);
                i++;
                if (commonCup2.getId() == cupId) {
                    commonCup = commonCup2;
                    break;
                }
            }
            if (commonCup != null) {
                WaterUtils waterUtils3 = WaterUtils.instance;
                // The cup action runs 100 ms later on the main thread through DispatchTask kind
                // 10, with the wrapped callback.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(10, commonCup, callbackWrapper), 100L);
                return;
            }
            return;
        }
        // All three parameters must be present. The amount only has to parse as a positive finite
        // float, and the raw string, not the parsed number, is what AddShortcutRunnable receives.
        if (path2.equals("/addShortcutsAssistant")) {
            String queryParameter8 = data.getQueryParameter("drinkTypeID");
            String queryParameter9 = data.getQueryParameter("amount");
            String queryParameter10 = data.getQueryParameter("unit");
            if (queryParameter8 == null || queryParameter9 == null || queryParameter10 == null) {
                return;
            }
            if (!isValidDrinkAmount(parseDrinkAmount(queryParameter9))) {
                return;
            }
            CallbackWrapper callbackWrapper2 = new CallbackWrapper(actionResultCallback, 1);
            Objects.requireNonNull(instatnce);
            new Handler(Looper.getMainLooper()).postDelayed(new AddShortcutRunnable(queryParameter9, queryParameter10, instatnce, queryParameter8, callbackWrapper2), 100L);
            return;
        }
        // The two premium offer paths are compared last. They open the paywall with the yearly or
        // the lifetime offer event. Any other path is ignored.
        PremiumOfferStrings premiumOfferStrings = PremiumOfferStrings.INSTANCE;
        if (path2.equals(premiumOfferStrings.getPREMIUM_OFFER_1())) {
            openPremiumScreen(PaywallEvent.CALL_BACK_YEARLY_OFFER, new IntStateInitializer(11));
        } else if (path2.equals(premiumOfferStrings.getPREMIUM_OFFER_2())) {
            openPremiumScreen(PaywallEvent.CALL_BACK_LIFETIME_OFFER, new IntStateInitializer(11));
        } else {
            data.getPath();
        }
    }

    /**
     * Turns a parse failure into NaN, so that isValidDrinkAmount can reject it along with other
     * bad values. Float.parseFloat accepts forms such as 1e2, which gives 100.0.
     */
    private static float parseDrinkAmount(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    /**
     * Accepts only finite values above zero. For example, 0.5 passes. 0, -3, NaN and 1e40, which
     * parses to Infinity as a float, all fail.
     */
    private static boolean isValidDrinkAmount(float amount) {
        return !Float.isNaN(amount) && !Float.isInfinite(amount) && amount > 0f;
    }

    /**
     * Shows the banner only when the ads variant is 1 and isFeatureLocked(REMOVE_ADS) is false.
     * Otherwise the banner is hidden and the view model's banner height is set to 0. Any exception
     * is printed and does not stop the activity.
     */
    public final void loadBannerAd() {
        AdView adView2 = adView;
        WaterHomeViewModel waterHomeViewModel = mainViewModel;
        AppPreferences appPreferences = AppPreferences.instance;
        WaterUtils waterUtils = WaterUtils.instance;
        try {
            if (appPreferences.getAdsVariant() == 1 && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)) {
                if (adView2 != null) {
                    adView2.loadAd(new AdRequest.Builder().build());
                    // The listener gets both the AdView and the view model, so its callbacks can
                    // report the banner's state back to the screen.
                    adView2.setAdListener(new AdListenerAdapter(0, adView2, waterHomeViewModel));
                }
            } else {
                if (adView2 != null) {
                    // 8 is View.GONE, so the banner takes no layout space at all.
                    adView2.setVisibility(8);
                }
                if (waterHomeViewModel == null) {
                    return;
                }
                // A zero height lets views that read the banner height from the view model reserve
                // no room for it.
                waterHomeViewModel.setAdBannerHeight(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On tablets, the request is stored as sheet state, and the Compose host draws it. On phones,
     * HistoryViewAllActivity is started. Only the first two flags go into that intent, and the
     * caller's launcher decides which result callback runs when it closes.
     */
    public final void openHistoryViewAll(boolean z, boolean z2, boolean z3, ActivityResultLauncher<Intent> activityResultLauncherCompat) {
        if (WaterUtils.isTablet(this)) {
            WaterHomeViewModel waterHomeViewModel = mainViewModel;
            if (waterHomeViewModel != null) {
                HistoryViewAllArgs historyViewAllArgs = new HistoryViewAllArgs(z, z2, z3);
                MutableState historyViewAllSheetState = waterHomeViewModel.historyViewAllSheetState;
                // Only one sheet at a time: keep an already open sheet
                if (historyViewAllSheetState.getValue() == null) {
                    historyViewAllSheetState.setValue(historyViewAllArgs);
                }
            }
        } else {
            Intent intent = new Intent(this, HistoryViewAllActivity.class).putExtra("isViewAll", z).putExtra("isCaffeine", z2);
            activityResultLauncherCompat.launch(intent, null);
        }
    }

    /**
     * Acts only while the current pager page is the HistoryFragment. Calls made from any other
     * page are ignored.
     */
    public final void openHistoryFromHome(boolean z, boolean z2) {
        ViewPager pagerWidget = viewPager;
        if (pagerWidget != null) {
            TabPagerAdapter tabPagerAdapter = adapter;
            if (tabPagerAdapter != null && (tabPagerAdapter.getItem(pagerWidget.getCurrentItem()) instanceof HistoryFragment)) {
                // Clears the stored drink type filter first, so the view-all screen opens
                // unfiltered.
                if (z) {
                    Ac4Util.settings.setDrinkTypeId("");
                }
                openHistoryViewAll(z, z2, false, historyViewAllLauncher);
            }
        }
    }

    /**
     * Always opens in view-all mode with the filter cleared, and uses refreshHomeLauncher so that
     * the home screen can refresh when it closes.
     */
    public final void openViewAllHistory(boolean z) {
        Ac4Util.settings.setDrinkTypeId("");
        openHistoryViewAll(true, z, true, refreshHomeLauncher);
    }

    /**
     * Stops the tab restore callback, then shows hidden views again. With z true, every hidden
     * view is shown at once. With z false, only the first one is shown here.
     */
    public final void restoreHiddenViews(boolean z) {
        TabRestoreCallback restoreCallback = tabRestoreCallback;
        if (restoreCallback != null) {
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(restoreCallback);
        }
        this.tabRestoreCallback = null;
        // The do-while runs once when z is false. When z is true, it runs until the list is empty
        // and then returns through the null check. For example, three hidden views with z false
        // show one and leave two.
        do {
            ArrayList<View> arrayList = this.hiddenViews;
            View view = arrayList.isEmpty() ? null : arrayList.remove(0);
            if (view == null) {
                return;
            } else {
                view.setVisibility(0);
            }
        } while (z);
        // When views are still hidden after one step, the next step is posted to the decor view
        // through ShowAchievementRunnable kind 0, so they appear one frame at a time.
        if (!this.hiddenViews.isEmpty()) {
            getWindow().getDecorView().post(new ShowAchievementRunnable(this, 0));
        }
    }

    /**
     * Uses the same ads gate as loadBannerAd. The empty InterstitialHolder and the z flag go into
     * the load callback, which handles the loaded ad.
     */
    public final void loadInterstitialAd(boolean z) {
        AppPreferences appPreferences = AppPreferences.instance;
        if (appPreferences.getAdsVariant() == 1 && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)) {
            final InterstitialHolder interstitialHolder = new InterstitialHolder();
            AdPlacement adPlacement = AdPlacement.INTERSTITIAL;
            String adsLiveId$app = adPlacement.getAdsLiveId$app();
            InterstitialAd.load(this, adsLiveId$app, new AdRequest.Builder().build(), new InterstitialAdLoadCallback(z, interstitialHolder, this));
        }
    }

    public final TabPagerAdapter getAdapter() {
        return this.adapter;
    }

    public final WaterHomeViewModel getMainViewModel() {
        return this.mainViewModel;
    }

    /**
     * The single-step form, z false, for callers that show one hidden view at a time.
     */
    public final void onRestoreHiddenViews() {
        restoreHiddenViews(false);
    }

    /**
     * Sets up the whole screen. The order matters: the view model comes before the Compose host
     * and the observers, the views are looked up before setupViewPager (which needs
     * bottomNavigation), and the once-per-view-model start-up work runs after the pager exists.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Recreated shortly after a window capture: keep views hidden until the tab is shown again
        if (bundle != null && AppUtils2.capturedBitmap != null
                && Objects.equals(AppUtils2.cachedDate, MainActivity.class.getName())
                && SystemClock.uptimeMillis() - AppUtils2.lastSyncTime <= 3000L) {
            // For example, a capture at uptime 10,000 ms followed by recreation at 12,500 ms is
            // 2,500 ms apart, which is within the 3,000 ms window. The callback is told the saved
            // navigation position.
            TabRestoreCallback restoreCallback = new TabRestoreCallback(WaterUtils.instance.getNavigationPosition(), this);
            this.tabRestoreCallback = restoreCallback;
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(restoreCallback, false);
            // A fallback after 3 seconds, in case the tab restore callback never fires.
            getWindow().getDecorView().postDelayed(new ShowAchievementRunnable(this, 1), 3000L);
        }
        setContentView(R.layout.activity_main);
        // Edge-to-edge is turned on after the content view is set, so the insets apply to the
        // inflated layout.
        EdgeToEdge.enable(this);
        // Created before the start-up block further down, which may check for updates through it.
        inAppUpdateHandler = new InstallState(this);
        AppContextHolder instanceHolder = WMApplication.instanceHolder;
        this.application = instanceHolder.getInstatnce();
        // The data migrations (the default drinks among them) run at every start, on the drink
        // logger's thread, so a deep link logged after them finds the drinks on a fresh install.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), WaterLogger.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new unnamed.DataMigrationTask(2, null));
        File cacheDir = this.application.getCacheDir();
        achievementImageFile = new File(cacheDir, "wm_achievement.jpeg");
        appLifecycleHelper = new WearTutorialMessenger(this);
        WMApplication instatnce = instanceHolder.getInstatnce();
        // The factory is used only when the activity's ViewModelStore has no WaterHomeViewModel
        // yet. After recreation, the stored instance comes back and the factory is not called.
        ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new WaterHomeViewModel(instatnce);
            }
        };
        // ViewModelProvider's default key ("DefaultKey:" plus the class name) gives the activity
        // the same WaterHomeViewModel instance across recreation.
        String qualifiedName = WaterHomeViewModel.class.getCanonicalName();
        // A null canonical name, which local and anonymous classes have, skips all setup and ends
        // in the IllegalArgumentException at the bottom of the method.
        if (qualifiedName != null) {
            this.mainViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras()).get(WaterHomeViewModel.class);
            // The zero-size ComposeView adds no visible area. It runs the composition that reads
            // the view model's sheet states and draws the history and log-drink sheets.
            ComposeView composeView = new ComposeView(this);
            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(628722464, true, new MainActivityComposable(this, 1)));
            addContentView(composeView, new ViewGroup.LayoutParams(0, 0));
            // On a phone, a sheet state found in the retained view model is turned into its phone
            // form. The sheet's own ViewModelStore is cleared, the state is set to null, and the
            // same request is replayed. The state must be null before the replay, because
            // openHistoryViewAll and canHandleLogDrink only set a sheet when none is open.
            if (!WaterUtils.isTablet(this)) {
                WaterHomeViewModel waterHomeViewModel = this.mainViewModel;
                if (waterHomeViewModel != null) {
                    HistoryViewAllArgs historyViewAllSheet = waterHomeViewModel.getHistoryViewAllSheet();
                    if (historyViewAllSheet != null) {
                        MutableState historyViewAllSheetState = waterHomeViewModel.historyViewAllSheetState;
                        HistoryViewAllArgs openHistorySheet = (HistoryViewAllArgs) historyViewAllSheetState.getValue();
                        if (openHistorySheet != null) {
                            ViewModelStore sheetViewModelStore = openHistorySheet.getViewModelStore();
                            if (sheetViewModelStore != null) {
                                sheetViewModelStore.clear();
                            }
                        }
                        historyViewAllSheetState.setValue(null);
                        // The refresh flag picks the launcher in the same way openViewAllHistory
                        // does: refreshHomeLauncher when the home screen must refresh,
                        // historyViewAllLauncher otherwise.
                        openHistoryViewAll(historyViewAllSheet.isViewAll, historyViewAllSheet.isCaffeine, historyViewAllSheet.getRefreshHomeOnClose(), historyViewAllSheet.getRefreshHomeOnClose() ? refreshHomeLauncher : historyViewAllLauncher);
                    }
                    LogOtherDrinkSheetState logOtherDrinkSheet = waterHomeViewModel.getLogOtherDrinkSheet();
                    if (logOtherDrinkSheet != null) {
                        MutableState logOtherDrinkSheetState = waterHomeViewModel.logOtherDrinkSheetState;
                        LogOtherDrinkSheetState openLogSheet = (LogOtherDrinkSheetState) logOtherDrinkSheetState.getValue();
                        if (openLogSheet != null) {
                            ViewModelStore sheetViewModelStore = openLogSheet.getViewModelStore();
                            if (sheetViewModelStore != null) {
                                sheetViewModelStore.clear();
                            }
                        }
                        logOtherDrinkSheetState.setValue(null);
                        openLogOtherDrink(logOtherDrinkSheet.getSelectedDate(), logOtherDrinkSheet.getSource(), logOtherDrinkSheet.getWater());
                    }
                }
            }

            WaterHomeViewModel waterHomeViewModel2 = mainViewModel;
            if (waterHomeViewModel2 != null) {
                // observe ties each observer to this activity's lifecycle, so LiveData drops it
                // when the activity is destroyed and no manual removal is needed.
                final LiveData achievementState = waterHomeViewModel2.getAchievementState();
                if (achievementState != null) {
                    MainActivityCallback mainActivityCallback = new MainActivityCallback(this, 3);
                    achievementState.observe(this, mainActivityCallback::invoke);
                }
            }

            WMApplication instatnce3 = application;
            String string = Settings.Secure.getString(instatnce3.getContentResolver(), "android_id");
            this.androidId = string;
            adView = (AdView) findViewById(ViewIds2.adView);
            this.bottomNavigation = (BottomNavigationView) findViewById(ViewIds2.navigation);
            this.viewPager = (CustomViewPager) findViewById(ViewIds2.viewpager);
            BottomNavigationView bottomNavigationView = this.bottomNavigation;
            if (bottomNavigationView != null) {
                // A null tint list makes the navigation icons draw in their own colours instead of
                // a tint.
                bottomNavigationView.setItemIconTintList(null);
            }
            View view = this.bottomNavigation;
            if (view != null) {
                // Reads the background colour from the current theme, with 0 if the attribute is
                // not set. The TypedArray must be recycled after reading.
                TypedArray obtainStyledAttributes = obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.bottom_navigation_background_color});
                int color = obtainStyledAttributes.getColor(0, 0);
                obtainStyledAttributes.recycle();
                view.setBackgroundColor(color);
            }
            View view3 = this.bottomNavigation;
            if (view3 != null) {
                WaterUtils waterUtils13 = WaterUtils.instance;
                // Passes the navigation bar's height to SwitchCallback kind 26 on every global
                // layout pass. The listener is never removed, so later height changes are passed
                // on as well.
                SwitchCallback switchCallback = new SwitchCallback(26, view3, this);
                ViewTreeObserver viewTreeObserver = view3.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(() -> switchCallback.invoke(view3.getHeight()));
                }
            }
            BottomNavigationView bottomNavigationView2 = this.bottomNavigation;
            if (bottomNavigationView2 != null) {
                // A tapped item selects the page at the item's menu position.
                bottomNavigationView2.setOnItemSelectedListener(item -> {
                    Menu menu = bottomNavigationView2.getMenu();
                    for (int i = 0; i < menu.size(); i++) {
                        if (menu.getItem(i) == item) {
                            setSelection(i);
                            break;
                        }
                    }
                    return true;
                });
            }
            CustomViewPager customViewPager = this.viewPager;
            if (customViewPager != null) {
                // Turning off paging and consuming every touch means swipes never change the page.
                // Only setSelection moves the pager.
                customViewPager.setPagingEnabled(false);
            }
            ViewPager pagerWidget = this.viewPager;
            if (pagerWidget != null) {
                // A limit of 4 keeps every one of the four pages alive, so switching tabs does not
                // rebuild fragments.
                pagerWidget.setOffscreenPageLimit(4);
            }
            View view5 = this.viewPager;
            if (view5 != null) {
                view5.setOnTouchListener((v, event) -> true);
            }
            WaterUtils waterUtils5 = WaterUtils.instance;
            setupViewPager(this.viewPager);
            WaterHomeViewModel waterHomeViewModel3 = this.mainViewModel;
            // homeInitialized lives in the retained view model, so this block runs once per view
            // model and not again after rotation or other recreation.
            if (waterHomeViewModel3 != null && !waterHomeViewModel3.homeInitialized) {
                waterHomeViewModel3.homeInitialized = true;
                PremiumActions.flushPendingState();
                WaterHomeViewModel waterHomeViewModel4 = this.mainViewModel;
                if (waterHomeViewModel4 != null) {
                    // The restored purchase state goes to the view model's purchaseRestore, which
                    // this activity observes (MainActivityCallback kind 1).
                    MutableLiveData<Object> purchaseRestore = (MutableLiveData<Object>) waterHomeViewModel4.getPurchaseRestore();
                    PurchaseManager.refreshPurchases(restored -> purchaseRestore.postValue(restored));
                }
                WMApplication wMApplication2 = this.application;
                if (wMApplication2 != null) {
                    wMApplication2.scheduleForegroundWork();
                }
                // TaskRunnable kind 23 runs against the view model 3 seconds after start-up.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this.mainViewModel, 23), 3000L);
                WMApplication wMApplication3 = this.application;
                if (wMApplication3 != null) {
                    wMApplication3.startWatchSync();
                }
                InstallState installState = this.inAppUpdateHandler;
                // Checks for an app update only when the preference is on, which it is by default,
                // and the handler is not destroyed.
                if (installState != null && !installState.destroyed && AppPreferences.getPreferences().getBoolean("check_inAppUpdate_enabled", true)) {
                    // Set before the check so that the onResume that follows this onCreate skips
                    // its own update check instead of running a second one.
                    installState.skipNextResume = true;
                    try {
                        WaterUtils waterUtils6 = WaterUtils.instance;
                        Task appUpdateInfo = installState.appUpdateManager.getAppUpdateInfo();
                        InAppUpdateSuccessCallback inAppUpdateSuccessCallback = new InAppUpdateSuccessCallback(installState, 1);
                        appUpdateInfo.addOnSuccessListener(new CallbackDispatcher(inAppUpdateSuccessCallback, 19)).addOnFailureListener(new InAppUpdateFailureCallback(installState, 1));
                    } catch (Throwable th) {
                        InstallState.logFailure("In-app update action failed: " + "checkForAppUpdates", th);
                    }
                }
            }
            WaterHomeViewModel waterHomeViewModel6 = this.mainViewModel;
            if (waterHomeViewModel6 != null) {
                // Observing after refreshPurchases has started is fine, because postValue reaches
                // the main thread later, and LiveData gives a newly active observer the latest
                // value anyway.
                final LiveData purchaseRestore = waterHomeViewModel6.getPurchaseRestore();
                if (purchaseRestore != null) {
                    MainActivityCallback mainActivityCallback2 = new MainActivityCallback(this, 1);
                    purchaseRestore.observe(this, mainActivityCallback2::invoke);
                }
            }

            try {
                ArrayList arrayList = new ArrayList();
                // The fixed id list is passed to MobileAds through setTestDeviceIds before the
                // banner is set up.
                List asList = Arrays.asList(new String[]{"5E829DE32F20A356A4B6A480F4016308", "6B10E663E29C6E7446E757E4A5094FB8", "DD3DFF4368BD7D74E58B866C8AC0DE26", "9C11D0BAF7316257342FD11EF43A80C6", "7E36CFF08EF9982C1CEC4782C296464C", "F8BF59DD150F706C1C51BDD43F0F75CF", "6F08F90EEFECDD4CBB2DE2791852FE5B"});
                arrayList.clear();
                arrayList.addAll(asList);
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(arrayList).build());
                // The adaptive banner width is the screen width in dp. For example, 1080 px at
                // density 2.75 is 392.7, which rounds to 393.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, Math.round(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
                AdView bannerAd = adView;
                if (bannerAd != null) {
                    bannerAd.setAdSize(adSize);
                }
                AdView bannerAd2 = adView;
                AdPlacement adPlacement = AdPlacement.BANNER;
                // Any failure while setting up the ads is swallowed, so the rest of onCreate still
                // runs.
                bannerAd2.setAdUnitId(adPlacement.getAdsLiveId$app());
            } catch (Exception unused6) {
            }
            // These four registrations are matched by the four unregistrations in onDestroy.
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("refresh_achievement_onclick"));
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiverDataUpdate, new IntentFilter("syncDataWithFirestore"));
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiverResetData, new IntentFilter("refreshWhenResetData"));
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiverRefreshAchievement, new IntentFilter("refreshAchievement"));
            // While the stored notification-permission flag is false, API 33 and up posts
            // RestartActivityRunnable kind 3 after one second, and only on a fresh start (bundle
            // null). Older APIs, or a true flag, go straight to checkExactAlarmPermission.
            if (!AppPreferences.getPreferences().getBoolean(WaterUtils.instance.getNotification_permissionKey(), false)) {
                Objects.requireNonNull(getAppdata());
                if (Build.VERSION.SDK_INT >= 33) {
                    if (bundle == null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityRunnable(this, 3), 1000L);
                    }
                } else {
                    checkExactAlarmPermission();
                }
            } else {
                checkExactAlarmPermission();
            }

            Objects.requireNonNull(getAppdata());
            // On API 34 and up, a receiver listens for changes to the exact-alarm permission while
            // the activity lives. It is kept in exactAlarmReceiver for onDestroy.
            if (Build.VERSION.SDK_INT >= 34) {
                PermissionChangeReceiver permissionChangeReceiver = new PermissionChangeReceiver(0);
                this.exactAlarmReceiver = permissionChangeReceiver;
                registerReceiver(permissionChangeReceiver, new IntentFilter("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"));
            }
            ReminderTextSync reminderTextSync = ReminderTextSync.INSTANCE_1;
            long currentTimeMillis = System.currentTimeMillis();
            AppPreferences appPreferences = AppPreferences.instance;
            // An anchor date of 0 means not set yet. It is set to now on the first launch and
            // never moved afterwards by this code.
            if (appPreferences.getDataSyncPromptAnchorDate() == 0) {
                appPreferences.setDataSyncPromptAnchorDate(currentTimeMillis);
            }
            reminderTextSync.updateDataSyncPrompt(System.currentTimeMillis());
            launchChecks:
            {
                // Runs only on a fresh start, not on recreation. At most one of these happens: the
                // deep-link runnable, the Fitbit screen, the data sync prompt, or
                // RestartActivityRunnable kind 5. break launchChecks skips kind 5 once a prompt
                // has started.
                if (bundle == null) {
                    Uri data = getIntent().getData();
                    if (data != null) {
                        // A start carrying a data URI hands over to RestartActivityRunnable kind 4
                        // after 300 ms and skips the Fitbit and sync prompts.
                        new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityRunnable(this, 4), 300L);
                    } else if (appPreferences.getShouldShowFitbitActivity() && AppPreferences.getPreferences().getBoolean("isFitbitEnabled", false)) {
                        startActivity(new Intent(this, FitbitActivity.class));
                    } else {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        boolean z = appPreferences.getDataSyncPromptAnchorDate() == 0;
                        if (appPreferences.getDataSyncPromptAnchorDate() == 0) {
                            appPreferences.setDataSyncPromptAnchorDate(currentTimeMillis2);
                        }
                        reminderTextSync.updateDataSyncPrompt(currentTimeMillis2);
                        // The sync prompt is only considered once an anchor date existed before this launch
                        if (!z) {
                            boolean isTutorialInProgress = AppPreferences.isTutorialInProgress();
                            boolean isFeatureLocked2 = AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC);
                            boolean isGoogleSyncEnabled = AppPreferences.isGoogleSyncEnabled();
                            int dataSyncPromptShownCount = appPreferences.getDataSyncPromptShownCount();
                            long dataSyncPromptAnchorDate = appPreferences.getDataSyncPromptAnchorDate();
                            if (dataSyncPromptAnchorDate == 0) {
                                appPreferences.setDataSyncPromptAnchorDate(currentTimeMillis2);
                                dataSyncPromptAnchorDate = currentTimeMillis2;
                            }
                            Date date = new Date(dataSyncPromptAnchorDate);
                            Date date2 = new Date(currentTimeMillis2);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.setTime(date2);
                            // Counts whole days by integer division. For example, 10.6 days
                            // between the anchor and now gives 10. A negative result, from a clock
                            // set back, is clamped to 0 when it goes into Eligibility.
                            int daysSinceAnchor = (int) ((calendar2.getTimeInMillis() - calendar.getTimeInMillis()) / 86400000L);
                            Eligibility eligibility = new Eligibility(dataSyncPromptShownCount, daysSinceAnchor < 0 ? 0 : daysSinceAnchor, isTutorialInProgress, isFeatureLocked2, isGoogleSyncEnabled);

                            // A prompt is possible only with no tutorial in progress,
                            // getHasPremiumSync true and sync not yet enabled.
                            if (!eligibility.getTutorialInProgress() && eligibility.getHasPremiumSync() && !eligibility.getSyncEnabled()) {
                                if (eligibility.getShownCount() != 0) {
                                    // The second prompt needs one earlier showing and at least 30
                                    // days since the anchor. Its index is 1 + 1 = 2, which
                                    // coerceIn keeps within 1 to 2.
                                    if (eligibility.getShownCount() == 1 && eligibility.getDaysSinceAnchor() >= 30) {
                                        Intent intent = new Intent(this, DataSyncPromptActivity.class);
                                        intent.putExtra("data_sync_prompt_index", RangesKt.coerceIn(appPreferences.getDataSyncPromptShownCount() + 1, 1, 2));
                                        startActivity(intent);
                                        break launchChecks;
                                    }
                                } else if (eligibility.getDaysSinceAnchor() >= 8) {
                                    Intent intent2 = new Intent(this, DataSyncPromptActivity.class);
                                    intent2.putExtra("data_sync_prompt_index", RangesKt.coerceIn(appPreferences.getDataSyncPromptShownCount() + 1, 1, 2));
                                    startActivity(intent2);
                                    break launchChecks;
                                }
                            }
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new RestartActivityRunnable(this, 5), 300L);
                    }
                }
            }
            // num is used only as the format argument of three of the log messages below.
            Integer num = 5;
            // Builds the rating dialog helper. The config holds string ids for the title, the
            // store, the feedback and the button texts, and the helper gets a ReviewManager.
            // onResume later reads this config to decide whether to show anything.
            RatingDialogHelper ratingDialogHelper = new RatingDialogHelper();
            ratingDialogHelper.context = this;
            int i2 = R.string.rating_dialog_overview_title;
            int i3 = R.string.rating_dialog_overview_button_confirm;
            RatingDialogConfig ratingDialogConfig = new RatingDialogConfig();
            ratingDialogConfig.rateLaterButton = new RatingDialogConfig2(R.string.rating_dialog_button_rate_later);
            ratingDialogConfig.ratingThreshold = HalfStepAmount.THREE;
            ratingDialogConfig.countAppLaunch = true;
            ratingDialogConfig.titleTextId = i2;
            DialogMessage dialogMessage = new DialogMessage();
            dialogMessage.textId = i3;
            ratingDialogConfig.confirmButton = dialogMessage;
            ratingDialogConfig.storeRatingTitleTextId = R.string.rating_dialog_store_title;
            ratingDialogConfig.storeRatingMessageTextId = R.string.rating_dialog_store_message;
            ratingDialogConfig.rateNowButton = new RatingDialogConfig2(R.string.rating_dialog_store_button_rate_now);
            ratingDialogConfig.feedbackTitleTextId = R.string.rating_dialog_feedback_title;
            ratingDialogConfig.noFeedbackButton = new RatingDialogConfig2(R.string.rating_dialog_feedback_button_cancel);
            ratingDialogConfig.mailFeedbackMessageTextId = R.string.rating_dialog_feedback_mail_message;
            ratingDialogConfig.mailFeedbackButton = new RatingDialogConfig2(R.string.rating_dialog_feedback_mail_button_send);
            ratingDialogConfig.customFeedbackMessageTextId = R.string.rating_dialog_feedback_custom_message;
            CustomFeedbackButton customFeedbackButton = new CustomFeedbackButton();
            customFeedbackButton.textId = R.string.rating_dialog_feedback_custom_button_submit;
            ratingDialogConfig.customFeedbackButton = customFeedbackButton;
            ratingDialogHelper.config = ratingDialogConfig;
            // Falls back to the activity when the application context is null, so
            // ReviewManagerFactory always gets a context.
            Context applicationContext = getApplicationContext();
            Context context2 = applicationContext == null ? this : applicationContext;
            ratingDialogHelper.reviewManager = ReviewManagerFactory.create(context2);
            // With in-app review on, onResume goes to the ReviewManager flow instead of showing
            // the library's own dialog fragment.
            ratingDialogConfig.setUseGoogleInAppReview(true);

            {
                String string2 = ratingDialogHelper.context.getString(R.string.rating_dialog_log_use_in_app_review);
                Log.i("awesome_app_rating", string2);
            }
            {
                Context context3 = ratingDialogHelper.context;
                // Writes the thresholds to the awesome_app_rate preferences on every onCreate,
                // replacing older values: 5 launches before the first showing, 0 minimum days, and
                // 5 launches and 5 days before showing again.
                String string3 = context3.getString(R.string.rating_dialog_log_preference_minimum_launch_times_set, num);
                Log.v("awesome_app_rating", string3);
                context3.getSharedPreferences("awesome_app_rate", 0).edit().putInt("minimum_launch_times", 5).apply();
            }
            {
                Context context4 = ratingDialogHelper.context;
                String string4 = context4.getString(R.string.rating_dialog_log_preference_minimum_days_set, Integer.valueOf(0));
                Log.v("awesome_app_rating", string4);
                context4.getSharedPreferences("awesome_app_rate", 0).edit().putInt("minimum_days", 0).apply();
            }
            {
                Context context5 = ratingDialogHelper.context;
                String string5 = context5.getString(R.string.rating_dialog_log_preference_minimum_launch_times_to_show_again_set, num);
                Log.v("awesome_app_rating", string5);
                context5.getSharedPreferences("awesome_app_rate", 0).edit().putInt("minimum_launch_times_to_show_again", 5).apply();
            }
            {
                Context context6 = ratingDialogHelper.context;
                String string6 = context6.getString(R.string.rating_dialog_log_preference_minimum_days_to_show_again_set, num);
                Log.v("awesome_app_rating", string6);
                context6.getSharedPreferences("awesome_app_rate", 0).edit().putInt("minimum_days_to_show_again", 5).apply();
            }

            this.ratingDialog = ratingDialogHelper;
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Undoes onCreate's registrations in reverse kind: the local receivers, the exact-alarm
     * receiver, the update handler, the wear listener and the purchases listener, and then calls
     * super.
     */
    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverDataUpdate);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverResetData);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiverRefreshAchievement);
        PermissionChangeReceiver permissionChangeReceiver = exactAlarmReceiver;
        if (permissionChangeReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That exception is swallowed so the rest of the teardown still runs.
            try {
                unregisterReceiver(permissionChangeReceiver);
            } catch (IllegalArgumentException unused) {
            }
            exactAlarmReceiver = null;
        }
        InstallState installState = inAppUpdateHandler;
        if (installState != null) {
            // Marks the handler destroyed before the teardown action runs, so the guarded update
            // checks stop from this point on.
            installState.destroyed = true;
            InstallState.runSafely("destroyInAppUpdateHandler", new PlayCoreUpdateAction(installState, 0));
        }
        WearTutorialMessenger wearTutorialMessenger = appLifecycleHelper;
        if (wearTutorialMessenger != null) {
            wearTutorialMessenger.unregisterMessageListener();
        }
        WMApplication.instanceHolder.getRevenueCatHelper().getClass();
        try {
            Purchases.Companion companion = Purchases.Companion;
            // The listener is removed only when Purchases is configured, and any exception is
            // swallowed, so teardown cannot fail here.
            if (companion.isConfigured()) {
                companion.getSharedInstance().removeUpdatedCustomerInfoListener();
            }
        } catch (Exception unused2) {
        }
        super.onDestroy();
    }

    /**
     * When an existing instance receives a new intent, its link is handled directly. getIntent()
     * still returns the intent the activity was started with.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentAction(intent);
    }

    /**
     * On each resume, refreshes the window if a refresh is pending, runs the rating check once per
     * view model, checks for an app update unless onCreate just did, and registers the wear
     * message listener again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppPreferences appPreferences = AppPreferences.instance;
        // A pending refresh flag is cleared first, so the window capture runs once per request.
        // ActionCallback kind 0 receives the result.
        if (appPreferences.getIsMainActivityRefresh()) {
            appPreferences.setIsMainActivityRefresh(false);
            AppUtils2.captureWindowBitmap(this, new ActionCallback(0, this));
        } else {
            WaterUtils waterUtils = WaterUtils.instance;
            // darkModeRefresh only clears itself. The capture runs only when systemAndAppModeSame
            // was set, and that flag is cleared as well.
            if (WaterUtils.darkModeRefresh) {
                waterUtils.setDarkModeRefresh(false);
            } else if (WaterUtils.systemAndAppModeSame) {
                waterUtils.setSystemAndAppModeSame(false);
                AppUtils2.captureWindowBitmap(this, new ActionCallback(0, this));
            }
        }
        RatingDialogHelper ratingDialogHelper = ratingDialog;
        ratingCheck:
        {
            if (ratingDialogHelper != null) {
                WaterHomeViewModel waterHomeViewModel = mainViewModel;
                // ratingCheckDone is kept on the view model, so the launch count and the
                // conditions are handled once per view model and not on every resume.
                if (waterHomeViewModel != null && !waterHomeViewModel.ratingCheckDone) {
                    waterHomeViewModel.ratingCheckDone = true;
                    RatingDialogConfig ratingDialogConfig = ratingDialogHelper.config;
                    Context context = ratingDialogHelper.context;
                    FragmentActivity fragmentActivity;
                    if (context instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) context;
                    } else {
                        fragmentActivity = null;
                    }
                    // If a rating dialog fragment is already showing, nothing else is done, not
                    // even counting the launch.
                    if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
                        String string = ratingDialogHelper.context.getString(R.string.rating_dialog_log_stop_checking_conditions);
                        Log.i("awesome_app_rating", string);
                    } else {
                        boolean countAppLaunch = ratingDialogConfig.getCountAppLaunch();
                        Context context2 = ratingDialogHelper.context;
                        if (countAppLaunch) {
                            String string2 = context2.getString(R.string.rating_dialog_log_app_launch_counted);
                            Log.d("awesome_app_rating", string2);
                            Context context3 = ratingDialogHelper.context;
                            // Adds one to launch_times in the awesome_app_rate preferences. For
                            // example, 4 becomes 5, which meets the threshold of 5 written in
                            // onCreate.
                            int i = context3.getSharedPreferences("awesome_app_rate", 0).getInt("launch_times", 0) + 1;
                            context3.getSharedPreferences("awesome_app_rate", 0).edit().putInt("launch_times", i).apply();
                            String string3 = context3.getString(R.string.rating_dialog_log_preference_launch_times_increased, Integer.valueOf(i));
                            Log.v("awesome_app_rating", string3);
                        } else {
                            String string4 = context2.getString(R.string.rating_dialog_log_app_launch_not_counted);
                            Log.i("awesome_app_rating", string4);
                        }
                        // If a request has already been made, the conditions are skipped and the
                        // method goes straight to showing.
                        if (!ratingDialogHelper.alreadyRequested) {
                            boolean showDialog;
                            Context context4 = ratingDialogHelper.context;
                            String string5 = context4.getString(R.string.rating_dialog_log_conditions_checker_checking);
                            Log.i("awesome_app_rating", string5);
                            boolean z = RatingPrefs.getPrefs(context4).getBoolean("dialog_agreed", false);
                            boolean z2 = RatingPrefs.getPrefs(context4).getBoolean("dialog_do_not_show_again", false);
                            // The first check stores now as the starting timestamp, so the day
                            // count starts at 0.
                            long j = RatingPrefs.getPrefs(context4).getLong("timestamp", -1L);
                            if (j == -1) {
                                String string6 = context4.getString(R.string.rating_dialog_log_preference_initial_timestamp_set);
                                Log.d("awesome_app_rating", string6);
                                j = System.currentTimeMillis();
                                RatingPrefs.getPrefs(context4).edit().putLong("timestamp", j).apply();
                            }
                            boolean z3 = RatingPrefs.getPrefs(context4).getBoolean("dialog_show_later", false);
                            Date date = new Date(j);
                            Date date2 = new Date(System.currentTimeMillis());
                            // Whole days since the timestamp, rounded down. For example, 95 hours
                            // gives 3.
                            long time = (date2.getTime() - date.getTime()) / 86400000;
                            String string7 = context4.getString(R.string.rating_dialog_log_conditions_checker_dialog_agreed, Boolean.valueOf(z));
                            Debug2.logDebug(string7);
                            String string8 = context4.getString(R.string.rating_dialog_log_conditions_checker_dont_show_again, Boolean.valueOf(z2));
                            Debug2.logDebug(string8);
                            // After Later has been pressed, the show-again thresholds apply, with
                            // defaults of 14 days and 5 launches when the keys are missing. A
                            // custom condition, if set, must also return true.
                            if (z3) {
                                String string9 = context4.getString(R.string.rating_dialog_log_conditions_checker_show_later_button_clicked);
                                Log.d("awesome_app_rating", string9);
                                String string10 = context4.getString(R.string.rating_dialog_log_conditions_checker_later_button_days_between, Long.valueOf(time));
                                Debug2.logDebug(string10);
                                Function0 customConditionToShowAgain = ratingDialogConfig.getCustomConditionToShowAgain();
                                boolean booleanValue;
                                if (customConditionToShowAgain != null) {
                                    Boolean conditionResult = (Boolean) customConditionToShowAgain.invoke();
                                    booleanValue = conditionResult;
                                    String string11 = context4.getString(R.string.rating_dialog_log_conditions_checker_custom_condition_to_show_again, conditionResult);
                                    Log.i("awesome_app_rating", string11);
                                } else {
                                    String string12 = context4.getString(R.string.rating_dialog_log_conditions_checker_no_custom_condition_to_show_again);
                                    Log.d("awesome_app_rating", string12);
                                    booleanValue = true;
                                }
                                // Any true value for dialog_agreed or dialog_do_not_show_again
                                // blocks the dialog whatever the counts are.
                                showDialog = booleanValue && !z && !z2
                                        && time >= RatingPrefs.getPrefs(context4).getInt("minimum_days_to_show_again", 14)
                                        && RatingPrefs.getPrefs(context4).getInt("launch_times", 0) >= RatingPrefs.getPrefs(context4).getInt("minimum_launch_times_to_show_again", 5);
                            } else {
                                Function0 customCondition = ratingDialogConfig.getCustomCondition();
                                boolean booleanValue2;
                                if (customCondition != null) {
                                    Boolean conditionResult = (Boolean) customCondition.invoke();
                                    booleanValue2 = conditionResult;
                                    String string13 = context4.getString(R.string.rating_dialog_log_conditions_checker_custom_condition, conditionResult);
                                    Log.i("awesome_app_rating", string13);
                                } else {
                                    String string14 = context4.getString(R.string.rating_dialog_log_conditions_checker_no_custom_condition);
                                    Log.d("awesome_app_rating", string14);
                                    booleanValue2 = true;
                                }
                                if (!booleanValue2) {
                                    showDialog = false;
                                } else {
                                    String string15 = context4.getString(R.string.rating_dialog_log_conditions_checker_days_between, Long.valueOf(time));
                                    Debug2.logDebug(string15);
                                    String string16 = context4.getString(R.string.rating_dialog_log_conditions_checker_later_button_not_clicked);
                                    Log.d("awesome_app_rating", string16);
                                    // For example, 4 days with 6 launches passes the first-time
                                    // defaults of 3 days and 5 launches, unless the user agreed
                                    // before or chose not to be asked again.
                                    showDialog = !z && !z2
                                            && time >= RatingPrefs.getPrefs(context4).getInt("minimum_days", 3)
                                            && RatingPrefs.getPrefs(context4).getInt("launch_times", 0) >= RatingPrefs.getPrefs(context4).getInt("minimum_launch_times", 5);
                                }
                            }
                            if (!showDialog) {
                                String string17 = ratingDialogHelper.context.getString(R.string.rating_dialog_log_dont_show_rating_dialog_now);
                                Log.i("awesome_app_rating", string17);
                                break ratingCheck;
                            }
                        }
                        String string18 = ratingDialogHelper.context.getString(R.string.rating_dialog_log_show_rating_dialog_now);
                        Log.i("awesome_app_rating", string18);
                        // The Google in-app review path asks the ReviewManager for a review flow
                        // and passes the result to ReviewCompleteListener. When no flow can be
                        // obtained, reportError is called.
                        boolean useGoogleInAppReview = ratingDialogConfig.getUseGoogleInAppReview();
                        Context context5 = ratingDialogHelper.context;
                        if (useGoogleInAppReview) {
                            String string19 = context5.getString(R.string.rating_dialog_log_show_in_app_review);
                            Log.i("awesome_app_rating", string19);
                            ReviewManager reviewManager = ratingDialogHelper.reviewManager;
                            Task requestReviewFlow;
                            if (reviewManager != null && (requestReviewFlow = reviewManager.requestReviewFlow()) != null) {
                                requestReviewFlow.addOnCompleteListener(new ReviewCompleteListener(ratingDialogHelper, 0));
                            } else {
                                String string20 = ratingDialogHelper.context.getString(R.string.rating_dialog_log_in_app_review_review_manager_is_null);
                                ratingDialogHelper.reportError(string20);
                            }
                        } else {
                            String string21 = context5.getString(R.string.rating_dialog_log_show_library_dialog);
                            Log.d("awesome_app_rating", string21);
                            Context context6 = ratingDialogHelper.context;
                            FragmentActivity fragmentActivity2;
                            if (context6 instanceof FragmentActivity) {
                                fragmentActivity2 = (FragmentActivity) context6;
                            } else {
                                fragmentActivity2 = null;
                            }
                            // The library dialog needs a FragmentActivity to show its fragment
                            // under the AwesomeAppRatingDialog tag, which the check at the top of
                            // this block looks for. Any other context only logs an error.
                            if (fragmentActivity2 != null) {
                                RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DialogOptions", ratingDialogConfig);
                                ratingDialogFragment.setArguments(bundle);
                                ratingDialogFragment.show(fragmentActivity2.getSupportFragmentManager(), "AwesomeAppRatingDialog");
                            } else {
                                String string22 = context6.getString(R.string.rating_dialog_log_error_extend_from_fragment_activity);
                                Log.e("awesome_app_rating", string22);
                            }
                        }
                    }
                }
            }
        }
        InstallState installState = inAppUpdateHandler;
        if (installState != null && !installState.destroyed && AppPreferences.getPreferences().getBoolean("check_inAppUpdate_enabled", true)) {
            // Consumes the skip that onCreate set, so a fresh start checks for updates once, not
            // twice. Later resumes check again.
            if (installState.skipNextResume) {
                installState.skipNextResume = false;
            } else {
                try {
                    WaterUtils waterUtils3 = WaterUtils.instance;
                    Task appUpdateInfo = installState.appUpdateManager.getAppUpdateInfo();
                    InAppUpdateSuccessCallback inAppUpdateSuccessCallback = new InAppUpdateSuccessCallback(installState, 0);
                    appUpdateInfo.addOnSuccessListener(new CallbackDispatcher(inAppUpdateSuccessCallback, 18)).addOnFailureListener(new InAppUpdateFailureCallback(installState, 0));
                } catch (Throwable th) {
                    InstallState.logFailure("In-app update action failed: " + "resumeInAppUpdate", th);
                }
            }
        }
        WearTutorialMessenger wearTutorialMessenger = appLifecycleHelper;
        if (wearTutorialMessenger != null) {
            // Registered on every resume. onDestroy unregisters it.
            wearTutorialMessenger.registerMessageListener();
        }
    }

    public final void setAdapter(TabPagerAdapter tabPagerAdapter) {
        this.adapter = tabPagerAdapter;
    }

    public final void setMainViewModel(WaterHomeViewModel waterHomeViewModel) {
        this.mainViewModel = waterHomeViewModel;
    }

    /**
     * Moves to page i and records it as the navigation position. i must be a valid index into the
     * navigation menu, or getItem throws.
     */
    public final void setSelection(int i) {
        WaterUtils waterUtils = WaterUtils.instance;
        // Switching to a different tab shows every hidden view at once. Selecting the current tab
        // again leaves them as they are.
        if (i != waterUtils.getNavigationPosition()) {
            restoreHiddenViews(true);
        }
        waterUtils.setNavigationPosition(i);
        WaterHomeViewModel waterHomeViewModel = mainViewModel;
        if (waterHomeViewModel != null) {
            // The home flag is true only for position 0, the home page.
            boolean isHome = waterUtils.getNavigationPosition() == 0;
            waterHomeViewModel.homeSelectedState.setValue(isHome);
        }
        ViewPager pagerWidget = viewPager;
        if (pagerWidget != null) {
            // Jumps without a smooth scroll, which matches the disabled swiping.
            pagerWidget.setCurrentItem(waterUtils.getNavigationPosition(), false);
        }
        MenuItem menuItem = this.selectedMenuItem;
        // On the first call nothing has been recorded yet, so item 0 is unchecked instead.
        if (menuItem != null) {
            menuItem.setChecked(false);
        } else {
            bottomNavigation.getMenu().getItem(0).setChecked(false);
        }
        bottomNavigation.getMenu().getItem(waterUtils.getNavigationPosition()).setChecked(true);
        selectedMenuItem = bottomNavigation.getMenu().getItem(waterUtils.getNavigationPosition());
    }

    /**
     * Puts a log-drink request into the sheet state for the Compose host to draw. It returns false
     * only when there is no view model, and true otherwise, even if a sheet was already open and
     * the request was dropped.
     */
    @Override
    public final boolean canHandleLogDrink(String str, RefreshTarget refreshTarget, Water water) {
        WaterHomeViewModel waterHomeViewModel = mainViewModel;
        if (waterHomeViewModel == null) {
            return false;
        }
        // An empty date string means today, taken from DateProvider. A non-empty string is passed
        // on unchanged.
        LogOtherDrinkSheetState logOtherDrinkSheet = new LogOtherDrinkSheetState(str.length() == 0 ? DateProvider.dateUtils.getCurrentDate() : str, refreshTarget, water);
        MutableState logOtherDrinkSheetState = waterHomeViewModel.logOtherDrinkSheetState;
        // Only one log-drink sheet is shown at a time. A second request while one is open is
        // ignored.
        if (logOtherDrinkSheetState.getValue() == null) {
            logOtherDrinkSheetState.setValue(logOtherDrinkSheet);
        }
        return true;
    }
}
