/*
 * Defines the nine settings screen sections in display order, each with a raw number, a localized
 * title, an optional subtitle and the row actions it contains. Title, subtitle and menu all switch
 * on ordinal rather than rawValue, so reordering or inserting constants changes which strings and
 * rows each section gets. For example Cups, at ordinal 2, gets the Cups string as its title, an
 * empty subtitle and the rows MyCups and OtherDrinks.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SettingsSection {
   Profile(0),
   Notifications(1),
   Cups(2),
   Appearance(3),
   General(4),
   Sync(5),
   Support(6),
   MoreApps(7),
   SocialSection(8);

   /**
    * Built once from values() when the enum is initialised and returned by getEntries, so every
    * caller shares this one list.
    */
   private static final EnumEntries<SettingsSection> entries = EnumEntriesKt.enumEntries(values());
   /**
    * Each raw value currently equals its constant's ordinal, 0 to 8, but nothing keeps the two in
    * step.
    */
   private final int rawValue;

   SettingsSection(int rawValue) {
      this.rawValue = rawValue;
   }

   public final int getRawValue() {
      return this.rawValue;
   }

   public final String getTitle() {
      switch (this.ordinal()) {
         case 0:
            WaterUtils utils = WaterUtils.instance;
            return WaterUtils.getString(R.string.PROFILE);
         case 1:
            WaterUtils utils1 = WaterUtils.instance;
            return WaterUtils.getString(R.string.NOTIFICATIONS);
         case 2:
            WaterUtils utils2 = WaterUtils.instance;
            return WaterUtils.getString(R.string.Cups);
         case 3:
            WaterUtils utils3 = WaterUtils.instance;
            return WaterUtils.getString(R.string.str_appearance);
         case 4:
            WaterUtils utils4 = WaterUtils.instance;
            return WaterUtils.getString(R.string.GENERAL);
         case 5:
            WaterUtils utils5 = WaterUtils.instance;
            return WaterUtils.getString(R.string.Sync);
         case 6:
            WaterUtils utils6 = WaterUtils.instance;
            return WaterUtils.getString(R.string.SUPPORT);
         case 7:
            WaterUtils utils7 = WaterUtils.instance;
            return WaterUtils.getString(R.string.MORE_APPS);
         case 8:
            // SocialSection is the only section with an empty title.
            return "";
         default:
            // Every ordinal from 0 to 8 has a case above, so this is reached only if a constant is
            // added without one; the null return follows the call to
            // FeatureInitializer.throwProtocolException.
            FeatureInitializer.throwProtocolException();
            return null;
      }
   }

   public final String getSubTitle() {
      // Only Profile and Notifications have subtitles; every other section, and any unmatched
      // ordinal, gets an empty string rather than the failure path used by getTitle.
      switch (this.ordinal()) {
         case 0:
            WaterUtils utils = WaterUtils.instance;
            return WaterUtils.getString(R.string.adjust_daily_goal_and_more);
         case 1:
            WaterUtils utils1 = WaterUtils.instance;
            return WaterUtils.getString(R.string.configure_how_to_get_reminded);
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            return "";
         default:
            return "";
      }
   }

   public final List<RowAction> getMenuList() {
      // Profile, MoreApps and SocialSection have no rows; the Arrays.asList results are fixed size
      // and emptyList is immutable, so callers cannot add or remove rows in place.
      switch (this.ordinal()) {
         case 0:
            return Collections.emptyList();
         case 1:
            return Arrays.asList(new RowAction[]{RowAction.Reminders, RowAction.NotificationSounds, RowAction.Achievements, RowAction.StickerNotification, RowAction.NotificationStyle, RowAction.NotificationPermission, RowAction.HapticFeedback});
         case 2:
            return Arrays.asList(new RowAction[]{RowAction.MyCups, RowAction.OtherDrinks});
         case 3:
            return Arrays.asList(new RowAction[]{RowAction.Theme, RowAction.HomeScreen});
         case 4:
            return Arrays.asList(new RowAction[]{RowAction.PremiumFeatures, RowAction.Units, RowAction.WeekStart, RowAction.DayResetTime, RowAction.ResetAllData, RowAction.Shortcuts, RowAction.Sounds, RowAction.Advanced});
         case 5:
            return Arrays.asList(new RowAction[]{RowAction.GoogleSync, RowAction.Fitbit, RowAction.SamsungHealth, RowAction.HealthConnect});
         case 6:
            return Arrays.asList(new RowAction[]{RowAction.ContactSupport, RowAction.PromoCode, RowAction.RateOurApp, RowAction.Export, RowAction.Share});
         case 7:
         case 8:
            return Collections.emptyList();
         default:
            FeatureInitializer.throwProtocolException();
            return null;
      }
   }

   public static EnumEntries<SettingsSection> getEntries() {
      return entries;
   }
}
