package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * getTitle switches on ordinal, not rawValue. Reordering constants changes titles, while rawValue
 * stays tied to each constant.
 */
public enum DrinkType {
    OtherDrink(0),
    Caffeine(1);

    private static final ValueListView $ENTRIES = EnumEntriesFactory.fromValues(values());
    private final int rawValue;

    DrinkType(int rawValue) {
        this.rawValue = rawValue;
    }

    public static ValueListView getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getTitle() {
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return WaterUtils.getString2(StringResourceIds.str_caffeine);
            }
            // Unreachable for the two declared constants; a new constant needs its own title
            // branch.
            FeatureInitializer.throwProtocolException();
            return null;
        }
        return WaterUtils.getString2(StringResourceIds.str_other_drinks);
    }
}
