/*
 * An enum of two settings sections, each with a numeric raw value, the ordered HomeFeature entries
 * it shows, and a title. getMenuList returns a new list on each call. getTitle is empty for
 * HomeScreen and resolves a string resource for WaterLevel.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.List;

public enum MenuSection {
    HomeScreen(0),
    WaterLevel(1);

    private static final EnumEntries<MenuSection> entries;

    private final int rawValue;

    private MenuSection(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<MenuSection> getEntries() {
        return entries;
    }

    public final List<HomeFeature> getMenuList() {
        switch (this) {
            case HomeScreen:
                return CollectionsKt.listOf(new HomeFeature[]{HomeFeature.Layout, HomeFeature.SocialSharing, HomeFeature.ShowCalendar, HomeFeature.ShakeToUndo, HomeFeature.WaterFillTilt, HomeFeature.ColorFill, HomeFeature.GroupFillByType});
            case WaterLevel:
                return CollectionsKt.listOf(new HomeFeature[]{HomeFeature.WaterLevelIndictor, HomeFeature.DayStart, HomeFeature.DayEnd});
            // Not reachable with the two declared constants. If
            // FeatureInitializer.throwProtocolException returns, null is returned.
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getTitle() {
        switch (this) {
            case HomeScreen:
                return "";
            case WaterLevel:
                return WaterUtils.getString(StringResourceIds.str_reminderType_water_level);
            // Unreachable for the same reason as in getMenuList.
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    static {
        // Runs after both constants are constructed, so values() holds HomeScreen and WaterLevel
        // in declaration order before entries wraps them.
        MenuSection[] menuSectionArrValues = values();
        entries = EnumEntriesKt.enumEntries(menuSectionArrValues);
    }
}
