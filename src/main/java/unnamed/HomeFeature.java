/*
 * Lists the home-screen setting features, each with a fixed raw value, and gives each one an icon,
 * a title, a row type and a tint flag for a settings list. Every accessor switches on the
 * constant. Each default branch calls FeatureInitializer.throwProtocolException and is not reached
 * by any of the ten declared constants.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeFeature {
    Layout(1),
    SocialSharing(2),
    ShowCalendar(3),
    ShakeToUndo(4),
    ColorFill(5),
    WaterLevelIndictor(6),
    DayStart(7),
    DayEnd(8),
    WaterFillTilt(9),
    GroupFillByType(10);

    /**
     * Set from the constructor argument, running 1 for Layout through 10 for GroupFillByType,
     * which here equals ordinal + 1.
     */
    private final int rawValue;

    /**
     * Built once in the static block from values(), so getEntries returns the same list on every
     * call, in declaration order.
     */
    private static final EnumEntries<HomeFeature> entries;

    static {
        EnumEntries<HomeFeature> list;
        list = EnumEntriesKt.enumEntries(values());
        entries = list;
    }

    HomeFeature(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<HomeFeature> getEntries() {
        return entries;
    }

    /**
     * Layout, DayStart and DayEnd return 0, which is never a valid Android resource id. The other
     * seven return a Drawables id.
     */
    public final int getIcon() {
        switch (this) {
            case Layout: {
                return 0;
            }
            case SocialSharing: {
                return Drawables.sharing;
            }
            case ShowCalendar: {
                return Drawables.show_calendar;
            }
            case ShakeToUndo: {
                return Drawables.shake_to_undo;
            }
            case ColorFill: {
                return Drawables.colorfill;
            }
            case WaterLevelIndictor: {
                return Drawables.water_level_indicator;
            }
            case DayStart: {
                return 0;
            }
            case DayEnd: {
                return 0;
            }
            case WaterFillTilt: {
                return Drawables.water_fill_tilt_svg;
            }
            case GroupFillByType: {
                return Drawables.group_by_fill_type;
            }
            default: {
                // The return after this call is reached only if the call returns normally.
                FeatureInitializer.throwProtocolException();
                return 0;
            }
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * DayStart and DayEnd are Text rows; every other feature, Layout included, is a Switch row.
     */
    public final SettingRowType getRowType() {
        switch (this) {
            case DayStart: {
                return SettingRowType.Text;
            }
            case DayEnd: {
                return SettingRowType.Text;
            }
            default: {
                return SettingRowType.Switch;
            }
        }
    }

    /**
     * ColorFill is the only feature that returns false.
     */
    public final boolean getShouldApplyTint() {
        switch (this) {
            case ColorFill: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Each call looks the title up again through WaterUtils.getString. Layout returns an empty
     * string without any lookup.
     */
    public final String getTitle() {
        WaterUtils waterUtils;
        switch (this) {
            case Layout: {
                return "";
            }
            case SocialSharing: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Social_Sharing);
            }
            case ShowCalendar: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_show_calender);
            }
            case ShakeToUndo: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.Shake_To_Undo);
            }
            case ColorFill: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_color_fill);
            }
            case WaterLevelIndictor: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_water_level_indicator);
            }
            case DayStart: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_day_start);
            }
            case DayEnd: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_day_end);
            }
            case WaterFillTilt: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_water_fill_tilt);
            }
            case GroupFillByType: {
                waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_group_fill_by_type);
            }
            default: {
                FeatureInitializer.throwProtocolException();
                // If the call returns normally, the title is null.
                return null;
            }
        }
    }
}
