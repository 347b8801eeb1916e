/*
 * Defines ten cup themes, each with a raw integer equal to its position (0 for Casual through 9
 * for Other) and a localized title looked up through WaterUtils string resources. A nested enum
 * lists four kinds of list rows with raw values 0 to 3.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CupTheme {
    Casual(0),
    Relaxed(1),
    Beach(2),
    Summer(3),
    Winter(4),
    Robots(5),
    Animals(6),
    Cartoon(7),
    Nationality(8),
    Other(9);

    /**
     * Built once at class load from values(), so getEntries returns the same list in declaration
     * order every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    CupTheme(int typeIndex) {
        this.rawValue = typeIndex;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * Maps each theme to its string resource; Nationality uses str_traditional rather than a
     * string named after itself. Every constant has a case, so the default branch is reached only
     * if a constant is added without a matching case.
     */
    public final String getTitle$app() {
        switch (this) {
            case Casual:
                WaterUtils instance = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_casual);
            case Relaxed:
                WaterUtils instance2 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_relaxed);
            case Beach:
                WaterUtils instance3 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_beach);
            case Summer:
                WaterUtils instance4 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_summer);
            case Winter:
                WaterUtils instance5 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_winter);
            case Robots:
                WaterUtils instance6 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_robots);
            case Animals:
                WaterUtils instance7 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_animals);
            case Cartoon:
                WaterUtils instance8 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_cartoon);
            case Nationality:
                WaterUtils instance9 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_traditional);
            case Other:
                WaterUtils instance10 = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_other);
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Row kinds of a list; raw values follow declaration order, so CHARACTER is 0 and PROGRESSVIEW
     * is 3.
     */
    public enum ListItemType {
        CHARACTER(0),
        SPACER(1),
        CUPLISTING(2),
        PROGRESSVIEW(3);

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int rawValue;

        ListItemType(int typeIndex) {
            this.rawValue = typeIndex;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final int getRawValue() {
            return this.rawValue;
        }
    }
}
