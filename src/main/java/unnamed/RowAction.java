/*
 * Lists the rows of a settings menu and maps each row to its display data: a cell type, an icon
 * drawable, a localized title, a tint flag and a premium flag. Every mapping is a switch over the
 * constant itself. getCellTypeEnum, getMenuIcon and getTitle cover every constant explicitly, and
 * their defaults call FeatureInitializer.throwProtocolException, so a new constant needs a case in
 * each of them. Each constant also carries a fixed rawValue that is unique but does not follow
 * declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * Thirty constants. ordinal() and the order of getEntries() follow this declaration list, not
 * rawValue.
 */
public enum RowAction {
    Reminders(1),
    NotificationSounds(2),
    Achievements(3),
    StickerNotification(4),
    NotificationPermission(5),
    HapticFeedback(6),
    MyCups(7),
    OtherDrinks(8),
    Theme(9),
    HomeScreen(10),
    PremiumFeatures(11),
    Units(12),
    /**
     * rawValue 13 is never assigned, so from here on rawValue runs ahead of ordinal(): WeekStart
     * has ordinal 12 but rawValue 14.
     */
    WeekStart(14),
    DayResetTime(15),
    ResetAllData(16),
    Shortcuts(17),
    Sounds(18),
    GoogleSync(19),
    Fitbit(20),
    SamsungHealth(21),
    HealthConnect(22),
    ContactSupport(23),
    PromoCode(24),
    RateOurApp(25),
    ExportToCSV(26),
    /**
     * Declared before Share although its rawValue is higher (28 against 27), so sorting by
     * rawValue swaps these two relative to declaration order.
     */
    ImportCSV(28),
    Share(27),
    Advanced(29),
    Export(30),
    NotificationStyle(31);

    /**
     * Built once from values() when the class loads, so it lists constants in declaration order. A
     * lookup by rawValue must compare getRawValue() rather than index this list: index 13 holds
     * DayResetTime, whose rawValue is 15.
     */
    private static final EnumEntries<RowAction> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Every value from 1 to 31 except 13 appears here exactly once.
     */
    private final int rawValue;

    RowAction(int i) {
        this.rawValue = i;
    }

