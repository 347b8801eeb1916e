/*
 * Sets up process-wide state in onCreate: the preferences file, the database helper, the purchase
 * helper, an activity counter behind isAppVisible, and the first day-reset alarm. Most other
 * members are thin wrappers, either over preference keys in one SharedPreferences object or
 * forwarding profile questions to the ProfileSettingsRepository singleton. Stored amounts are US
 * fluid ounces. todayIntake is refreshed from the database by refreshTodayIntake and converted
 * with the static factors only for display. Changes flow through refreshData and
 * notifyDataChanged, which reload the cached profile and intake before telling open screens by
 * local broadcast. Background work runs on one supervisor scope.
 */
package com.ralvotia.waterminder.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel;

import java.util.Date;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import unnamed.SelectableOption;
import unnamed.AppContextHolder;
import unnamed.AppPreferences;
import unnamed.DataBaseManager;
import unnamed.FirestoreSyncManager;
import unnamed.HealthSyncManager;
import unnamed.ProfileSettingsRepository;
import unnamed.ProfileStore;
import unnamed.RevenueCatManager;
import unnamed.SamsungHealthSync;
import unnamed.StringResourceIds;
import unnamed.SyncCoordinator;
import unnamed.NightMode;
import unnamed.WaterLogDao;
import unnamed.WidgetRefresher;

/**
 * The phone app's Application. It holds the database helper, the preferences, the unit factors
 * and the purchase helper for the whole process. The static part (instance, factors, purchase
 * helper) is read and written through {@link AppContextHolder}, which callers reach under the
 * names instanceHolder, Companion, H, INSTANCE, companion, instance and unitConverter.
 */
public class WMApplication extends Application {

    /** US fluid ounces in one UK fluid ounce. */
    public static float usOzPerUkOz = 0.96076f;
    /** US fluid ounces in one millilitre. */
    public static float usOzPerMl = 0.033814f;
    /** US fluid ounces in one litre. */
    public static float usOzPerL = 33.814f;
    /**
     * These three are millilitres in one litre, kilograms in one pound and litres in one
     * millilitre; each name reads as target per source.
     */
    public static float mlPerL = 1000.0f;
    public static float kgPerLb = 0.453592f;
    public static float lPerMl = 0.001f;
    /** UK fluid ounces in one US fluid ounce. */
    public static float ukOzPerUsOz = 1.04084f;
    /**
     * Millilitres in one US fluid ounce, the factor that getUSOZTOML, ozToMl and USOZTOML use.
     * Example: 64 US oz is 64 × 29.5735 ≈ 1892.7 ml.
     */
    public static float mlPerUsOz = 29.5735f;
    /**
     * Litres in one US fluid ounce, which is the factor above divided by 1000.
     */
    public static float lPerUsOz = 0.0295735f;

    /** Set in onCreate; read through AppContextHolder.getInstatnce, which throws while unset. */
    public static WMApplication instatnce;
    /** Set in onCreate; read through AppContextHolder.getRevenueCatHelper. */
    public static RevenueCatManager revenueCatHelper;

    /** One holder of the static part; every name below is the same object. */
    public static final AppContextHolder instanceHolder = new AppContextHolder();
    /**
     * Every alias is final and set to instanceHolder, so all seven names always reach the same
     * holder object.
     */
    public static final AppContextHolder Companion = instanceHolder;
    public static final AppContextHolder H = instanceHolder;
    public static final AppContextHolder INSTANCE = instanceHolder;
    public static final AppContextHolder companion = instanceHolder;
    public static final AppContextHolder instance = instanceHolder;
    public static final AppContextHolder unitConverter = instanceHolder;

