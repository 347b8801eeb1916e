package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * Rows of the home screen settings (see MenuSection for their grouping and order). Layout is
 * drawn as the layout picker and has no title of its own.
 */
public enum HomeFeature {
    Layout,
    SocialSharing,
    ShowCalendar,
    ShakeToUndo,
    WaterFillTilt,
    ColorFill,
    GroupFillByType,
    WaterLevelIndictor,
    DayStart,
    DayEnd;

    public final String getTitle() {
        switch (this) {
            case SocialSharing:
                return WaterUtils.getString(StringResourceIds.Social_Sharing);
            case ShowCalendar:
                return WaterUtils.getString(StringResourceIds.str_show_calender);
            case ShakeToUndo:
                return WaterUtils.getString(StringResourceIds.Shake_To_Undo);
            case WaterFillTilt:
                return WaterUtils.getString(StringResourceIds.str_water_fill_tilt);
            case ColorFill:
                return WaterUtils.getString(StringResourceIds.str_color_fill);
            case GroupFillByType:
                return WaterUtils.getString(StringResourceIds.str_group_fill_by_type);
            case WaterLevelIndictor:
                return WaterUtils.getString(StringResourceIds.str_water_level_indicator);
            case DayStart:
                return WaterUtils.getString(StringResourceIds.str_day_start);
            case DayEnd:
                return WaterUtils.getString(StringResourceIds.str_day_end);
            default:
                return "";
        }
    }
}