    /**
     * Seven constants map to Text, five to Switch and the other eighteen to None. Case order here
     * does not follow declaration order; NotificationStyle, declared last, sits beside
     * StickerNotification.
     */
    public final SettingRowType getCellTypeEnum() {
        switch (this) {
            case Reminders:
                return SettingRowType.Text;
            case NotificationSounds:
                return SettingRowType.None;
            case Achievements:
                return SettingRowType.Switch;
            case StickerNotification:
                return SettingRowType.Switch;
            case NotificationStyle:
                return SettingRowType.Text;
            case NotificationPermission:
                return SettingRowType.None;
            case HapticFeedback:
                return SettingRowType.Switch;
            case MyCups:
                return SettingRowType.Text;
            case OtherDrinks:
                return SettingRowType.None;
            case Theme:
                return SettingRowType.Text;
            case HomeScreen:
                return SettingRowType.None;
            case PremiumFeatures:
                return SettingRowType.None;
            case Units:
                return SettingRowType.Text;
            case WeekStart:
                return SettingRowType.Text;
            case DayResetTime:
                return SettingRowType.Text;
            case ResetAllData:
                return SettingRowType.None;
            case Shortcuts:
                return SettingRowType.None;
            case Sounds:
                return SettingRowType.Switch;
            case Advanced:
                return SettingRowType.None;
            case GoogleSync:
                return SettingRowType.None;
            case Fitbit:
                return SettingRowType.None;
            case SamsungHealth:
                return SettingRowType.Switch;
            case HealthConnect:
                return SettingRowType.None;
            case ContactSupport:
                return SettingRowType.None;
            case PromoCode:
                return SettingRowType.None;
            case RateOurApp:
                return SettingRowType.None;
            case ExportToCSV:
                return SettingRowType.None;
            case Share:
                return SettingRowType.None;
            case ImportCSV:
                return SettingRowType.None;
            case Export:
                return SettingRowType.None;
            default:
                // Reachable only for a constant missing from this switch; the null return is what
                // a caller would get if that call returned normally.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Returns the same list instance, built at class load, on every call.
     */
    public static EnumEntries<RowAction> getEntries() {
        return entries;
    }

    /**
     * Returns a drawable resource id, and icons are not unique per row: Reminders and
     * NotificationPermission share one, as do HapticFeedback and HomeScreen, Achievements and
     * PremiumFeatures, and ExportToCSV and Export.
     */
    public final int getMenuIcon() {
        switch (this) {
            case Reminders:
                return Drawables.reminders;
            case NotificationSounds:
                return Drawables.notification_sounds_new;
            case Achievements:
                return Drawables.achievements;
            case StickerNotification:
                return Drawables.stickers;
            case NotificationStyle:
                return Drawables.notification_style;
            case NotificationPermission:
                return Drawables.reminders;
            case HapticFeedback:
                return Drawables.home_screen;
            case MyCups:
                return Drawables.normal_cup_svg;
            case OtherDrinks:
                return Drawables.other_drink;
            case Theme:
                return Drawables.theme;
            case HomeScreen:
                return Drawables.home_screen;
            case PremiumFeatures:
                return Drawables.achievements;
            case Units:
                return Drawables.units;
            case WeekStart:
                return Drawables.week_start_svg;
            case DayResetTime:
                return Drawables.day_reset;
            case ResetAllData:
                return Drawables.delete_icon;
            case Shortcuts:
                return Drawables.shortcut;
            case Sounds:
                return Drawables.sounds;
            case Advanced:
                return Drawables.advanced;
            case GoogleSync:
                return Drawables.icloud_sync;
            case Fitbit:
                return Drawables.fitbit_svg;
            case SamsungHealth:
                return Drawables.samsung_health_connect;
            case HealthConnect:
                return Drawables.health_connect;
            case ContactSupport:
                return Drawables.contact_support;
            case PromoCode:
                return Drawables.promo_code;
            case RateOurApp:
                return Drawables.rate;
            case ExportToCSV:
                return Drawables.export_csv;
            case Share:
                return Drawables.share;
            case ImportCSV:
                return Drawables.img_import_csv;
            case Export:
                return Drawables.export_csv;
            default:
                FeatureInitializer.throwProtocolException();
                // As in getCellTypeEnum, reached only for a constant with no case; 0 is returned
                // only if that call returns normally.
                return 0;
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * Only the single constant listed in the switch returns false. Because the default is true, a
     * new constant is tinted without any change here.
     */
    public final boolean getShouldApplyTint() {
        switch (this) {
            case SamsungHealth:
                return false;
            default:
                return true;
        }
    }

    /**
     * Each title is fetched through WaterUtils.getString on every call and is not stored in the
     * constant, so nothing is cached between calls. Like the other display mappings, every
     * constant has its own case.
     */
    public final String getTitle() {
        switch (this) {
            case Reminders:
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Reminders);
            case NotificationSounds:
                WaterUtils instance2 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Notification_Sounds);
            case Achievements:
                WaterUtils instance3 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Achievements);
            case StickerNotification:
                WaterUtils instance4 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Stickers_in_Notifications);
            case NotificationStyle:
                WaterUtils instance5 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_notification_style);
            case NotificationPermission:
                WaterUtils instance6 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.notificationPermission);
            case HapticFeedback:
                WaterUtils instance7 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_haptic_feedback);
            case MyCups:
                WaterUtils instance8 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_my_cups);
            case OtherDrinks:
                WaterUtils instance9 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_other_drinks);
            case Theme:
                WaterUtils instance10 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_theme);
            case HomeScreen:
                WaterUtils instance11 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_home_screen);
            case PremiumFeatures:
                WaterUtils instance12 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_premium_features);
            case Units:
                WaterUtils instance13 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Units);
            case WeekStart:
                WaterUtils instance14 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_week_start);
            case DayResetTime:
                WaterUtils instance15 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_dayResetTime);
            case ResetAllData:
                WaterUtils instance16 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_reset_data);
            case Shortcuts:
                WaterUtils instance17 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_shortcuts);
            case Sounds:
                WaterUtils instance18 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Sounds);
            case Advanced:
                WaterUtils instance19 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_advanced);
            case GoogleSync:
                WaterUtils instance20 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.googlesync);
            case Fitbit:
                WaterUtils instance21 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_fitbit);
            case SamsungHealth:
                WaterUtils instance22 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_samsung_health);
            case HealthConnect:
                WaterUtils instance23 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.health_connect_menuName);
            case ContactSupport:
                WaterUtils instance24 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Contact_Support);
            case PromoCode:
                WaterUtils instance25 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.promo_code);
            case RateOurApp:
                WaterUtils instance26 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Rate_Our_App);
            case ExportToCSV:
                WaterUtils instance27 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Export_to_CSV);
            case Share:
                WaterUtils instance28 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Share);
            case ImportCSV:
                WaterUtils instance29 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_import_csv);
            case Export:
                WaterUtils instance30 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_export);
            default:
                // Reachable only for a constant missing from this switch; null comes back only if
                // that call returns normally.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Six constants are premium. Unlike the display mappings, this switch has a false default, so
     * a new constant is non-premium unless it is added to the case list. PremiumFeatures itself
     * returns false.
     */
    public final boolean isPremiumFeature() {
        switch (this) {
            case NotificationSounds:
            case Theme:
            case DayResetTime:
            case GoogleSync:
            case ExportToCSV:
            case ImportCSV:
                return true;
            default:
                return false;
        }
    }
}
