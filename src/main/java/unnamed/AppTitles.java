/*
 * Fixed set of five entries, each carrying an integer raw value, a title string equal to its
 * constant name and a display label that is empty for three entries and bullet-prefixed for the
 * other two.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppTitles {
    /**
     * Raw values 0 to 4 follow declaration order, so each equals ordinal(); reordering or
     * inserting entries breaks that pairing unless the numbers are changed to match.
     */
    MobileApp(0),
    WatchApp(1),
    HealthConnect(2),
    SamsungHealth(3),
    ImportCSV(4);

    /**
     * Built once from values(), so getEntries hands out the same list on every call.
     */
    private static final EnumEntries<AppTitles> entries = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    public static EnumEntries<AppTitles> getEntries() {
        return entries;
    }

    AppTitles(int i) {
        this.rawValue = i;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getTitle() {
        switch (this) {
            case MobileApp:
                return "MobileApp";
            case WatchApp:
                return "WatchApp";
            case HealthConnect:
                return "HealthConnect";
            case SamsungHealth:
                return "SamsungHealth";
            case ImportCSV:
                return "ImportCSV";
            default:
                // No constant reaches this branch while all five have a case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getDisplayName() {
        switch (this) {
            case MobileApp:
                return "";
            case WatchApp:
                return "";
            case HealthConnect:
                return "• Health Connect";
            case SamsungHealth:
                return "• Samsung Health";
            case ImportCSV:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
