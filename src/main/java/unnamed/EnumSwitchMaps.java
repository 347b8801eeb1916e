/*
 * Builds two int tables, both indexed by RowAction ordinal, that turn a row constant into a small
 * case number for switch statements. The first covers five rows, the second sixteen. Constants
 * that are not listed keep 0, which matches no case. Both tables are filled once, when the class
 * loads.
 */
package unnamed;

// Ordinal lookup tables for switches over the settings enums (both are the settings rows, RowAction).
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$PremiumSettingsItem;
    public static final int[] $SwitchMap$unnamed$SettingsItem;

    static {
        // Sized to the full RowAction count so every constant's ordinal is a valid index, even for
        // rows this table leaves out.
        int[] premiumItemMap = new int[RowAction.values().length];
        // Each entry sits in its own try, so a constant missing from RowAction at run time raises
        // NoSuchFieldError and only leaves that entry at 0 instead of failing class loading.
        try {
            premiumItemMap[RowAction.NotificationSounds.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[RowAction.DayResetTime.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[RowAction.Theme.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[RowAction.PremiumFeatures.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            premiumItemMap[RowAction.GoogleSync.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PremiumSettingsItem = premiumItemMap;
        // A second table over the same enum, with its own numbering, independent of the first.
        int[] settingsItemMap = new int[RowAction.values().length];
        try {
            settingsItemMap[RowAction.Reminders.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.MyCups.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.Theme.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.Units.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.WeekStart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.NotificationStyle.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The same constant can get different numbers: DayResetTime maps to 2 in the first
            // table but 7 here, so a switch must read the table it was written against.
            settingsItemMap[RowAction.DayResetTime.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.Achievements.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.StickerNotification.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.HapticFeedback.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.Sounds.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.SamsungHealth.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.GoogleSync.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.NotificationSounds.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.ExportToCSV.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[RowAction.ImportCSV.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SettingsItem = settingsItemMap;
    }
}