    /**
     * Water units; toInt() is the code stored in the profile (0 US oz, 1 UK oz, 2 ml, 3 L). The
     * unit picker lists them as dialog items.
     */
    public enum WaterUnit implements SelectableOption {
        /**
         * The first four units map to string resources. The last two carry resource 0, so their
         * names fall back to the short form.
         */
        WaterUnitUSOz(0, "oz", StringResourceIds.unit_usoz),
        /**
         * Shares the short form "oz" with US oz, so a short label alone cannot tell the two ounces
         * apart.
         */
        WaterUnitOz(1, "oz", StringResourceIds.unit_ukoz),
        WaterUnitMl(2, "ml", StringResourceIds.str_milliliter),
        WaterUnitL(3, "L", StringResourceIds.str_liter),
        WaterUnitPercentage(4, "%", 0),
        WaterUnitUserDefined(5, "", 0);

        /**
         * The code stored in the profile; toInt and getRawValue both return it.
         */
        private final int rawValue;
        private final String shortUnitString;
        private final int nameRes;

        WaterUnit(int rawValue, String shortUnitString, int nameRes) {
            this.rawValue = rawValue;
            this.shortUnitString = shortUnitString;
            this.nameRes = nameRes;
        }

        public final int toInt() {
            return this.rawValue;
        }

        public final int getRawValue() {
            return this.rawValue;
        }

        public final String getShortUnitString() {
            return this.shortUnitString;
        }

        /** Step that a suggested goal is rounded to: 50 ml, 0.1 L, whole ounces. */
        public final double getGoalNearestRoundValue() {
            // Ml gives 50, L gives 0.1, and every other unit, including the percentage unit, gives
            // 1.0.
            return this == WaterUnitMl ? 50.0 : this == WaterUnitL ? 0.1 : 1.0;
        }

        /** Unknown codes give US oz, the profile's default unit. */
        public static WaterUnit fromInt(int code) {
            // A linear scan over all six constants. Codes are distinct, so at most one matches.
            // Example: code 9 matches none and gives WaterUnitUSOz.
            for (WaterUnit unit : values()) {
                if (unit.rawValue == code) {
                    return unit;
                }
            }
            return WaterUnitUSOz;
        }

        /** The unit's full name; units without one show their short form. */
        @Override
        public String getLocalizedString() {
            // The percentage unit gives "%" and the user-defined unit gives the empty string.
            return this.nameRes == 0 ? this.shortUnitString : WaterUtils.getString(this.nameRes);
        }

        @Override
        public String getDescription() {
            return "";
        }

        /** Units have no picture in the picker. */
        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public boolean isPremiumFeature() {
            // No unit is marked as premium, so the picker never gates any of them.
            return false;
        }
    }

    /**
     * Assigned only in onCreate, so this field and preferences are null between the constructor
     * and onCreate.
     */
    public DataBaseManager dataBaseManager;
    public SharedPreferences preferences;
    /** True while at least one activity of the app is started. */
    public boolean isAppVisible;
    /** Set after an intake is logged; shake-to-undo undoes only while it is set. */
    public boolean undoIntake;
    /** Whether the lock view covers the home screen. */
    public boolean showLockView;
    /** Today's intake in US oz, as last read by refreshTodayIntake. */
    public float todayIntake;

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope or its siblings. Launches
     * here switch to the IO dispatcher; the Default dispatcher is only the base. Nothing in this
     * class cancels the scope, so it lasts as long as the process.
     */
    private final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    /**
     * The three sync managers are created on the first call to their getters and reused after
     * that.
     */
    private HealthSyncManager hcSyncManagerNew;
    private FirestoreSyncManager firebaseSyncManager;
    private SamsungHealthSync shManager;
    private final WMSoundManager soundManager = new WMSoundManager();
    /**
     * Font cache keyed by resource id and filled by loadFont.
     */
    private final SparseArray<Typeface> fonts = new SparseArray<>();
    /**
     * Counts activities started but not yet stopped. A count is used rather than a flag because
     * the next activity starts before the previous one stops.
     */
    private int startedActivities;

