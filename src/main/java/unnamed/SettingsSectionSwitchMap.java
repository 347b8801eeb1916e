package unnamed;

/* Maps RowAction ordinals to the case numbers used by switches over it. */
public abstract class SettingsSectionSwitchMap {
    /**
     * Indexed by RowAction ordinal, and each value is a 1-based case label. An entry left at
     * 0 means the constant was not found when this map was built, so a switch reading it takes its
     * default branch.
     */
    public static final int[] $SwitchMap$unnamed$RowAction;

    static {
        // Sized from the running enum's values(), so every current ordinal is a valid index even
        // after constants are added or reordered.
        int[] map = new int[RowAction.values().length];
        try {
            // Each entry has its own try, so a constant missing from RowAction loses only
            // its own entry through NoSuchFieldError and does not fail class initialization.
            map[RowAction.Reminders.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.NotificationSounds.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Achievements.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.StickerNotification.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.NotificationStyle.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.NotificationPermission.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.HapticFeedback.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.MyCups.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.OtherDrinks.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Theme.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.HomeScreen.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.PremiumFeatures.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Units.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.WeekStart.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.DayResetTime.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.ResetAllData.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Shortcuts.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Sounds.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Advanced.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.GoogleSync.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Fitbit.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.SamsungHealth.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.HealthConnect.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.ContactSupport.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.PromoCode.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.RateOurApp.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.ExportToCSV.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Share.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.ImportCSV.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[RowAction.Export.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // The labels 1 to 30 must match the case labels of the switches that read this map.
        // Renumbering only one side sends rows to the wrong branch.
        $SwitchMap$unnamed$RowAction = map;
    }
}
