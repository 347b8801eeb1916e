/*
 * Lookup tables that turn ChartOrientation and ChartPlacement constants into small case numbers,
 * indexed by each constant's ordinal. A slot left at 0 means the constant has no case number.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    /**
     * Sized from values(), so every ordinal has a slot. VERTICAL gets 1 and HORIZONTAL gets 2.
     */
    public static final int[] orientationSwitchMap = new int[ChartOrientation.values().length];
    public static final int[] positionSwitchMap;

    // Maps each constant to its switch case; constants missing at runtime are skipped
    static {
        try {
            orientationSwitchMap[ChartOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationSwitchMap[ChartOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Placements get 1 to 13 in the order listed, e.g. LEFT_OF_CHART_INSIDE gives 2 and
        // PIECHART_CENTER gives 13. An enum constant not listed here keeps 0.
        positionSwitchMap = new int[ChartPlacement.values().length];
        try {
            positionSwitchMap[ChartPlacement.LEFT_OF_CHART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.LEFT_OF_CHART_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.LEFT_OF_CHART_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.RIGHT_OF_CHART.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.RIGHT_OF_CHART_INSIDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.RIGHT_OF_CHART_CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.ABOVE_CHART_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.ABOVE_CHART_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.ABOVE_CHART_RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.BELOW_CHART_LEFT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.BELOW_CHART_CENTER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.BELOW_CHART_RIGHT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            positionSwitchMap[ChartPlacement.PIECHART_CENTER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
