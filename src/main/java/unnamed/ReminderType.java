/*
 * Three reminder kinds, each exposing a raw integer, an English title, an icon, a localized label
 * and whether it is premium. Every per-kind answer is chosen by ordinal, so the constant order
 * must match those branches.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum ReminderType implements SelectableOption {
    STATIC(0),
    INTERVAL(1),
    WATER_LEVEL(2);
    
    private static final EnumEntries<ReminderType> ENTRIES;

    /**
     * Raw values in declaration order, here 0, 1, 2.
     */
    static final List<Integer> rawValue;
    private final int rawIntValue;

    /**
     * Immutable list of all constants in declaration order, created once in the static block.
     */
    public static EnumEntries<ReminderType> getEntries() {
        return ENTRIES;
    }

    ReminderType(int i) {
        this.rawIntValue = i;
    }

    static {
        ReminderType[] reminderTypeArrValues = values();
        ENTRIES = EnumEntriesKt.enumEntries(reminderTypeArrValues);
        rawValue = Arrays.asList(STATIC.getRawValue(), INTERVAL.getRawValue(), WATER_LEVEL.getRawValue());
    }

    @Override
    public String getDescription() {
        // Every constant returns an empty description.
        return "";
    }

    public final String getEnglishTitle$app() {
        int iOrdinal = ordinal();
        if (iOrdinal == 0) {
            return "Static";
        }
        if (iOrdinal == 1) {
            return "Interval";
        }
        if (iOrdinal == 2) {
            return "Water Level";
        }
        // Unreachable for the three declared constants; a constant added without a branch here
        // would throw.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getIcon() {
        int iOrdinal = ordinal();
        if (iOrdinal == 0) {
            return Drawables.static_default_svg;
        }
        if (iOrdinal == 1) {
            return Drawables.interval_default_svg;
        }
        if (iOrdinal == 2) {
            return Drawables.water_level_default_svg;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getLocalizedString() {
        // Unlike getEnglishTitle$app, these labels are resolved from resource ids through
        // WaterUtils.getString.
        int iOrdinal = ordinal();
        if (iOrdinal == 0) {
            return WaterUtils.getString(StringResourceIds.str_reminderType_static);
        }
        if (iOrdinal == 1) {
            return WaterUtils.getString(StringResourceIds.str_reminderType_interval);
        }
        if (iOrdinal == 2) {
            return WaterUtils.getString(StringResourceIds.str_reminderType_water_level);
        }
        throw new NoWhenBranchMatchedException();
    }

    public final int getRawValue() {
        return this.rawIntValue;
    }

    @Override
    public boolean isPremiumFeature() {
        // Only STATIC is free; INTERVAL and WATER_LEVEL are premium.
        int iOrdinal = ordinal();
        if (iOrdinal == 0) {
            return false;
        }
        if (iOrdinal == 1) {
            return true;
        }
        if (iOrdinal == 2) {
            return true;
        }
        throw new NoWhenBranchMatchedException();
    }
}
