package unnamed;

public enum NutrientUnit {
    MG,
    G,
    KCAL,
    MCG;

    private static final ValueListView ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ValueListView getEntries() {
        return ENTRIES;
    }

    /**
     * Lowercase labels, for example MCG gives "mcg". A constant added without a case reaches the
     * throwing default.
     */
    public final String getUnitString() {
        switch (this) {
            case MG:
                return "mg";
            case G:
                return "g";
            case KCAL:
                return "kcal";
            case MCG:
                return "mcg";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
}
