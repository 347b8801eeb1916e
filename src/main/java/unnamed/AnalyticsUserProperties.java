/*
 * Builds a map of user settings as short strings, mostly "on" or "off", and pushes every entry to
 * Firebase Analytics as a user property. Values come from three sources: the reminder settings
 * parsed from the profile's other-settings JSON, the AppPreferences instance and its shared
 * preferences, and the profile repository. setUserProperty calls getUserProperty once and then
 * sends each key in turn, so every property is read fresh on each call.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public final class AnalyticsUserProperties {
    public static final AnalyticsUserProperties INSTANCE = new AnalyticsUserProperties();

    public static String toOnOff(boolean z) {
        return z ? "on" : "off";
    }

    /**
     * Reads every setting anew on each call and caches nothing, so a change made before the next
     * setUserProperty call shows up in the map.
     */
    private final HashMap<String, String> getUserProperty() {
        boolean nutrientTracking;
        ReminderSettingModel.Companion companion = ReminderSettingModel.Companion;
        ProfileSettingsRepository.Companion profileRepository = ProfileSettingsRepository.Companion;
        // Parsed here without a guard, unlike the nutrient branch below; the ReminderType,
        // DayResetTime and SummaryNotification entries all read from this object.
        ReminderSettingModel reminderSettings = companion.convertJsonToObj(profileRepository.getInstance().getOtherSettingsJson());
        AppPreferences featureGate = AppPreferences.instance;
        String darkMode = featureGate.getDarkMode();
        int layoutType = featureGate.getLayoutType();
        int healthPermissionStatus = featureGate.getHealthPermissionStatus();
        int grantedStatus = PermissionStatus.GRANTED.getRawValue();
        // Health Connect counts as on only when the stored status equals the GRANTED raw value;
        // any other status maps to off.
        String healthConnect = toOnOff(healthPermissionStatus == grantedStatus);
        HashMap<String, String> map = new HashMap<>();
        GenderCompanion genderCompanion = Gender.Companion;
        int gender = profileRepository.getInstance().getGender();
        genderCompanion.getClass();
        map.put("Gender", genderCompanion.fromIndex(gender).getAnalyticsValue$app());
        // The stored reminder type is used as an index into the enum entries, so it must lie
        // between 0 and the entry count minus one or the get call throws.
        map.put("ReminderType", ((ReminderType) (ReminderType.getEntries()).get(reminderSettings.getReminderType())).getEnglishTitle$app());
        NotificationMessageType.Companion reminderTextTypeResolver = NotificationMessageType.Companion;
        int notificationMessageType = featureGate.getNotificationMessageType();
        reminderTextTypeResolver.getClass();
        map.put("MessagesType", reminderTextTypeResolver.fromType(notificationMessageType).getEnglishTitle$app());
        map.put("ShakeToUndo", toOnOff(AppPreferences.getPreferences().getBoolean("wmstu", false)));
        map.put("WeekStart", WeekStartEntryProvider.Companion.fromRawValue(featureGate.getWeekStartIndex()).getEnglishTitle$app());
        // Nutrient tracking is reported only when isFeatureLocked(null) returns true; otherwise it
        // is always off.
        if (AppPreferences.isFeatureLocked(null)) {
            ReminderSettingModel nutrientSettings = null;
            try {
                String otherSettings = profileRepository.getInstance().getOtherSettingsJson();
                // An empty JSON string gives null instead of a parse, and any exception while
                // reading or parsing is swallowed, leaving null so the property reads off.
                nutrientSettings = otherSettings.length() != 0 ? companion.convertJsonToObj(otherSettings) : null;
            } catch (Exception unused) {
            }
            nutrientTracking = nutrientSettings != null && nutrientSettings.isNutrientTracking();
        } else {
            nutrientTracking = false;
        }
        map.put("NutrientTracking", toOnOff(nutrientTracking));
        map.put("SnoozeReminders", toOnOff(AppPreferences.getPreferences().getBoolean("isSnoozeTimeEnabled", true)));
        String theme = "Light";
        // Maps the stored dark-mode string: "1" gives Dark, "2" gives Auto, and "0" or any other
        // value keeps Light. The hash codes 48, 49 and 50 are those of "0", "1" and "2", and the
        // equals checks rule out other strings with the same hash.
        switch (darkMode.hashCode()) {
            case 48:
                // The equals result is unused, so "0" leaves theme at its Light default.
                darkMode.equals("0");
                break;
            case 49:
                if (darkMode.equals("1")) {
                    theme = "Dark";
                    break;
                }
                break;
            case 50:
                if (darkMode.equals("2")) {
                    theme = "Auto";
                    break;
                }
                break;
        }
        map.put("Theme", theme);
        // The layout type is also an index into the enum entries and must be in range.
        map.put("HomeLayout", LayoutType.getEntries().get(layoutType).getTitle$app());
        map.put("SocialSharing", toOnOff(AppPreferences.getPreferences().getBoolean("wmsse", true)));
        map.put("HomeCalendarShown", toOnOff(AppPreferences.getPreferences().getBoolean("wmce", true)));
        map.put("WaterLevelIndicator", toOnOff(AppPreferences.isWaterIndicatorActive()));
        map.put("HealthConnect", healthConnect);
        map.put("CaffeineTracking", toOnOff(profileRepository.getInstance().isCaffeineTracked()));
        // Unlike most entries, the day start value is stored as the settings object returns it,
        // not converted to on or off.
        map.put("DayResetTime", reminderSettings.getDayStartAt());
        map.put("AchievementsNotification", toOnOff(AppPreferences.getPreferences().getBoolean("wmae", true)));
        map.put("StopWhen100Percent", toOnOff(AppPreferences.getPreferences().getBoolean("wmdnogr", false)));
        map.put("StopWhenAbovePercent", toOnOff(AppPreferences.getPreferences().getBoolean("isStopReminderWhenAboveWaterLevel", true)));
        map.put("StickersInNotifications", toOnOff(AppPreferences.getPreferences().getBoolean("wmsine", true)));
        map.put("SummaryNotification", toOnOff(reminderSettings.getSummaryNotification() == 1));
        return map;
    }

    /**
     * Pushes the whole map each time; the getClass calls only force a NullPointerException when
     * the analytics instance or a key is null.
     */
    public final void setUserProperty(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.getClass();
        HashMap<String, String> userProperty = getUserProperty();
        for (String str : userProperty.keySet()) {
            str.getClass();
            firebaseAnalytics.setUserProperty(str, userProperty.get(str));
        }
    }
}
