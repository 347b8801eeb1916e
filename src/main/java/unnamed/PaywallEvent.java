/*
 * Lists paywall trigger events, each carrying a fixed snake_case string that getRawValue returns.
 * getEntries exposes every constant in declaration order as a read-only list, built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaywallEvent {
    MAIN_PREMIUM("main_premium"),
    OFFER_UNLOCK("offer_unlocked"),
    CALL_BACK_YEARLY_OFFER("callback_yearly_offer"),
    CALL_BACK_LIFETIME_OFFER("callback_lifetime_offer"),
    SETTING_PREMIUM_BANNER("settings_premium_banner"),
    CHANGE_CHARACTER("change_character"),
    CHANGE_REMINDER_TYPE("change_reminder_type"),
    ADD_CUSTOM_REMINDER("add_custom_reminder"),
    CHANGE_WEEK_DAYS("change_week_days"),
    UPDATE_ADVANCED_REMINDER_SETTINGS("update_advanced_reminder_settings"),
    CHANGE_NOTIFICATION_SOUND("change_notification_sound"),
    ADD_NEW_CUP("add_new_cup"),
    ADD_NEW_DRINK("add_new_drink"),
    ENABLE_CAFFEINE_TRACKING("enable_caffeine_tracking"),
    CHANGE_THEME("change_theme"),
    CHANGE_HOME_LAYOUT("change_home_layout"),
    ACTIVE_WATER_LEVEL_INDICATOR("activate_water_level_indicator"),
    UPDATE_DAY_RESET_TIME("update_day_reset_time"),
    SETTINGS_PREMIUM_ROW("settings_premium_row"),
    ADD_LOG_DRINK_SHORTCUT("add_log_drink_shortcut"),
    GOOGLE_SYNC("google_sync"),
    EXPORT_CSV("export_csv"),
    UNLOCK_WIDGETS("unlock_widget"),
    EDIT_LOG("edit_log"),
    SHOW_HISTORY_STATS("show_history_stats"),
    SHOW_HISTORY_DRINK_INSIGHTS("show_history_drink_insights"),
    LOG_OTHER_DRINK("log_other_drink"),
    ONBOARDING_LAUNCH("onboarding_launch"),
    ONBOARDING_LAUNCH_WEEKLY("onboarding_weekly"),
    ImportFromCSV("import_csv"),
    ENABLE_NUTRIENT_TRACKING("enable_nutrient_tracking");

    private static final EnumEntries<PaywallEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The raw value does not always match the constant name: OFFER_UNLOCK maps to offer_unlocked,
     * SETTING_PREMIUM_BANNER to settings_premium_banner, ACTIVE_WATER_LEVEL_INDICATOR to
     * activate_water_level_indicator, UNLOCK_WIDGETS to unlock_widget and ImportFromCSV to
     * import_csv. Code that stores or compares these strings must therefore use getRawValue, not
     * name().
     */
    private final String rawValue;

    PaywallEvent(String rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<PaywallEvent> getEntries() {
        return $ENTRIES;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
