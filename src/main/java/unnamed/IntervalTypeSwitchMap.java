/*
 * Maps ChartPeriod ordinals to switch case numbers: WEEK to 1, MONTH to 2, and every other entry
 * stays 0.
 */
package unnamed;

public abstract class IntervalTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$IntervalType;

    static {
        int[] ordinals = new int[ChartPeriod.values().length];
        // NoSuchFieldError is ignored, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[ChartPeriod.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ChartPeriod.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$IntervalType = ordinals;
    }
}
