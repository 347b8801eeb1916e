/*
 * Holds a table from DateFieldType ordinals to case numbers, 1 for DAY_OF_MONTH and 2 for
 * MONTH_OF_YEAR, leaving 0 for every other constant.
 */
package unnamed;

public abstract class ChronoFieldSwitchMap3 {
    // Maps each field's ordinal to its switch case label
    public static final int[] $SwitchMap$unnamed$DateFieldType = new int[DateFieldType.values().length];

    static {
        try {
            $SwitchMap$unnamed$DateFieldType[DateFieldType.DAY_OF_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DateFieldType[DateFieldType.MONTH_OF_YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
