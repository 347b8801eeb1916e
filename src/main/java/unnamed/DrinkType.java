/*
 * Lists two drink kinds, each with a stored raw int (0 and 1) and a localized title looked up
 * through WaterUtils.getString.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

public enum DrinkType {
    OtherDrink(0),
    Caffeine(1);

    private static final EnumEntries<DrinkType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    DrinkType(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<DrinkType> getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getTitle() {
        // The title is chosen by ordinal, not by rawValue: ordinal 0 gives the other-drinks string
        // and 1 the caffeine string. Any other ordinal calls
        // FeatureInitializer.throwProtocolException and then returns null.
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return WaterUtils.getString(StringResourceIds.str_caffeine);
            }
            FeatureInitializer.throwProtocolException();
            return null;
        }
        return WaterUtils.getString(StringResourceIds.str_other_drinks);
    }
}
