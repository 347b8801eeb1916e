package unnamed;

import java.io.Serializable;

public enum HalfStepAmount implements Serializable {
    NONE,
    HALF,
    ONE,
    ONE_AND_A_HALF,
    TWO,
    TWO_AND_A_HALF,
    THREE,
    THREE_AND_A_HALF,
    FOUR,
    FOUR_AND_A_HALF,
    FIVE;
    
    /**
     * Follows declaration order, so reordering constants changes positions seen through
     * getEntries.
     */
    private static final ValueListView<HalfStepAmount> ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ValueListView<HalfStepAmount> getEntries() {
        return ENTRIES;
    }
}