    /** Reachable from the start: receivers in the manifest may be made before onCreate. */
    public WMApplication() {
        instatnce = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instatnce = this;
        // The file name is the package name plus "_preferences". This is the same file that
        // PreferenceManager's default preferences use, so both reach one store.
        preferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        dataBaseManager = new DataBaseManager(this);
        // Assigns the static purchase helper that AppContextHolder.getRevenueCatHelper hands out.
        revenueCatHelper = new RevenueCatManager(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                // Example: moving from screen A to screen B gives start B (count 2) and then stop
                // A (count 1), so the app never reads as hidden in between.
                isAppVisible = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clamped at zero so unmatched stops cannot drive the count negative. Visibility
                // drops only when the last started activity stops.
                startedActivities = Math.max(0, startedActivities - 1);
                isAppVisible = startedActivities > 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The first day-reset alarm; each DAY_RESET then sets the next one.
        WidgetRefresher.INSTANCE.scheduleDayResetAlarm();
    }

    // ---- static access ----

    public static WMApplication getInstatnce() {
        // getInstatnce and getInstance make the same call through the holder.
        return instanceHolder.getInstatnce();
    }

    public static WMApplication getInstance() {
        return instanceHolder.getInstatnce();
    }

    /**
     * These three getters return the factors from US oz to each unit. Example: 10 US oz is 295.735
     * ml, 10.4084 UK oz or 0.295735 L.
     */
    public static float getUSOZTOML() {
        return mlPerUsOz;
    }

    public static float getUSOZTOOZ() {
        return ukOzPerUsOz;
    }

    public static float getUSOZTOL() {
        return lPerUsOz;
    }

    /** A boolean from the app's preferences. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // Goes through getInstatnce, so the instance must already be set, and onCreate must have
        // run for preferences to be non-null.
        return getInstatnce().getPreferences().getBoolean(key, defaultValue);
    }

    public static boolean isAndroid12OrLater() {
        // Android 12 is API level 31, which is Build.VERSION_CODES.S.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Widget size lists (RemoteViews per size) exist from Android 12 on. */
    public static boolean supportsWidgetSizes() {
        return isAndroid12OrLater();
    }

    public static void applyDarkMode(NightMode mode) {
        switch (mode) {
            case YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            // Any NightMode other than YES and NO follows the system setting.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    // ---- data and preferences ----

    public final DataBaseManager getDataBaseManager() {
        return this.dataBaseManager;
    }

    /**
     * The database and preferences getters here are aliases; each returns the one underlying
     * field.
     */
    public final DataBaseManager getDbManager() {
        return this.dataBaseManager;
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    public final SharedPreferences getPrefs() {
        return this.preferences;
    }

    public final SharedPreferences getSharedPrefs() {
        return this.preferences;
    }

    public final SharedPreferences getAppPreferences() {
        return this.preferences;
    }

    /**
     * The supervisor scope from the field above; callers may launch their own work on it.
     */
    public final CoroutineScope getApplicationScope() {
        return this.applicationScope;
    }

    /** Kilograms to pounds, the inverse of kgPerLb. */
    public final float getKGTOLBS() {
        // 1 / 0.453592 ≈ 2.20462 pounds per kilogram.
        return 1.0f / kgPerLb;
    }

    public final boolean isShowLockView() {
        return this.showLockView;
    }

    public final void setShowLockView(boolean show) {
        this.showLockView = show;
    }

    public final void setUndoWaterIntake(boolean undo) {
        this.undoIntake = undo;
    }

    public final boolean isDarkTheme() {
        // Masks uiMode down to its night bits; an undefined night mode counts as not dark.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Stores the unit in the profile and reloads the cached profile. */
    public final void updateUnitValue(WaterUnit unit) {
        ProfileModel profile = ProfileStore.loadProfile(this);
        // With no stored profile the unit is saved nowhere, and only the reload below still runs.
        if (profile != null) {
            profile.setWaterUnit(unit.toInt());
            ProfileStore.saveProfile(profile, this);
        }
        // The reload lets cached readers such as isCurrentUnit and getUnitLabel see the new unit.
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
    }

    // ---- refresh ----

    /** Reads today's total from the database. */
    public final void refreshTodayIntake() {
        // Overwrites the field on every call. Readers such as AppPrefs.getProgress call this first
        // instead of trusting the old value.
        this.todayIntake = WaterLogDao.getDailyTotal(new Date());
    }

    /** The daily goal in the profile's unit (the watch complications show it). */
    public final float getDailyGoal() {
        // getEffectiveGoal is treated as US oz by ProgressCalculator, but this figure is already
        // converted into the profile's unit.
        return ProfileSettingsRepository.Companion.getInstance().getGoalInCurrentUnit();
    }

    /** The short label of the profile's unit, e.g. ml. */
    public final String getUnitLabel() {
        return ProfileSettingsRepository.Companion.getInstance().getUnitLabel();
    }

    /** Reloads the cached profile and today's intake. */
    public final void refreshData() {
        // Reloads the profile first, then the intake. todayIntake itself stays in US oz whatever
        // the unit.
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
        refreshTodayIntake();
    }

    /** Tells open screens to reload intake, history and achievements. */
    public final void sendRefreshBroadcasts() {
        // Local broadcasts stay inside this process, so only receivers registered in the app hear
        // the three actions.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(new Intent("refresh_water_intake"));
        manager.sendBroadcast(new Intent("refresh_history_data"));
        manager.sendBroadcast(new Intent("refreshAchievement"));
    }

    /** Work done once the home screen is up: data refresh off the main thread, then widgets. */
    public final void scheduleForegroundWork() {
        // Runs on the IO dispatcher because refreshData reads the database. The widget refresh is
        // scheduled only after that reload has finished.
        BuildersKt.launch(applicationScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            refreshData();
            WidgetRefresher.INSTANCE.scheduleRefresh();
            // The lambda stands in for a Kotlin suspend block and must return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The summary the reminder texts are filled from. */
    public final ReminderMessageInfoModel getFullReminderMessageInfoModal() {
        // Refreshes first so that the percentage reflects the database as it is now.
        refreshTodayIntake();
        float goal = ProfileSettingsRepository.Companion.getInstance().getEffectiveGoal();
        float consumed = this.todayIntake;
        // Goal and consumption are both in US oz here, so their ratio holds. Example: 48 of 64 oz
        // gives 75, and a goal of zero gives 0.
        int percent = goal > 0.0f ? Math.round(consumed * 100.0f / goal) : 0;
        kotlin.Triple<String, String, String> texts = WaterUtils.getAmountTexts(this, consumed, goal, false, true);
        // The text triple goes in as second, third, then first. The percentage goes in as a
        // number, as text such as "75%", and again as a number.
        return new ReminderMessageInfoModel(
                ProfileSettingsRepository.Companion.getInstance().getUserName(), percent,
                texts.getSecond(), texts.getThird(), texts.getFirst(), percent + "%", percent);
    }

    // ---- sync and purchases ----

    /** Sends profile, cups, drinks, achievements and history to a paired watch. */
    public final void startWatchSync() {
        // Each call launches its own coroutine on IO with a new SyncCoordinator, whose suspending
        // runSync receives the coroutine's continuation.
        BuildersKt.launch(applicationScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SyncCoordinator().runSync(continuation));
    }

    /** Asks the watch side to leave its profile wizard. */
    public final void skipProfileWizard() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("skip_profile_wizard"));
    }

    public final HealthSyncManager getHcSyncManagerNew() {
        // The first call creates the manager, and later calls return the same one.
        if (this.hcSyncManagerNew == null) {
            this.hcSyncManagerNew = new HealthSyncManager();
        }
        return this.hcSyncManagerNew;
    }

    public final SamsungHealthSync getShManager() {
        if (this.shManager == null) {
            this.shManager = new SamsungHealthSync();
        }
        return this.shManager;
    }

    public final FirestoreSyncManager getFirebaseSyncManager() {
        if (this.firebaseSyncManager == null) {
            this.firebaseSyncManager = new FirestoreSyncManager();
        }
        return this.firebaseSyncManager;
    }

    /** Fetches the customer info again; the purchase flags are rewritten from it. */
    public final void reloadPurchaseState() {
        // Without a configured SDK there is no shared instance to ask, so the stored flags stay
        // unchanged.
        if (!Purchases.isConfigured()) {
            return;
        }
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                // Hands the fresh customer info straight to updateEntitlements, which rewrites the
                // flags.
                RevenueCatManager.Companion.updateEntitlements(customerInfo);
            }

            @Override
            public void onError(PurchasesError error) {
                // The stored flags stay as they are.
            }
        });
    }

    // ---- sound and fonts ----

    /** The app's sound pool; its samples are loaded once through preloadAllSounds. */
    public final WMSoundManager getSoundManager() {
        return this.soundManager;
    }

    /** Plays a loaded sound sample at the media volume. */
    public final void playSound(Context context, int soundId) {
        // WMSoundManager takes the sound id before the context, the reverse of this method's
        // order.
        this.soundManager.playSound(soundId, context);
    }

    /** A font resource, loaded once. */
    public final Typeface loadFont(int fontRes) {
        // Checks the cache first; on a miss the font is loaded through ResourcesCompat and stored.
        // A null result is never a hit, so a missing font is looked up again on the next call.
        Typeface typeface = this.fonts.get(fontRes);
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(this, fontRes);
            this.fonts.put(fontRes, typeface);
        }
        return typeface;
    }

    public final Typeface getTypeface(int fontRes) {
        return loadFont(fontRes);
    }

    // ---- date and time format (DateTimeActivity) ----

    /** The chosen date format, one of "mm/dd/yyyy", "dd/mm/yyyy" and "yyyy/mm/dd". */
    public final String getDateFormatString() {
        // Until a format is chosen, this returns "mm/dd/yyyy".
        return this.preferences.getString("dateFormatString", "mm/dd/yyyy");
    }

    public final void setDateFormatString(String format) {
        // apply updates memory at once and writes to disk in the background; every setter below
        // uses it.
        this.preferences.edit().putString("dateFormatString", format).apply();
    }

    /** Whether times show in 24-hour form; until chosen, the device's own setting. */
    public final boolean is24HourFormatEnabled() {
        // While the value is unset, the device setting is read on each call, so it follows device
        // changes until the user picks one.
        return this.preferences.getBoolean("is24HourFormat", android.text.format.DateFormat.is24HourFormat(this));
    }

    public final void set24HourFormatEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("is24HourFormat", enabled).apply();
    }

