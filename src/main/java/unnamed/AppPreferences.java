/*
 * Wraps the application's SharedPreferences, obtained through
 * WMApplication.Companion.getInstatnce(), in typed getters and setters with one fixed key per
 * setting. Reads go to getPreferences() on each call. Each write opens a fresh editor through
 * getEditor() and finishes with apply(), except two setters that use commit(). Static members are
 * called on the class; the other accessors are instance methods reached through the shared
 * instance field. Getters supply a default when a key is absent, string getters map null to a
 * fallback, and a few methods combine several keys, such as the feature check and the indicator,
 * theme and cup-colour fallbacks.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import android.content.SharedPreferences;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Date;

/**
 * Typed accessors for the application's SharedPreferences.
 */
public final class AppPreferences {

    /**
     * Single shared object for calling the non-static accessors; it has no fields of its own, so
     * every read and write through it reaches the same SharedPreferences store.
     */
    public static final AppPreferences instance = new AppPreferences();

    /**
     * Looked up through the application object on every call rather than cached here; every
     * accessor in this class reads or writes through this lookup.
     */
    public static SharedPreferences getPreferences() {
        return WMApplication.Companion.getInstatnce().getPreferences();
    }

    /**
     * Each call returns a new Editor, so changes put on one editor stay pending until that editor
     * is applied or committed. Methods that write several keys keep a single editor so the keys
     * are written together.
     */
    public static SharedPreferences.Editor getEditor() {
        return WMApplication.Companion.getInstatnce().getPreferences().edit();
    }

    /**
     * Static writer for any boolean key; apply() updates the in-memory values at once and persists
     * them to disk asynchronously.
     */
    public static void setBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static boolean isWaterIndicatorActive() {
        // Until the user toggles the indicator manually, the stored isWaterIndicatorEnabled value
        // is ignored and the result follows DispatcherSchedule's reminder type. After
        // setIsManuallyChangedIndicator(true), the stored value decides, defaulting to false.
        boolean isEnabledManually = getPreferences().getBoolean("isWaterIndicatorEnabledManually", false);
        // Example: with the manual flag false and "isWaterIndicatorEnabled" stored as true, the
        // result is still whatever isWaterLevelReminderType() returns.
        return isEnabledManually
            ? getPreferences().getBoolean("isWaterIndicatorEnabled", false)
            : DispatcherSchedule.isWaterLevelReminderType();
    }

    /**
     * Stores the value together with the date it was saved (under the key plus "Date");
     * a null or empty value removes both entries.
     */
    public static void putStringWithDate(String key, String value) {
        // One editor carries both the value and its date entry, so the single apply() at the end
        // writes or removes the pair together.
        SharedPreferences.Editor editor = getEditor();
        // Null and "" take the same branch and remove the pair. Example: key "x" with value "abc"
        // stores "x" = "abc" and "xDate" = the current date formatted by WaterUtils.formatDate.
        if (value != null && value.length() != 0) {
            editor.putString(key, value);
            editor.putString(key.concat("Date"), WaterUtils.formatDate(new Date()));
        } else {
            editor.remove(key);
            editor.remove(key.concat("Date"));
        }
        editor.apply();
    }

