/*
 * Builds a lookup table from each CalendarField constant's ordinal to a small case number, 1
 * through 12, so a switch over CalendarField can branch on a plain int. The table is filled once
 * in the static initializer before any read, and constants not listed keep the default 0; for
 * example DAY_OF_YEAR reads 2 whatever its ordinal is.
 */
package unnamed;

public abstract class ChronoFieldSwitchMap2 {
    /**
     * Sized by values().length at run time, so every ordinal present has a slot, including
     * constants not listed below, which read 0.
     */
    public static final int[] $SwitchMap$unnamed$CalendarField = new int[CalendarField.values().length];

    static {
        // Each entry has its own try, so a constant missing from the loaded CalendarField raises
        // NoSuchFieldError that skips only that entry and leaves the rest filled.
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.DAY_OF_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.DAY_OF_YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.ALIGNED_WEEK_OF_MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.YEAR_OF_ERA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.DAY_OF_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.ALIGNED_DAY_OF_WEEK_IN_MONTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.ALIGNED_DAY_OF_WEEK_IN_YEAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.EPOCH_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.ALIGNED_WEEK_OF_YEAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.MONTH_OF_YEAR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.YEAR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$CalendarField[CalendarField.ERA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
