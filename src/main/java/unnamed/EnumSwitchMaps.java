package unnamed;

// Ordinal lookup tables for switches over the settings enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$PremiumSettingsItem;
    public static final int[] $SwitchMap$unnamed$SettingsItem;

    static {
        // The array is sized from values(), so every ordinal has a slot. Slots that are never set
        // stay 0, and 0 matches no case in a switch.
        int[] premiumItemMap = new int[PremiumSettingsItem.values().length];
        try {
            // Each store has its own try. If a constant is missing at run time (NoSuchFieldError),
            // only that slot stays 0 and the rest of class initialisation still completes.
            premiumItemMap[PremiumSettingsItem.NotificationSounds.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[PremiumSettingsItem.DayResetTime.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[PremiumSettingsItem.Theme.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[PremiumSettingsItem.PremiumFeatures.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[PremiumSettingsItem.GoogleSync.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The values 1 to 5 are case labels, not ordinals. Reordering the enum moves the slots but
        // keeps the labels.
        $SwitchMap$unnamed$PremiumSettingsItem = premiumItemMap;
        // This table is independent of the premium one. Theme, DayResetTime, GoogleSync and
        // NotificationSounds get different labels here.
        int[] settingsItemMap = new int[SettingsItem.values().length];
        try {
            settingsItemMap[SettingsItem.Reminders.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.MyCups.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.Theme.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.Units.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.WeekStart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.NotificationStyle.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.DayResetTime.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.Achievements.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.StickerNotification.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.HapticFeedback.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.Sounds.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.SamsungHealth.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.GoogleSync.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.NotificationSounds.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.ExportToCSV.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.ImportCSV.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SettingsItem = settingsItemMap;
    }
}
