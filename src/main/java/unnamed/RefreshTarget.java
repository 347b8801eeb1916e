/*
 * Names three refresh targets, each with an integer raw value and an action string.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RefreshTarget {
    HomeScreen(0),
    History(1),
    HistoryViewAll(2);

    /**
     * Built once from values(), giving callers an immutable list of the constants through
     * getEntries.
     */
    private static final EnumEntries<RefreshTarget> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    public static EnumEntries<RefreshTarget> getEntries() {
        return $ENTRIES;
    }

    RefreshTarget(int i) {
        this.rawValue = i;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final String getRefreshAction() {
        // The switch goes by ordinal, which here equals rawValue, so the default branch cannot be
        // reached by these three constants.
        switch (this.ordinal()) {
            case 0:
                return "refresh_water_intake";
            case 1:
                return "refresh_history_data";
            case 2:
                return "refresh_history_all";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
}
