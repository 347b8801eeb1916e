/*
 * Base activity for the app's screens. It fixes orientation, theme and analytics on create, then
 * in onPostCreate lays a snapshot from AppUtils2 over the new window so a theme switch can
 * animate. Premium-gated actions go through openPremiumScreen, which stores one callback and
 * launches a paywall for a result; the activityResultLauncher runs that callback only on
 * RESULT_OK. A notification permission request stores listener and sharIndex, and
 * onRequestPermissionsResult reads them back to record the status, report progress and, for
 * request code 1000, go on to the exact alarm check. The static helpers that take an int mask use
 * defaults for each bit set in it.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.Toast;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentManager;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;
import com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.mainPremium.NewPremiumActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.theme.NewThemeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses may override onThemeChangeTransitionEnd, which runs when the theme overlay finishes,
 * and canHandleLogDrink, which lets a tablet screen show the log form in place; every other public
 * member is final or static.
 */
public abstract class PremiumActions extends AppCompatActivity {
    /**
     * Set by requestNotificationPermission and called from onRequestPermissionsResult; it is never
     * cleared, so a later grant still reports to the last listener given.
     */
    public ProgressListener listener;
    public FirebaseAnalytics firebaseAnalytics;
    public WMApplication appdata;
    /**
     * Passed to listener.onProgress when a grant is reported; requestNotificationPermission sets
     * it to 0 before any request, so every report after that call passes 0.
     */
    public int sharIndex = 1;
    /**
     * Holds one pending paywall action; each openPremiumScreen call overwrites it, so if two
     * paywalls are opened in turn, only the second action can run.
     */
    public Function0 callback;
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A paywall that ends with RESULT_OK has unlocked something: the stored callback runs.
        if (result.getResultCode() == RESULT_OK && callback != null) {
            callback.invoke();
        }
    });
    public static final int DEFAULT_VALUE = 0;

    // Called when the theme change transition ends
    public void onThemeChangeTransitionEnd() {
    }

    public final WMApplication getAppdata() {
        return this.appdata;
    }

    public final void setAppdata(WMApplication wMApplication) {
        this.appdata = wMApplication;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    public final void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final ProgressListener getListener() {
        return this.listener;
    }

    public final void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public final int getSharIndex() {
        return this.sharIndex;
    }

    public final void setSharIndex(int i) {
        this.sharIndex = i;
    }

    /**
     * appdata must be set before applyTheme. The mask 3 has bit 2 set, so the callback is dropped:
     * if a theme change is pending, this activity starts NewThemeActivity and finishes, but the
     * rest of onCreate still runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appdata = WMApplication.Companion.getInstatnce();
        // Tablets may rotate freely, phones stay in portrait
        setRequestedOrientation(WaterUtils.isTablet(this)
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyTheme(3, this, null);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Handed to ThemeTransitionOverlay, which calls it when the overlay is done; it does not
        // run if no overlay is shown.
        Function0<Unit> onTransitionEnd = () -> {
            onThemeChangeTransitionEnd();
            return Unit.INSTANCE;
        };
        Bitmap snapshot = AppUtils2.capturedBitmap;
        // The snapshot is used only if it was taken for this same class, whose name is kept in
        // cachedDate, and at most 3000 ms ago by uptime. For example, a snapshot taken at uptime
        // 10,000 ms still counts at 12,500 but not at 13,100. (AppUtils2 holds the snapshot PixelCopyCallback took.)
        if (snapshot != null && Intrinsics.areEqual(AppUtils2.cachedDate, getClass().getName())
                && SystemClock.uptimeMillis() - AppUtils2.lastSyncTime <= 3000L) {
            // A snapshot of this screen was taken just before the theme change: lay it over the new screen
            Bitmap bitmap = AppUtils2.capturedBitmap;
            // The static field is read again and checked for null before it is used.
            if (bitmap != null) {
                // Both static fields are cleared before use, so no later activity can take the
                // same bitmap.
                AppUtils2.capturedBitmap = null;
                AppUtils2.cachedDate = null;
                View decorView = getWindow().getDecorView();
                ViewGroup root = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
                // With no ViewGroup to host it, nothing will show the bitmap, so it is recycled,
                // and onThemeChangeTransitionEnd is not called.
                if (root == null) {
                    bitmap.recycle();
                    return;
                }
                ImageView overlay = new ImageView(this);
                overlay.setImageBitmap(bitmap);
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                // Hidden from accessibility services because it only shows a picture of the old
                // screen.
                overlay.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // Added last to the decor view, so it draws on top of all content at full size,
                // with FIT_XY stretching the bitmap to match.
                root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // From here on the bitmap, the overlay and the end callback belong to
                // ThemeTransitionOverlay, not to AppUtils2.
                OneShotPreDrawListener.add(overlay, new ThemeTransitionOverlay(overlay, overlay, root, bitmap, onTransitionEnd));
                return;
            }
        } else if (AppUtils2.capturedBitmap != null && SystemClock.uptimeMillis() - AppUtils2.lastSyncTime > 3000L) {
            // Drop a stale snapshot
            Bitmap bitmap = AppUtils2.capturedBitmap;
            // Only a snapshot older than 3000 ms is dropped here; a fresh snapshot taken for
            // another class stays in AppUtils2, so that class's own onPostCreate can still use it.
            if (bitmap != null) {
                bitmap.recycle();
            }
            AppUtils2.capturedBitmap = null;
            AppUtils2.cachedDate = null;
        }
    }

    /**
     * Handles request code 1000 (the dialog path) and 2000 (any other caller), as chosen in
     * requestNotificationPermission; any other code is ignored. An empty grantResults array, as
     * for an interrupted request, leaves the stored status unchanged.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppPreferences prefs = AppPreferences.instance;
        // For code 2000, a denial returns at once and a grant with no listener falls through to
        // the end; only code 1000 goes on to checkExactAlarmPermission.
        if (requestCode != 1000) {
            if (requestCode == 2000 && grantResults.length != 0) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other value is stored as DENIED.
                if (grantResults[0] != 0) {
                    prefs.setNotificationPermissionStatus(PermissionStatus.DENIED.getRawValue());
                    return;
                }
                prefs.setNotificationPermissionStatus(PermissionStatus.GRANTED.getRawValue());
                ProgressListener listener = this.listener;
                if (listener != null) {
                    listener.onProgress(this.sharIndex);
                    return;
                }
            }
        } else if (grantResults.length != 0) {
            // For code 1000, the exact alarm check runs after a denial too, but not when
            // grantResults is empty, because the check is inside this branch.
            if (grantResults[0] != 0) {
                prefs.setNotificationPermissionStatus(PermissionStatus.DENIED.getRawValue());
            } else {
                prefs.setNotificationPermissionStatus(PermissionStatus.GRANTED.getRawValue());
                ProgressListener listener = this.listener;
                if (listener != null) {
                    listener.onProgress(this.sharIndex);
                }
            }
            // Request from the dialog: continue with the exact alarm permission
            checkExactAlarmPermission();
        }
    }

    /**
     * "0", "1" and "2" select off, on and follow-system. Any other string changes no mode but is
     * still saved by setDarkMode. A null string makes the switch throw NullPointerException before
     * anything is saved.
     */
    public static void applyDarkMode(String str) {
        WMApplication wmApp = WMApplication.Companion.getInstatnce();

        // Switch on theme value
        switch (str) {
            case "0": {
                NightMode qhl = NightMode.NO;
                WMApplication.applyDarkMode(qhl);
                break;
            }

            case "1": {
                NightMode qh = NightMode.YES;
                WMApplication.applyDarkMode(qh);
                break;
            }

            case "2": {
                NightMode qhI = NightMode.FOLLOW_SYSTEM;
                WMApplication.applyDarkMode(qhI);
                break;
            }

            default:
                break;
        }

        // Every call saves the string and sets the main-activity refresh flag to false, whether or
        // not a mode was applied.
        AppPreferences prefs = AppPreferences.instance;
        prefs.setDarkMode(str);
        prefs.setIsMainActivityRefresh(false);
    }

    // Check for exact alarm permission and navigate if needed
    public final void checkExactAlarmPermission() {
        // Any exception thrown in the try leaves the exact alarm settings unopened without telling
        // the caller. The posted runnable runs later, outside the try.
        try {
            WMApplication appdata = this.appdata;

            // Throws while appdata is not set; the catch below then skips the check
            appdata.getClass();

            // Exact alarm permission is needed from Android 14 on, if not granted
            if (Build.VERSION.SDK_INT >= 34 && !canScheduleExactAlarms()) {

                // This key marks that the settings screen has been opened; canScheduleExactAlarms
                // returns true below API 34, so the key is only used on API 34 and up.
                String key = WaterUtils.instance.getAlarmPermissionKey();

                // Check saved state
                boolean isSettingOpen = WMApplication.Companion.getInstatnce().getPreferences().getBoolean(key, false);

                // Navigate if settings not already opened
                if (!isSettingOpen && !getSupportFragmentManager().isStateSaved()) {
                    // Posted on the main looper after 300 ms. The condition is not checked again
                    // when the runnable runs, so it starts the settings activity even if the state
                    // changed in that time.
                    Handler handler = new Handler(Looper.getMainLooper());
                    long delay = 300L;
                    handler.postDelayed(() -> {
                        // The settings screen is opened once; the key records that it was.
                        WMApplication.Companion.getInstatnce().getPreferences().edit().putBoolean(key, true).apply();
                        // The flag is saved before the activity starts, so the settings screen
                        // opens at most once for this key, whatever the user chooses there.
                        startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())));
                    }, delay);
                }
            }

        } catch (Exception e) {
            // Ignore exceptions
        }
    }

    /**
     * On API 33 and up, when not granted, a request is sent if the system asks for a rationale, or
     * else once, on the first call, through the stored flag. After that, with no rationale, the
     * method does nothing and the listener is not called. Below API 33, when not granted, nothing
     * happens either.
     */
    public final void requestNotificationPermission(ProgressListener progressListener, boolean comingFromDialog) {
        this.listener = progressListener;
        // Reset before any branch, so both the direct report and the later result report pass 0.
        this.sharIndex = 0;

        // Check POST_NOTIFICATIONS permission (same as checkSelfPermission logic)
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                != 0) {  // PackageManager.PERMISSION_GRANTED == 0

            // Android 13+ check
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // Decide requestCode depending on source
                int requestCode = comingFromDialog ? 1000 : 2000;

                // The same permission is checked again against the application context; the else
                // branch below runs only if this check finds it granted.
                WMApplication appdata = this.appdata; // the same as getAppdata()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(appdata, android.Manifest.permission.POST_NOTIFICATIONS)
                                != 0) {

                    // Case 1: the system wants a rationale, so ask again
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                                requestCode);
                        return;
                    }

                    // Case 2: ask only while the stored first-request flag is still set
                    AppContextHolder companion = WMApplication.Companion;
                    // The flag defaults to true, so the first call asks. It is cleared before the
                    // request, so later calls without a rationale do not ask again.
                    if (companion.getInstatnce().getPreferences().getBoolean("android.permission.POST_NOTIFICATIONS", true)) {

                        // Clear the first-request flag
                        SharedPreferences prefs = companion.getInstatnce().getPreferences();

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("android.permission.POST_NOTIFICATIONS", false);
                        editor.apply();

                        ActivityCompat.requestPermissions(this,
                                new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                                requestCode);
                        return;
                    }

                } else {
                    // Permission already granted
                    AppPreferences AppPreferences = unnamed.AppPreferences.instance;
                    // GRANTED is stored and the listener gets sharIndex, which was set to 0 above.
                    AppPreferences.setNotificationPermissionStatus(PermissionStatus.GRANTED.getRawValue());

                    if (this.getListener() != null) {
                        this.getListener().onProgress(this.getSharIndex());
                    }
                }
            }

        } else {
            // Notification permission already granted; the start's own request passes no listener
            if (progressListener != null) progressListener.onProgress(0);
        }
    }

    public final void showToast(String str) {
        Toast.makeText(this, (CharSequence) str, Toast.LENGTH_LONG).show();
    }

    public final void syncHealthConnect() {

        WMApplication app = WMApplication.Companion.getInstatnce();

        // With no manager, nothing happens and no callback is run.
        HealthSyncManager mgr = app.getHcSyncManagerNew();
        if (mgr != null) {
            // A finished sync reloads the data the screens show.
            mgr.checkPermissionsAndSync(synced -> {
                // A false result is ignored, so nothing reloads after a sync that did not finish.
                if (synced) {
                    new ActionCallback(2, this).invoke();
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Bit 2 of i2 discards function0, so a call with mask 3, as in onCreate, always takes the
     * restart path when a theme change is pending. The same style rule is used in both branches:
     * only the system theme id maps to theme_materialU. water_minder_theme, an unknown id and null
     * (areEqual accepts null) all map to AppTheme.
     */
    public static void applyTheme(int i2, PremiumActions premiumActions, Function0 function0) {
        if ((i2 & 2) != 0) {
            function0 = null;
        }
        AppPreferences AppPreferences = unnamed.AppPreferences.instance;
        if (AppPreferences.getIsThemeChange()) {

            // Cleared before restarting, so the next applyTheme call takes the plain branch
            // instead of restarting again.
            AppPreferences.setIsThemeChanged(false);
            String themeId = AppPreferences.getThemeColorId();

            int styleRes;

            if (Intrinsics.areEqual(themeId, ThemeMode.water_minder_theme.getRawValue())) {
                styleRes = R.style.AppTheme;
            }

            else if (Intrinsics.areEqual(themeId, ThemeMode.system.getRawValue())) {
                styleRes = R.style.theme_materialU;
            }

            else {
                styleRes = R.style.AppTheme;
            }

            // setTheme runs before the restart, so it also styles this activity for the rest of
            // its onCreate.
            premiumActions.setTheme(styleRes);

            // Whichever activity calls this, the restart always opens NewThemeActivity, and
            // overridePendingTransition after finish sets the animation for this swap.
            if (function0 == null) {
                Intent intent = new Intent(premiumActions, NewThemeActivity.class);
                premiumActions.startActivity(intent);
                premiumActions.finish();

                // Skip the fade when a snapshot of this screen was taken in the last 3 seconds
                if (AppUtils2.capturedBitmap != null && Intrinsics.areEqual(AppUtils2.cachedDate, premiumActions.getClass().getName()) && SystemClock.uptimeMillis() - AppUtils2.lastSyncTime <= 3000) {
                    // No window animation is used when a fresh snapshot of this class exists,
                    // because the overlay in onPostCreate animates instead.
                    premiumActions.overridePendingTransition(0, 0);

                } else {
                    // Fallback transition if conditions fail
                    premiumActions.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

            } else {
                // With a callback, the theme is set and the flag cleared, but no activity is
                // started; the caller decides what to do.
                function0.invoke();
            }

        } else {

            String themeId = AppPreferences.getThemeColorId();

            int styleRes;

            if (Intrinsics.areEqual(themeId, ThemeMode.water_minder_theme.getRawValue())) {
                styleRes = R.style.AppTheme;

            } else if (Intrinsics.areEqual(themeId, ThemeMode.system.getRawValue())) {
                styleRes = R.style.theme_materialU;

            } else {
                styleRes = R.style.AppTheme;
            }

            // No pending change: the saved theme is applied without restarting.
            premiumActions.setTheme(styleRes);
        }
    }

    public final void hapticPerform(View v) {
        // Apply haptic feedback to a view, if haptic is allowed
        boolean allowed = isHapticEnabled();

        if (allowed) {
            // FLAG_IGNORE_VIEW_SETTING makes the view's own haptic setting count for nothing, so
            // isHapticEnabled is the only check.
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);

        }
    }

    public final boolean isAccessibilityEnabled() {

        Object systemService = getSystemService(Context.ACCESSIBILITY_SERVICE);

        // The service is cast with no null check.
        boolean value = ((AccessibilityManager) systemService).isEnabled();

        return value;
    }

    public final boolean canScheduleExactAlarms() {
        boolean result = false;

        Object manager = getSystemService(Context.ALARM_SERVICE);

        WMApplication app = WMApplication.Companion.getInstatnce();

        // Only API 34 and up asks AlarmManager; older versions always return true, so
        // checkExactAlarmPermission never acts there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            result = ((AlarmManager) manager).canScheduleExactAlarms();

        } else {
            result = true;
        }

        return result;
    }

    public final boolean isHapticEnabled(){
        // Needs both the system setting and the app's own "happtic" setting
        boolean value = false;
        var capturedContext = this.getApplicationContext();
        // A missing system setting reads as 0 and counts as off; the app's "happtic" preference
        // defaults to on, so by default only the system setting decides.
        int hapticSetting = Settings.System.getInt(capturedContext.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
        boolean hapticSystemOn = (0 != hapticSetting);
        if (hapticSystemOn && WMApplication.Companion.getInstatnce().getPreferences().getBoolean("happtic", true)) {
            value = true;
        }
        return value;
    }

    public final void editLog2(Water water, RefreshTarget refreshTarget) {
        // When isFeatureLocked(HISTORY_EDIT) returns true, the log opens at once. Otherwise the
        // paywall opens, and the same action runs only if it returns RESULT_OK. Both paths pass an
        // empty date and the given entry.
        if (AppPreferences.isFeatureLocked(ProductId.HISTORY_EDIT)) {

            openLogOtherDrink("", refreshTarget, water);

        } else {
            // History editing is a premium feature: show the paywall first
            openPremiumScreen(PaywallEvent.EDIT_LOG, () -> {
                openLogOtherDrink("", refreshTarget, water);
                return Unit.INSTANCE;
            });
        }
    }

    public final void openLogOtherDrink(
            String selectedDate,
            RefreshTarget logDrinkSource,
            Water waterObj
    ) {
        // On tablets a subclass may show the log screen itself
        if (WaterUtils.isTablet(this)) {
            // On phones this check is skipped and the activity always starts.
            if (canHandleLogDrink(selectedDate, logDrinkSource, waterObj)) {
                return;
            }
        }

        ActivityOptions options =
                ActivityOptions.makeCustomAnimation(
                        this,
                        R.anim.slide_in_up,
                        R.anim.no_anim
                );

        Intent intent = new Intent(this, LogOtherDrinkActivity.class);
        intent.putExtra("selectedDate", selectedDate);

        // getRawValue is called with no null check, so a null source throws here.
        intent.putExtra("logDrinkSource", logDrinkSource.getRawValue());

        // The entry is added only when one is given; openLogDrink always passes null.
        if (waterObj != null) {
            intent.putExtra("waterObj", waterObj);
        }

        // slide_in_up animates the new screen and no_anim leaves this one still.
        startActivity(intent, options.toBundle());
    }

    // Subclasses that show the log screen in place return true
    public boolean canHandleLogDrink(String selectedDate, RefreshTarget logDrinkSource, Water waterObj) {
        // The default always returns false, so LogOtherDrinkActivity is started.
        return false;
    }

    // History insights: "View logged" opens every log with the drink-type filter cleared
    public final void onViewLoggedTapped(View view) {
        // The filter is cleared before the list opens, so a filter left from an earlier drink-type
        // tap does not carry over.
        hapticPerform(view);
        Ac4Util.settings.setDrinkTypeId("");
        openHistoryList(true);
    }

    // A drink type tile opens the history list filtered to that drink type
    public final void onDrinkTypeTapped(View view, Water water) {
        // The tile's drink type is stored as the filter, and openHistoryList(false) opens the
        // filtered list rather than the view-all list.
        hapticPerform(view);
        Ac4Util.settings.setDrinkTypeId(water.getdrinkType());
        openHistoryList(false);
    }

    // "Most logged" (id "3") filters by the most logged drink; the other summary tiles open all logs
    public final void onSummaryItemTapped(View view, ListItem item, HistoryYearData historyData) {
        // For example, item "3" with mostLoggedDrinkId "" or null takes the else path and opens
        // all logs with the filter cleared; haptic feedback runs once on either path.
        String drinkId = historyData.mostLoggedDrinkId;
        if ("3".equals(item.getId()) && drinkId != null && !drinkId.isEmpty()) {
            hapticPerform(view);
            Ac4Util.settings.setDrinkTypeId(drinkId);
            openHistoryList(false);
        } else {
            onViewLoggedTapped(view);
        }
    }

    // MainActivity shows the list through its own launcher (or sheet on tablets); other screens start it
    private void openHistoryList(boolean viewAll) {
        // Both paths always pass false for caffeine.
        if (this instanceof com.ralvotia.waterminder.screen.activity.MainActivity) {
            ((com.ralvotia.waterminder.screen.activity.MainActivity) this).openHistoryFromHome(viewAll, false);
        } else {
            startActivity(new Intent(this, com.ralvotia.waterminder.screen.history.HistoryViewAllActivity.class)
                    .putExtra("isViewAll", viewAll).putExtra("isCaffeine", false));
        }
    }

    /**
     * The refresh flag is set and the callback stored before the launch. Routing uses the enum's
     * ordinal, so reordering PaywallEvent's constants changes which paywall opens.
     */
    public final void openPremiumScreen(PaywallEvent paywallEvent, Function0 callback) {
        WaterUtils waterUtils = WaterUtils.instance;
        waterUtils.setRefreshRemoveAdsListener(true);
        this.callback = callback;

        Intent intent;
        ActivityOptionsCompat options = null;
        // Select the correct paywall activity; ordinals 2 and 3 are the yearly and lifetime offers
        switch (paywallEvent.ordinal()) {
            case 2:
                intent = new Intent(this, NewYearlyOfferActivity.class);
                break;

            case 3:
                intent = new Intent(this, NewLifetimeOfferActivity.class);
                intent.putExtra("shouldShowTimeText", false);
                break;

            default: {
                // appdata must already be set by onCreate; if it is null, this line throws.
                WMApplication app = appdata;
                // An "offers2Status" of 1 turns the default events into the lifetime offer with
                // timer text; any other value, or no value (read as 0), opens the main premium
                // screen.
                if (app.getPreferences().getInt("offers2Status", 0) == 1) {

                    // Lifetime offer with timer text
                    intent = new Intent(this, NewLifetimeOfferActivity.class);
                    intent.putExtra("shouldShowTimeText", true);

                            // Only this path passes animation options; every other path launches
                            // with null, which uses the default window animation.
                            ActivityOptionsCompat wrap = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_up, R.anim.no_anim);
                            options = wrap;

                }
                else {
                    intent = new Intent(this, NewPremiumActivity.class);
                }
                break;
            }
        }

        ComponentName component = intent.getComponent();
        if (component != null) {
            String className = component.getShortClassName();
        }

        String event = paywallEvent.getRawValue();

        // The result comes back to activityResultLauncher, which runs the stored callback only on
        // RESULT_OK.
        activityResultLauncher.launch(intent, options);


    }

    public final void showErrorDialog(String title, String message) {
        // The application must be a WMApplication, or the cast throws ClassCastException.
        Application application = getApplication();

        WMApplication wMApplication = (WMApplication) application;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        // dialog_error must contain tvTitle, tvMessage and tvOk, or setText below throws
        // NullPointerException.
        View dialogView = inflater.inflate(R.layout.dialog_error, (ViewGroup) null);

        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);

        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);

        AppCompatTextView tvOk = dialogView.findViewById(R.id.tvOk);

        tvTitle.setText(title);
        tvMessage.setText(message);
        builder.setView(dialogView);

        Dialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        // A color of 0 is fully transparent, so only the layout's own background shows around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // OK closes the dialog
        tvOk.setOnClickListener(v -> dialog.dismiss());
    }

    public static void showOffer(PremiumActions premiumActions, PaywallEvent paywallEvent) {
        // IntStateInitializer(11) (re-read the purchases) is stored as the callback for this paywall.
        premiumActions.openPremiumScreen(paywallEvent, new IntStateInitializer(11));
    }

    /**
     * Bit 1 of i replaces str with "" and bit 2 replaces refreshTarget with HomeScreen; for
     * example, i = 3 opens a blank log for the home screen, and i = 1 keeps the target given. No
     * Water entry is passed.
     */
    public static void openLogDrink(PremiumActions premiumActions, String str, RefreshTarget refreshTarget, int i) {
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            refreshTarget = RefreshTarget.HomeScreen;
        }
        premiumActions.openLogOtherDrink(str, refreshTarget, null);
    }

    /** Writes pending changes out to the home-screen widgets. */
    public static void flushPendingState() {
        WidgetRefresher.INSTANCE.refreshWidgets();
    }

    public final void showAchievement(final Achievements achievement) {
        // A null achievement is ignored, and nothing is shown.
        if (achievement != null) {
            try {
                AchievementDetailDialog dialog = new AchievementDetailDialog();
                dialog.setAchievement(achievement);

                FragmentManager fragmentManager = getSupportFragmentManager();

                // A new fragment has no tag yet, so getTag() gives null and the dialog is added
                // untagged. commitAllowingStateLoss still commits after the state is saved, but
                // the dialog is then lost if that state is restored.
                fragmentManager.beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();


            } catch (Exception ignored) {
                // Ignore exceptions
            }
        }
    }

    public final void showAchievements(List achievements) {
        try {
            WMApplication appInstance = appdata;

            // Watch sync starts first, even when the sheet is turned off; if appdata is null, this
            // throws, and the catch means no sheet is shown.
            appInstance.startWatchSync();

            WMApplication wMApplication = WMApplication.Companion.getInstatnce();
            String key = "wmae";
            // "wmae" defaults to true, so the sheet shows unless the preference was saved as
            // false.
            Boolean achievementEnabled = wMApplication.getPreferences().getBoolean(key, true);

            if (achievementEnabled) {
                BottomSheetAchievementDialog dialogFragment = new BottomSheetAchievementDialog();

                // The sheet gets the achievements' ids, in the caller's order; later changes by the
                // caller do not reach it. A null list throws and is swallowed below.
                ArrayList<String> achievedIds = new ArrayList<>();
                for (Object achievement : achievements) {
                    // An element that is not an Achievements throws ClassCastException, and the
                    // catch means no sheet is shown.
                    achievedIds.add(String.valueOf(((Achievements) achievement).get_id()));
                }

                dialogFragment.setAchievedList(achievedIds);

                FragmentManager fragmentManager = getSupportFragmentManager();

                fragmentManager.beginTransaction().add(dialogFragment, dialogFragment.getTag()).commitAllowingStateLoss();

            }

        } catch (Exception e) {
            // Ignore exceptions
        }
    }

    public final void showFragment() {
        try {

            HealthConnectBottomSheetDialog dialog = new HealthConnectBottomSheetDialog();

            FragmentManager fragmentManager = getSupportFragmentManager();

            // As with the achievement dialogs, it is added untagged and committed even after the
            // state is saved; any exception means no sheet is shown.
            fragmentManager.beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();

        } catch (Exception e) {
            // Ignore exceptions
        }
    }


    /**
     * Bits 2, 4 and 8 of i select the defaults for the sync type, the success callback and the
     * failure callback. For example, i = 14 syncs Profile with both logging callbacks. Bit 1 is
     * not read.
     */
    public static void syncWithCloud(
            PremiumActions premiumActions,
            DataSyncType dataSyncType,
            Function1<? super Boolean, Unit> successCallback,
            Function1<? super SyncResult, Unit> failureCallback,
            int i
    ) {
        Function1<? super SyncResult, Unit> onFailed = failureCallback;
        Function1<? super Boolean, Unit> onSuccess = successCallback;
        if ((i & 2) != 0) {
            dataSyncType = DataSyncType.Profile;
        }
        // The default callbacks only log how the sync ended.
        if ((i & 4) != 0) {
            onSuccess = synced -> {
                Log.d("CloudSync", "synced: " + synced);
                return Unit.INSTANCE;
            };
        }
        if ((i & 8) != 0) {
            onFailed = result -> {
                Log.d("CloudSync", "sync result: " + result);
                return Unit.INSTANCE;
            };
        }

        try {

            WaterUtils instance = WaterUtils.instance;
            WMApplication app = premiumActions.appdata;

            FirestoreSyncManager manager;

            if (app != null) {
                manager = app.getFirebaseSyncManager();

            } else {
                manager = null;
            }

            // Sync runs only if isFeatureLocked(GOOGLE_SYNC) returns true, sync is turned on, the
            // network is up and a manager exists; if any one fails, sync is skipped.
            boolean canSync = AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)
                    && AppPreferences.isGoogleSyncEnabled()
                    && WaterUtils.isNetworkAvailable(WMApplication.Companion.getInstatnce());


            // The callbacks are cast without a check to the types the manager needs.
            if (canSync && manager != null) {
                // Perform actual sync
                manager.sync(
                        (Function1<Boolean, Unit>) onSuccess,
                        dataSyncType,
                        (Function1<SyncResult, Unit>) onFailed
                );

            } else {

                // Skip sync
                onSuccess.invoke(false);
                // A skipped sync calls both callbacks, success with false first and then failure
                // with SKIPPED, so each caller gets a result.
                onFailed.invoke(new SyncResult(SyncStatus.SKIPPED, false));

            }

        } catch (Exception e) {
            // Report the sync as failed
            onSuccess.invoke(false);
            // An exception anywhere in the try is reported the same way as a skip, but with the
            // FAILED status.
            onFailed.invoke(new SyncResult(SyncStatus.FAILED, false));
        }
    }
}
