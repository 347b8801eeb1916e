/*
 * Fills a table indexed by ChartPeriod ordinal once, at class load: WEEK gives 1, MONTH 2 and YEAR
 * 3.
 */
package unnamed;

// Maps time periods to the case indices used in switch statements.
public abstract class PeriodSwitchMapping {
    public static final int[] $SwitchMap$unnamed$TimePeriod;

    static {
        int[] mapping = new int[ChartPeriod.values().length];
        // A missing constant's NoSuchFieldError is swallowed, leaving that slot at 0, the same as
        // any unlisted ordinal.
        try {
            mapping[ChartPeriod.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChartPeriod.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChartPeriod.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TimePeriod = mapping;
    }
}
