package unnamed;

public enum SettingsSection {
   Profile,
   Reminders,
   NotificationSounds,
   NotificationPermission,
   MyCups,
   OtherDrinks,
   Theme,
   HomeScreen,
   PremiumFeatures,
   Units,
   WeekStart,
   DayResetTime,
   ResetData,
   Shortcuts,
   Advanced,
   GoogleSync,
   Fitbit,
   HealthConnect,
   PromoCode,
   Export;

   public static final SettingsSectionCompanion Companion = new SettingsSectionCompanion();
   /**
    * Entries are captured in declaration order, so reordering constants changes iteration order
    * and ordinals.
    */
   private static final cf3 $ENTRIES = x2a.g(values());

   public static cf3 getEntries() {
      return $ENTRIES;
   }
}
