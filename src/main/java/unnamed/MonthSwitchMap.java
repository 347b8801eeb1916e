/*
 * Maps each Month constant's ordinal to a case number from 1 to 12. FEBRUARY gets 1; APRIL, JUNE,
 * SEPTEMBER and NOVEMBER get 2 to 5; the other seven months get 6 to 12 in calendar order.
 */
package unnamed;

/** Switch table over the {@link Month} constants. */
public abstract class MonthSwitchMap {
    /**
     * Sized by Month.values().length, so any constant without an assignment keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$Month = new int[Month.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant skips only that
        // entry and the rest still fill.
        try {
            $SwitchMap$unnamed$Month[Month.FEBRUARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.APRIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.JUNE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.SEPTEMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.NOVEMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.JANUARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.MARCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.MAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.JULY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.AUGUST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.OCTOBER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Month[Month.DECEMBER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
