/*
 * Lists the detail panes of the two-pane settings screen and maps each settings row to the pane it
 * opens.
 */
package unnamed;

/**
 * Panes of the settings screen's detail side: Profile and one pane per settings row that opens a
 * page of its own.
 */
public enum SettingsPane {
   /**
    * Never returned by toPane; the profile card selects it directly.
    */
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
   /**
    * Reached from the ResetAllData row, the one row whose pane has a different name.
    */
   ResetData,
   Shortcuts,
   Advanced,
   GoogleSync,
   Fitbit,
   HealthConnect,
   PromoCode,
   Export;

   /**
    * The pane a settings row opens, or null for rows that act in place (switches, links).
    */
   public static SettingsPane toPane(RowAction row) {
      switch (row) {
         case Reminders: return Reminders;
         case NotificationSounds: return NotificationSounds;
         case NotificationPermission: return NotificationPermission;
         case MyCups: return MyCups;
         case OtherDrinks: return OtherDrinks;
         case Theme: return Theme;
         case HomeScreen: return HomeScreen;
         case PremiumFeatures: return PremiumFeatures;
         case Units: return Units;
         case WeekStart: return WeekStart;
         case DayResetTime: return DayResetTime;
         case ResetAllData: return ResetData;
         case Shortcuts: return Shortcuts;
         case Advanced: return Advanced;
         case GoogleSync: return GoogleSync;
         case Fitbit: return Fitbit;
         case HealthConnect: return HealthConnect;
         case PromoCode: return PromoCode;
         case Export: return Export;
         // Rows without a page of their own, such as Achievements or Share, give null, and
         // SettingRowClick then runs their action in place.
         default: return null;
      }
   }
}