    // ---- wt: the watch app's members (its data listener and tiles), over the app's stores ----

    /** Reminders on or off, as the reminder settings keep it. */
    public final void setReminderEnabled(boolean enabled) {
        // Writes through AppPreferences rather than this class's preferences field.
        unnamed.AppPreferences.instance.setRemindersEnabled(enabled);
    }

    /** Set when the reminder switch changed here and the other device has not been told yet. */
    public final void setReminderChanged(boolean changed) {
        // Stored under "isReminderChanged" in the app's own preferences.
        this.preferences.edit().putBoolean("isReminderChanged", changed).apply();
    }

    public final void setWaterIndicatorEnabled(boolean enabled) {
        // Also written through AppPreferences, not through the preferences field.
        unnamed.AppPreferences.instance.setIsWaterIndicatorEnabled(enabled);
    }

    /** The water-level reminder settings (a JSON string), as the reminder settings keep them. */
    public final void setWaterLevelReminder(String reminder) {
        unnamed.AppPreferences.instance.setWaterLevelReminders(reminder);
    }

    /**
     * The purchase flag the phone sends to the watch, kept as received. No purchase check of the
     * app reads it.
     */
    public final void setPurchased(boolean purchased) {
        this.preferences.edit().putBoolean("isPurchased", purchased).apply();
    }