    // Returns true when the user has full access or the given feature is unlocked by a purchase.
    public static boolean isFeatureLocked(ProductId productId) {
        // The three flag checks run in order and stop at the first true; any one of them set makes
        // the method return true for every productId, null included.
        if (getPreferences().getBoolean("is_app_purchased", false)) return true;
        if (getPreferences().getBoolean("isRevenueCatPurchased", false)) return true;
        WMApplication app = WMApplication.Companion.getInstatnce();
        // Reads the promo flag through the application object directly; this reaches the same
        // store as getPreferences().
        if (app.getPreferences().getBoolean("isPromoCodeActive", false)) return true;

        // Only reached when none of the three flags is set; a null productId then yields false
        // without reading the purchase keys below.
        if (productId == null) return false;
        // Either of two stored flags counts as the ads purchase.
        boolean isAdsRemovePurchased = (
            WMApplication.Companion.getInstatnce().getPreferences().getBoolean("NoAdsProduct", false) ||
            getPreferences().getBoolean("isRevenueCatRemoveOnlyAdsPurchased", false)
        );

        // For installs that PurchaseManager reports as before its cutoff, only REMOVE_ADS can
        // return true, and only with the ads purchase recorded. Example: WIDGETS returns false
        // here but true in the switch below.
        if (PurchaseManager.isInstalledBeforeCutoff()) {
            return productId == ProductId.REMOVE_ADS && isAdsRemovePurchased;
        }
        // Other installs get a fixed result per constant; within the switch only REMOVE_ADS
        // depends on stored data. Example: CUSTOM_CUPS returns true and EXPORT_TO_CSV returns
        // false whatever has been purchased.
        switch (productId) {
            case REMOVE_ADS: return isAdsRemovePurchased;
            case NOTIFICATION_SOUNDS: return false;
            case ADVANCED_REMINDER: return true;
            case OTHER_DRINK_TYPE: return true;
            case WATER_LEVEL_INDICATOR: return true;
            case CUSTOM_CUPS: return true;
            case CAFFEINE_TRACKING: return true;
            case HISTORY_EDIT: return true;
            case EXPORT_TO_CSV: return false;
            case WIDGETS: return true;
            case DETAILED_STATS: return true;
            case SHORTCUTS: return true;
            case DAY_RESET_TIME: return true;
            case GOOGLE_SYNC: return false;
            case LOG_OTHER_DRINKS: return false;
            case ImportCSV: return false;
            case CHARACTER: return false;
            case THEME: return false;
            case MULTI_INGREDIENT_CUP: return false;
            case MULTI_LAYERED_LAYOUT: return false;
            case WaterFillTilt: return false;
            // Every ProductId is listed above; a constant added later fails loudly here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getRevenueCatUserId() {
        String value = getPreferences().getString("revenueCatUserId", "");
        // Falls back to "" both when the key is absent and when getString yields null, so callers
        // never receive null.
        return value == null ? "" : value;
    }

    public final void setRevenueCatUserId(String value) {
        // SharedPreferences treats putString with a null value like removing the key. Example:
        // after setRevenueCatUserId(null), getRevenueCatUserId returns "".
        getEditor().putString("revenueCatUserId", value).apply();
    }

    public final String getIntervalReminder() {
        // Returns "" when no interval reminder has been stored; the string is returned as
        // setIntervalReminder stored it, with no parsing here.
        String value = getPreferences().getString("interval_reminder", "");
        return value == null ? "" : value;
    }

    public final void setIntervalReminder(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("interval_reminder", value);
        editor.apply();
    }

    public final String getWaterLevelReminders() {
        // Same pattern as the interval reminder, under the separate key "water_level_reminder";
        // writing one leaves the other unchanged.
        String value = getPreferences().getString("water_level_reminder", "");
        return value == null ? "" : value;
    }

    public final void setWaterLevelReminders(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("water_level_reminder", value);
        editor.apply();
    }

    public final boolean getIsThemeFree() {
        // Defaults to true, so themes count as free until false is stored under "theme_unlock".
        return getPreferences().getBoolean("theme_unlock", true);
    }

    public final void setIsThemeFree(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        // value is unboxed for putBoolean, so a null argument throws NullPointerException before
        // anything is written; the same holds for every setter here that takes a Boolean.
        editor.putBoolean("theme_unlock", value);
        editor.apply();
    }

    public final int getPreviousNotiId() {
        // -1 is returned while no notification id has been stored.
        return getPreferences().getInt("previous_noti_id", -1);
    }

    public final void setPreviousNotiId(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("previous_noti_id", value);
        editor.apply();
    }

    public final boolean getIsOtherDrinkFree() {
        // Defaults to true, like the theme flag, until false is stored.
        return getPreferences().getBoolean("isOtherDrinkFree", true);
    }

    public final void setIsOtherDrinkFree(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isOtherDrinkFree", value);
        editor.apply();
    }

    public final boolean getIsMaterialU() {
        // Read by getThemeColorId and getIsCupSystemColorEnabled, so changing "isMaterialU" alters
        // both of their results.
        return getPreferences().getBoolean("isMaterialU", false);
    }

    public final void setIsMaterialUEnabled(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isMaterialU", value);
        editor.apply();
    }

    public final boolean getIsThemeChange() {
        return getPreferences().getBoolean("isThemeChange", false);
    }

    public final void setIsThemeChanged(boolean value) {
        getEditor().putBoolean("isThemeChange", value).apply();
    }

    public final boolean getdarkModeisChanged() {
        // Defaults to true when "darkModeSet" has never been written.
        return getPreferences().getBoolean("darkModeSet", true);
    }

    public final void setdarkModeisChanged(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("darkModeSet", value);
        editor.apply();
    }

    public final String getDarkMode() {
        // Dark mode is kept as a string, "0" both when absent and when getString yields null.
        String value = getPreferences().getString("darkMode", "0");
        return value == null ? "0" : value;
    }

    public final void setDarkMode(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("darkMode", value);
        editor.apply();
    }

    public final String getFirebaseEmailId() {
        String value = getPreferences().getString("wm_firebase_authId", "");
        return value == null ? "" : value;
    }

    public final void setFirebaseEmailId(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("wm_firebase_authId", value);
        editor.apply();
    }

    public final int getNotificationSound() {
        // With nothing stored this returns R.raw.wm_notification_alert.
        return getPreferences().getInt("wwnotificationsound", R.raw.wm_notification_alert);
    }

    public final void setNotificationSound(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("wwnotificationsound", value);
        editor.apply();
    }

    public final String getNotificationSoundKey() {
        // Kept under its own key, separate from the int sound value; setting one does not update
        // the other.
        String value = getPreferences().getString("wwnotificationsoundkey", "");
        return value == null ? "" : value;
    }

    public final void setNotificationSoundKey(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("wwnotificationsoundkey", value);
        editor.apply();
    }

    public final int getNotificationMessageType() {
        // With nothing stored this falls back to the raw value of NotificationMessageType.BASIC.
        return getPreferences().getInt("message_type", NotificationMessageType.BASIC.getRawValue());
    }

    public final void setNotificationMessageType(int value) {
        SharedPreferences.Editor editor = getEditor();
        // Any int is accepted; it is not checked against the NotificationMessageType values.
        editor.putInt("message_type", value);
        editor.apply();
    }

    public final String getLastUniqueId() {
        // Returns "" until a value is stored under "wmlui".
        String value = getPreferences().getString("wmlui", "");
        return value == null ? "" : value;
    }

    public final void setLastUniqueId(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("wmlui", value);
        editor.apply();
    }

    public final String getProfileLastUniqueId() {
        // Returns "" while nothing is stored under "wmlPui".
        String value = getPreferences().getString("wmlPui", "");
        return value == null ? "" : value;
    }

    public final long getLastHCSyncTime() {
        // 0 is returned while no sync time has been recorded; the setter stores the long
        // unchanged.
        return getPreferences().getLong("lastHCSyncTime", 0L);
    }

    public final void setLastHCSyncTime(long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong("lastHCSyncTime", value);
        editor.apply();
    }

    public final String getLastDrinkLogged() {
        String value = getPreferences().getString("lastDrinkLogged", "");
        return value == null ? "" : value;
    }

    public final void setLastDrinkLogged(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("lastDrinkLogged", value);
        editor.apply();
    }

    public final int getNotificationStyle() {
        // Defaults to style 0 when nothing is stored.
        return getPreferences().getInt("wmnstyle", 0);
    }

    public final void setNotificationStyle(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("wmnstyle", value);
        editor.apply();
    }

    public final String getThemeColorId() {
        // A stored themeColorId is returned in both modes. isMaterialU only picks the fallback
        // when nothing is stored: ThemeMode.system with Material U, water_minder_theme without.
        if (getIsMaterialU()) {
            SharedPreferences prefs = getPreferences();
            ThemeMode system = ThemeMode.system;
            String value = prefs.getString("themeColorId", system.getRawValue());
            return value == null ? system.getRawValue() : value;
        } else {
            SharedPreferences prefs = getPreferences();
            ThemeMode water = ThemeMode.water_minder_theme;
            String value = prefs.getString("themeColorId", water.getRawValue());
            return value == null ? water.getRawValue() : value;
        }
    }

    public final void setIsCupSystemColor(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        // getIsCupSystemColorEnabled honours this flag only while isMaterialU is true, so storing
        // true here has no visible effect otherwise.
        editor.putBoolean("isCupSystemColor", value);
        editor.apply();
    }

    public final boolean getSamsungHealthConnected() {
        // Defaults to false until a connection state is stored.
        return getPreferences().getBoolean("samsungHealthConnected", false);
    }

    public final void setSamsungHealthConnected(boolean value) {
        getEditor().putBoolean("samsungHealthConnected", value).apply();
    }

    public final String getHCHydrationReadFloor() {
        String value = getPreferences().getString("hcHydrationReadFloor", "");
        return value == null ? "" : value;
    }

    public final void setHCHydrationReadFloor(String value) {
        // commit() writes to disk synchronously on the calling thread and returns whether it
        // succeeded; that result is discarded here.
        getEditor().putString("hcHydrationReadFloor", value).commit();
    }

    public final void setHCGrantAdoptionBlocked(boolean value) {
        // Also uses commit(), so when the write succeeds the flag is on disk by the time this
        // method returns.
        getEditor().putBoolean("hcGrantAdoptionBlocked", value).commit();
    }

    public final boolean getShouldShowFitbitActivity() {
        // Defaults to true, so the activity is shown until false is stored.
        return getPreferences().getBoolean("shouldShowFitbitActivity", true);
    }

    public final void setShouldShowFitbitActivity(boolean value) {
        getEditor().putBoolean("shouldShowFitbitActivity", value).apply();
    }

    public final boolean getShouldRunFirebaseMigrationProcess() {
        // Defaults to true, so the migration reads as due until false is stored.
        return getPreferences().getBoolean("shouldRunFirebaseMigration", true);
    }

    public final void setShouldRunFirebaseMigrationProcess(boolean value) {
        getEditor().putBoolean("shouldRunFirebaseMigration", value).apply();
    }

    public final boolean getShouldRunWaterUniqueIdMigration() {
        // Same true default as the other migration flag, under its own key.
        return getPreferences().getBoolean("shouldRunWaterUniqueIdMigration", true);
    }

    public final void setShouldRunWaterUniqueIdMigration(boolean value) {
        getEditor().putBoolean("shouldRunWaterUniqueIdMigration", value).apply();
    }

    public static boolean isGoogleSyncEnabled() {
        // Static, unlike its setter, so callers can read it without the instance; defaults to
        // false.
        return getPreferences().getBoolean("wmgse", false);
    }

    public final void setGoogleSyncEnabled(boolean value) {
        getEditor().putBoolean("wmgse", value).apply();
    }

    public final boolean getIsMainActivityRefresh() {
        // Defaults to false when no refresh has been requested.
        return getPreferences().getBoolean("isMainRefresh", false);
    }

    public final void setIsMainActivityRefresh(boolean value) {
        getEditor().putBoolean("isMainRefresh", value).apply();
    }

    public final int getCounter() {
        // Starts at 0; setCounter stores the given value as is, so any increment is a read
        // followed by a write made by the caller.
        return getPreferences().getInt("wmcdl", 0);
    }

    public final void setCounter(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("wmcdl", value);
        editor.apply();
    }

    public final void setToggleNotification(boolean value) {
        // Each of the following boolean setters writes one flag under its own short key through a
        // fresh editor and apply().
        getEditor().putBoolean("wmtne", value).apply();
    }

    public final void setAchievementsEnabled(boolean value) {
        getEditor().putBoolean("wmae", value).apply();
    }

    public final void setStickerinNotificationEnabled(boolean value) {
        getEditor().putBoolean("wmsine", value).apply();
    }

    public final void setSoundEnabled(boolean value) {
        getEditor().putBoolean("wsoundenb", value).apply();
    }

    public final void setSocialSharingEnabled(boolean value) {
        getEditor().putBoolean("wmsse", value).apply();
    }

    public final void setShakeToUndoEnabled(boolean value) {
        getEditor().putBoolean("wmstu", value).apply();
    }

    public final void setRemindersEnabled(boolean value) {
        getEditor().putBoolean("wremen", value).apply();
    }

    public final void setNotificationDisabledOnGoalReach(boolean value) {
        getEditor().putBoolean("wmdnogr", value).apply();
    }

    public final void setCalenderEnabled(boolean value) {
        getEditor().putBoolean("wmce", value).apply();
    }

    public final void setAchievements(String achievements) {
        SharedPreferences.Editor editor = getEditor();
        // All achievements are kept in one string under "wmachievements"; getAchievements returns
        // "" when none has been saved.
        editor.putString("wmachievements", achievements);
        editor.apply();
    }

    public final String getAchievements() {
        String value = getPreferences().getString("wmachievements", "");
        return value == null ? "" : value;
    }

    public final void setIsManuallyChangedIndicator(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        // Once true is stored here, isWaterIndicatorActive reads "isWaterIndicatorEnabled" instead
        // of following the reminder type.
        editor.putBoolean("isWaterIndicatorEnabledManually", value);
        editor.apply();
    }

    public final void setIsWaterIndicatorEnabled(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        // Has no effect on isWaterIndicatorActive while the manual flag is false or absent.
        editor.putBoolean("isWaterIndicatorEnabled", value);
        editor.apply();
    }

    public static boolean isTutorialInProgress() {
        // Defaults to true, so before anything is stored the tutorial reads as in progress.
        return getPreferences().getBoolean("wistutorialinprog", true);
    }

    public final void setisTutorialInProgress(boolean value) {
        // This writes the same key that isTutorialInProgress reads.
        getEditor().putBoolean("wistutorialinprog", value).apply();
    }

    public static boolean isColorFillEnabled() {
        // Defaults to false until setColorFillEnabled stores a value.
        return getPreferences().getBoolean("isColorFill", false);
    }

    public final void setColorFillEnabled(boolean value) {
        getEditor().putBoolean("isColorFill", value).apply();
    }

    public final void setStopReminderWhenAboveWaterLevel(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isStopReminderWhenAboveWaterLevel", value);
        editor.apply();
    }

    public final void setWidgetBackgroundTransparent(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("transparent_background", value);
        editor.apply();
    }

    public final void setReminderTimeRepairDone(boolean value) {
        // This and the following completion flags are written with apply(); each uses its own key,
        // so setting one does not mark any other migration done.
        getEditor().putBoolean("isReminderTimeRepairDone", value).apply();
    }

    public final void setAdditionalDefaultDrinksMigrated(boolean value) {
        getEditor().putBoolean("isAdditionalDefaultDrinksMigrated", value).apply();
    }

    public final void set11YearsAchievementMigrated(boolean value) {
        getEditor().putBoolean("is11YearsAchievementMigrated", value).apply();
    }

    public final void setReminderTextMigrated(boolean value) {
        getEditor().putBoolean("isReminderTextMigrated", value).apply();
    }

    public final void setWaterFillTiltEnabled(boolean value) {
        getEditor().putBoolean("isWaterFillTiltEnabled", value).apply();
    }

    public final void setReminderMigrationDone(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isReminderMigrated", value);
        editor.apply();
    }

    public final void setSoundKeyMigrated(boolean value) {
        getEditor().putBoolean("wwnotificationsoundkeymigrated", value).apply();
    }

    public final void setIsSyncQuotaExceeded(boolean value) {
        getEditor().putBoolean("is_sync_quota_exceeded", value).apply();
    }

    public final String getSyncQuotaExceededDate() {
        String value = getPreferences().getString("sync_quota_exceeded_date", "");
        // The date string is stored as given; "" is returned when none is stored.
        return value == null ? "" : value;
    }

    public final void setSyncQuotaExceededDate(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("sync_quota_exceeded_date", value);
        editor.apply();
    }

    public final void setIsHappticEnabled(boolean value) {
        getEditor().putBoolean("happtic", value).apply();
    }

    public final void setIsAchivementsMigrationDone(boolean value) {
        getEditor().putBoolean("wm_achieve_migrate", value).apply();
    }

    public final void setIsChangedWeekStart(boolean value) {
        getEditor().putBoolean("isChangedWeekStartDay", value).apply();
    }

    public final void setIsHealthDialogNeeded(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("healthDialogNeeded", value);
        editor.apply();
    }

    public final String getWearAppVersionName() {
        String value = getPreferences().getString("wearAppVersionName", "");
        return value == null ? "" : value;
    }

    public final void setWearAppVersionName(String value) {
        getEditor().putString("wearAppVersionName", value).apply();
    }

    public final void setOtherDrinkMigrationDone(boolean value) {
        getEditor().putBoolean("otherDrinkMigration", value).apply();
    }

    public final void setIsProfileMigration(boolean value) {
        getEditor().putBoolean("profileMigration", value).apply();
    }

    public final void setIsHCFullSyncCompleted(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isHealthKitFullSync", value);
        editor.apply();
    }

    public final String getGoogleSyncLastSyncDate() {
        // Returns "" until setlastGoogleSyncDate stores a date; both use "google_sync_lastDate".
        String value = getPreferences().getString("google_sync_lastDate", "");
        return value == null ? "" : value;
    }

    public final void setlastGoogleSyncDate(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("google_sync_lastDate", value);
        editor.apply();
    }

    public final void setIsGoogleSyncError(boolean value) {
        getEditor().putBoolean("is_google_sync_error", value).apply();
    }

    public final String getGoogleSyncErrorMessage() {
        String value = getPreferences().getString("google_sync_errorMessage", "");
        // Returns "" when no error message is stored, null included.
        return value == null ? "" : value;
    }

    public final void setGoogleSyncErrorMessage(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("google_sync_errorMessage", value);
        editor.apply();
    }

    public final void setIsChannelMigrated(boolean value) {
        getEditor().putBoolean("channel_created", value).apply();
    }

    public final void setOpenAppAdsLastShownDate(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("open_app_ads_lastShownDate", value);
        editor.apply();
    }

    public final long getAdsVariant() {
        // Defaults to variant 1 when nothing is stored.
        return getPreferences().getLong("adsVariant", 1L);
    }

    public final String getCaffeineHCWriteCutoff() {
        // Returns "" while no cutoff string has been stored.
        String value = getPreferences().getString("caffeineHCWriteCutoff", "");
        return value == null ? "" : value;
    }

    public final void setFacebookAnalyticsEnabled(boolean value) {
        getEditor().putBoolean("isFacebookAnalyticsEnabled", value).apply();
    }

    public final void setRevenueCatPurchased(boolean value) {
        // This writes the key that isFeatureLocked reads.
        getEditor().putBoolean("isRevenueCatPurchased", value).apply();
    }

    public final void setRevenueCatRemoveOnlyAdsPurchased(boolean value) {
        // Writes the second of the two flags that isFeatureLocked accepts as the ads purchase.
        getEditor().putBoolean("isRevenueCatRemoveOnlyAdsPurchased", value).apply();
    }

    public final void setCaffeineHCWriteCutoff(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("caffeineHCWriteCutoff", value);
        editor.apply();
    }

    public final void setGroupFillByTypeEnabled(boolean value) {
        getEditor().putBoolean("isGroupFillByTypeEnabled", value).apply();
    }

    public final void setCaffeineHCPermissionAsked(boolean value) {
        getEditor().putBoolean("isCaffeineHCPermissionAsked", value).apply();
    }

    public final void setGoatMilkKombuchaAndHerbalTeaMigrated(boolean value) {
        getEditor().putBoolean("isGoatMilkKombuchaAndHerbalTeaMigrated", value).apply();
    }

    public final void setIsSnoozeTimeEnabled(Boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean("isSnoozeTimeEnabled", value);
        editor.apply();
    }

    public final long getCupDataLastVisibleTimeStamp() {
        // Each LastVisibleTimeStamp getter below reads a long under its own key and returns 0 when
        // that key was never written.
        return getPreferences().getLong("cupDataLastVisibleTimeStamp", 0L);
    }

    public final void setCupDataLastVisibleTimeStamp(long value) {
        getEditor().putLong("cupDataLastVisibleTimeStamp", value).apply();
    }

    public final long getReminderLastVisibleTimeStamp() {
        return getPreferences().getLong("reminderLastVisibleTimeStamp", 0L);
    }

    public final void setReminderLastVisibleTimeStamp(long value) {
        getEditor().putLong("reminderLastVisibleTimeStamp", value).apply();
    }

    public final long getReminderTextLastVisibleTimeStamp() {
        return getPreferences().getLong("reminderTextLastVisibleTimeStamp", 0L);
    }

    public final void setReminderTextLastVisibleTimeStamp(long value) {
        getEditor().putLong("reminderTextLastVisibleTimeStamp", value).apply();
    }

    public final long getOtherDrinkLastVisibleTimeStamp() {
        return getPreferences().getLong("otherDrinkLastVisibleTimeStamp", 0L);
    }

    public final void setOtherDrinkLastVisibleTimeStamp(long value) {
        getEditor().putLong("otherDrinkLastVisibleTimeStamp", value).apply();
    }

    public final long getMultiIngredientCupLastVisibleTimeStamp() {
        return getPreferences().getLong("multiIngredientCupLastVisibleTimeStamp", 0L);
    }

    public final void setMultiIngredientCupLastVisibleTimeStamp(long value) {
        getEditor().putLong("multiIngredientCupLastVisibleTimeStamp", value).apply();
    }

    public final long getProfileLastVisibleTimeStamp() {
        return getPreferences().getLong("profileLastVisibleTimeStamp", 0L);
    }

    public final void setProfileLastVisibleTimeStamp(long value) {
        getEditor().putLong("profileLastVisibleTimeStamp", value).apply();
    }

    public final long getWaterLastVisibleTimeStamp() {
        return getPreferences().getLong("waterLastVisibleTimeStamp", 0L);
    }

    public final void setWaterLastVisibleTimeStamp(long value) {
        getEditor().putLong("waterLastVisibleTimeStamp", value).apply();
    }

    public final int getReminderSnoozeTime() {
        // Defaults to the raw value of ReminderInterval.THIRTY when no snooze time is stored.
        return getPreferences().getInt("reminder_snoozeTime", ReminderInterval.THIRTY.getRawValue());
    }

    public final void setReminderSnoozeTime(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("reminder_snoozeTime", value);
        editor.apply();
    }

    public final int getWeekStartIndex() {
        // The default comes from WeekStartEntryProvider's default value and is only used while the
        // key is absent.
        return getPreferences().getInt("weekStartIndex", WeekStartEntryProvider.Companion.getDefaultValue$app().getRawValue());
    }

    public final void setWeekStartIndex(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("weekStartIndex", value);
        editor.apply();
    }

    public final int getLayoutType() {
        // Defaults to the raw value of LayoutType.CHARACTER_LAYOUT.
        return getPreferences().getInt("layoutType", LayoutType.CHARACTER_LAYOUT.getRawValue());
    }

    public final void setLayoutType(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("layoutType", value);
        editor.apply();
    }

    public final long getDataSyncPromptLastShownDate() {
        // 0 is returned while the prompt has never been recorded as shown.
        return getPreferences().getLong("dataSyncPromptLastShownDate", 0L);
    }

    public final void setDataSyncPromptLastShownDate(long value) {
        getEditor().putLong("dataSyncPromptLastShownDate", value).apply();
    }

    public final int getDataSyncPromptShownCount() {
        // Starts at 0; the setter stores the given count rather than adding to it.
        return getPreferences().getInt("dataSyncPromptShownCount", 0);
    }

    public final void setDataSyncPromptShownCount(int value) {
        getEditor().putInt("dataSyncPromptShownCount", value).apply();
    }

    public final int getNotificationPermissionStatus() {
        // Defaults to the raw value of PermissionStatus.NOT_DETERMINE until a status is stored.
        return getPreferences().getInt("notificationPermissionStatus", PermissionStatus.NOT_DETERMINE.getRawValue());
    }

    public final void setNotificationPermissionStatus(int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("notificationPermissionStatus", value);
        editor.apply();
    }

    public final int getHealthPermissionStatus() {
        // Uses the same NOT_DETERMINE default as the notification status, under its own key.
        return getPreferences().getInt("healthPermissionStatus", PermissionStatus.NOT_DETERMINE.getRawValue());
    }

    /** The day the install was recorded (in the app's date format); "" until it is. */
    public final String getAppInstallDate() {
        String value = getPreferences().getString("appInstallDate", "");
        return value == null ? "" : value;
    }

    public final void setAppInstallDate(String value) {
        // Stores the string as given; no date formatting is applied here.
        getEditor().putString("appInstallDate", value).apply();
    }

    public final void setHealthPermissionStatus(int value) {
        SharedPreferences.Editor editor = getEditor();
        // setHealthConnectSyncStatus writes through this method as well.
        editor.putInt("healthPermissionStatus", value);
        editor.apply();
    }

    /**
     * Health Connect sync turned on from the permission sheet (all permissions granted) or off:
     * kept as the stored permission status, which HealthSyncManager reads.
     */
    public final void setHealthConnectSyncStatus(boolean enabled) {
        // Example: true stores GRANTED's raw value under "healthPermissionStatus", false stores
        // DENIED's, and getHealthPermissionStatus then returns that int.
        setHealthPermissionStatus((enabled ? PermissionStatus.GRANTED : PermissionStatus.DENIED).getRawValue());
    }

    public final long getDataSyncPromptAnchorDate() {
        // 0 is returned while no anchor date is stored.
        return getPreferences().getLong("dataSyncPromptAnchorDate", 0L);
    }

    public final void setDataSyncPromptAnchorDate(long value) {
        getEditor().putLong("dataSyncPromptAnchorDate", value).apply();
    }

    public final boolean getDataSyncPromptPremiumRecorded() {
        // Defaults to false until true is stored.
        return getPreferences().getBoolean("dataSyncPromptPremiumRecorded", false);
    }

    public final void setDataSyncPromptPremiumRecorded(boolean value) {
        getEditor().putBoolean("dataSyncPromptPremiumRecorded", value).apply();
    }

    public final void setInAppUpdateEnabled(boolean value) {
        getEditor().putBoolean("check_inAppUpdate_enabled", value).apply();
    }

    public final boolean getIsCupSystemColorEnabled() {
        // Requires both flags; with isMaterialU false the && stops early and "isCupSystemColor" is
        // not read. Example: cup flag true and isMaterialU false gives false.
        return getIsMaterialU() && getPreferences().getBoolean("isCupSystemColor", false);
    }

}