    public final void loadProfile() {
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
    }

    public final String getProfileName() {
        return ProfileSettingsRepository.Companion.getInstance().getUserName();
    }

    /** The character the profile chose (the default one for its gender when none is chosen). */
    public final String getSelectedCharacter() {
        return ProfileSettingsRepository.Companion.getInstance().getCharacterName();
    }

    /** Whether the first-start wizard (the tutorial) is still to be finished. */
    public final boolean isWizardPending() {
        // True on a fresh install, so the wizard counts as pending until it is set to false.
        return this.preferences.getBoolean("wistutorialinprog", true);
    }

    public final void setWizardPending(boolean pending) {
        this.preferences.edit().putBoolean("wistutorialinprog", pending).apply();
    }

    /** Reloads the profile and today's intake after new data was stored. */
    public final void reloadData() {
        refreshData();
    }

    // ---- the watch screens ----

    /** Whether the phone app was out of reach at the watch's last capability query. */
    public final boolean isPhoneAppUnreachable() {
        // False until set, so the phone app counts as reachable before any query has run.
        return this.preferences.getBoolean("isPhoneAppUnreachable", false);
    }

    public final void setPhoneAppUnreachable(boolean unreachable) {
        this.preferences.edit().putBoolean("isPhoneAppUnreachable", unreachable).apply();
    }

    /** Whether the notification permission was asked for once already (it is asked only once). */
    public final boolean isNotificationPermissionRequested() {
        // Defaults to false, so the first check allows the prompt.
        return this.preferences.getBoolean("isNotificationPermissionRequested", false);
    }

    public final void setNotificationPermissionRequested(boolean requested) {
        this.preferences.edit().putBoolean("isNotificationPermissionRequested", requested).apply();
    }

    /** The prompt is blocked once the permission was asked for. */
    public final boolean isPermissionPromptBlocked() {
        // The same stored flag under a second name: true means the permission was requested and
        // the prompt is blocked.
        return isNotificationPermissionRequested();
    }

    /** US fluid ounces to millilitres. */
    public final float ozToMl(float oz) {
        // Example: 8 US oz gives 8 × 29.5735 ≈ 236.6 ml.
        return oz * mlPerUsOz;
    }

    /** Whether the profile's water unit is unit. */
    public final boolean isWaterUnit(WaterUnit unit) {
        return ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(unit);
    }

    /** After a unit change: open screens and widgets reload their amounts in the new unit. */
    public final void updateUnitSettings() {
        // Order matters here. The profile is reloaded before broadcasting, so receivers that read
        // the unit get the new one, and widgets refresh last.
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
        sendRefreshBroadcasts();
        WidgetRefresher.INSTANCE.refreshWidgets();
    }

    /** Reloads the cached profile after the watch saved a profile field. */
    public final void setUserProfileData() {
        ProfileSettingsRepository.Companion.getInstance().loadProfile();
    }

    /** The watch's main screen layout: 0 the default screen, 1 the character. */
    public final int getLayoutStyle() {
        // Returns 0, the default screen, when the value was never set.
        return this.preferences.getInt("homeScreenIndex", 0);
    }

    public final void setHomeScreenIndex(int index) {
        this.preferences.edit().putInt("homeScreenIndex", index).apply();
    }

    /** The watch's cup style, a position of CupStyleOptions. */
    public final int getCupsStyle() {
        // Returns 0, the first cup style, when the value was never set.
        return this.preferences.getInt("cupStyleIndex", 0);
    }

    public final void setCupStyleIndex(int index) {
        this.preferences.edit().putInt("cupStyleIndex", index).apply();
    }

    /** Set once the layout was changed, so the watch's main screen rebuilds itself. */
    public boolean layoutChanged;

    /**
     * A plain in-memory flag that is not stored, so it starts as false in every new process.
     */
    public final boolean isLayoutChanged() {
        return this.layoutChanged;
    }

    public final void setLayoutChanged(boolean changed) {
        this.layoutChanged = changed;
    }

    /** The home screen's cup icons switch. */
    public final boolean isTrackingEnabled() {
        // Stored under "isCupIconsEnabled" and on by default.
        return this.preferences.getBoolean("isCupIconsEnabled", true);
    }

    public final void setTrackingEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("isCupIconsEnabled", enabled).apply();
    }

    /** The reminders switch, the same "wremen" preference as the phone's reminders screen. */
    public final boolean isReminderEnabled() {
        // On by default when the key was never written.
        return this.preferences.getBoolean("wremen", true);
    }

    /** Sends the changed settings to the paired device. */
    public final void syncSettings() {
        // Starts the same full watch sync as startWatchSync.
        startWatchSync();
    }

    /** Millilitres and litres in one US fluid ounce, as the watch's cup rows name them. */
    public static float USOZTOML = mlPerUsOz;
    /**
     * This field and USOZTOML are copies taken when the class loads. Later writes to mlPerUsOz or
     * lPerUsOz do not reach them.
     */
    public static float USOZTOL = lPerUsOz;

    /** The user's cups as the watch lists them. */
    public final java.util.List<com.ralvotia.waterminder.vo.Cup> allCups() {
        // Read from CupRepository on every call, so cupCount reloads the list too.
        return repository.CupRepository.Companion.getCups(this, false);
    }

    // ---- the watch view models ----

    /** The instance, as the watch view models reach it. */
    public static WMApplication instance() {
        // Throws while the instance is unset, just as getInstatnce does.
        return getInstatnce();
    }

    /** US fluid ounces in one millilitre, as the watch's goal picker names it. */
    public static float ozInMl = usOzPerMl;

    /** Millilitres per step of the watch's drink-count picker, in US fluid ounces (10 ml). */
    public static float getMlMultiplier() {
        // 10 × 0.033814 = 0.33814 US oz per step.
        return 10.0f * usOzPerMl;
    }

    /** The profile's name. */
    public final String userName() {
        return ProfileSettingsRepository.Companion.getInstance().getUserName();
    }

    /** The stored profile (a new one before any is stored). */
    public final ProfileModel getProfile() {
        ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
        // The fallback is a fresh ProfileModel that is never stored, so changes made to it are
        // lost.
        return profile != null ? profile : new ProfileModel();
    }

    /** The same as isWaterUnit, as the watch view models name it. */
    public final boolean hasWaterUnit(WaterUnit unit) {
        // hasWaterUnit and isUnitSet both just ask isWaterUnit.
        return isWaterUnit(unit);
    }

    public final boolean isUnitSet(WaterUnit unit) {
        return isWaterUnit(unit);
    }

    /** US fluid ounces to millilitres, as the watch view models name it. */
    public final float convertOzToMl(float oz) {
        return ozToMl(oz);
    }

    /** Whether a watch screen is saving (its busy indicator). */
    public boolean processing;

    /**
     * In memory only; hideProgress clears it.
     */
    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public final void hideProgress() {
        this.processing = false;
    }

    /**
     * After the watch changed data: the cached profile and today's total are reloaded and open
     * screens and widgets are told to refresh. The watch code calls it under several names below.
     */
    public final void notifyDataChanged() {
        // Reloads before broadcasting so every receiver reads the new figures.
        refreshData();
        sendRefreshBroadcasts();
        // The watch data broadcast carries isFromHome set to true.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refresh_watch_data").putExtra("isFromHome", true));
    }

    /**
     * The names from here on are aliases, and each one runs the full notifyDataChanged.
     */
    public final void notifyChange() {
        notifyDataChanged();
    }

    public final void saveProfile() {
        notifyDataChanged();
    }

    public final void onNameUpdated() {
        notifyDataChanged();
    }

    public final void refreshViews() {
        notifyDataChanged();
    }

    public final void refreshAfterLog() {
        notifyDataChanged();
    }

    public final void onWaterLogged() {
        notifyDataChanged();
    }

    /** A cup was logged (isGlassDrink: the default entry); open screens refresh. */
    public final void onCupLogged(boolean isGlassDrink) {
        notifyDataChanged();
    }

    /** The daily goal in the profile's unit, as the watch's home screen names it. */
    public final float totalGoal() {
        return getDailyGoal();
    }

    /** The number of the user's cups. */
    public final int cupCount() {
        // Counts the cups from a fresh read of the repository.
        return allCups().size();
    }

    /** The goal also counts in cups (see CupGoalCalculator) once the user has a cup. */
    public final boolean hasSubTarget() {
        // True only when the cup goal is positive.
        return goal.CupGoalCalculator.INSTANCE.cupGoal(this) > 0;
    }

    /** Today's amount of the goal, e.g. "1200 / 2000 ml". */
    public final String progressText() {
        // calculate converts the intake into the profile's unit, so both sides of the slash share
        // the label at the end.
        float consumed = ProgressCalculator.Companion.calculate(this).getFirst();
        return AppPrefs.Companion.formatAmount(consumed) + " / " + AppPrefs.Companion.formatAmount(getDailyGoal()) + " " + getUnitLabel();
    }

    /** Whether the profile's weight is in kilograms. */
    public final boolean usesMetricWeight() {
        // Asks the repository; getCurrentWeight converts the weight only when this is true.
        return ProfileSettingsRepository.Companion.getInstance().isWeightUnitKg();
    }

    /** The profile's weight (stored in pounds) in its own unit. */
    public final float getCurrentWeight() {
        float pounds = getProfile().getWeight();
        // Weight is stored in pounds. Example: 154 lb in kilograms is 154 × 0.453592 ≈ 69.85.
        return usesMetricWeight() ? pounds * kgPerLb : pounds;
    }

    // ---- the watch profile rows ----

    public final String getUserName() {
        return userName();
    }

    /** The profile's gender as its key ("Male", "Female", "Female_Pregnant", ...). */
    public final String getGender() {
        String[] keys = {"Male", "Female", "Female_Pregnant", "Female_Breastfeeding", "Other"};
        int index = getProfile().getGender();
        // Out-of-range indices, negative ones included, fall back to "Male". Example: index 3
        // gives "Female_Breastfeeding".
        return index >= 0 && index < keys.length ? keys[index] : keys[0];
    }

    /** The profile's activity level as its key ("Sedentary" ... "Very_Active"). */
    public final String getActivityLevel() {
        String[] keys = {"Sedentary", "Light_Activity", "Moderately_Active", "Very_Active"};
        int index = getProfile().getActivityLevel();
        // Index 2 gives "Moderately_Active", and any index outside 0 to 3 gives "Sedentary".
        return index >= 0 && index < keys.length ? keys[index] : keys[0];
    }

    /** The profile's weather as its key: 0 "Hot", 2 "Cold", else "Temperate". */
    public final String getWeatherType() {
        int index = getProfile().getWeather();
        // Index 1, and every index other than 0 and 2, gives "Temperate".
        return index == 0 ? "Hot" : index == 2 ? "Cold" : "Temperate";
    }

    /** The shown title of a profile key: the string resource of that name, else the key. */
    public final String getProfileOptionTitle(String key) {
        // getIdentifier looks the key up as a string resource at run time and returns 0 when none
        // exists.
        int id = getResources().getIdentifier(key, "string", getPackageName());
        return id != 0 ? getString(id) : key;
    }

    /** The profile's weight in its own unit. */
    public final float getWeight() {
        // getWeight, isKgUnit, getWaterGoal and the unit getters below are aliases of the methods
        // above.
        return getCurrentWeight();
    }

    public final boolean isKgUnit() {
        return usesMetricWeight();
    }

    /** The daily goal in the profile's unit. */
    public final float getWaterGoal() {
        return getDailyGoal();
    }

    public final boolean isSelectedWaterUnit(WaterUnit unit) {
        return isWaterUnit(unit);
    }

    public final String getWaterUnitString() {
        return getUnitLabel();
    }

    /** Whether any drink that is not archived was logged. */
    public final boolean hasData() {
        DataBaseManager db = getDataBaseManager();
        // A live row may hold NULL or 0 in the archive column, so the selection accepts both.
        String archived = db.getKEY_ISARCHIVED();
        // queryNumEntries counts the matching rows, and any positive count means data exists.
        return android.database.DatabaseUtils.queryNumEntries(db.getReadableDatabase(), db.getTABLE_WATER(),
                archived + " IS NULL OR " + archived + " = 0") > 0;
    }
}
