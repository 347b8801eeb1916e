/*
 * Lookup tables that map the ordinal of each kk1 and ek1 constant to a small case number for
 * switch statements; constants not listed keep the value 0.
 */
package unnamed;

public abstract class ChronoUnitSwitchMaps {
    public static final int[] $SwitchMap$unnamed$kk1 = new int[kk1.values().length];
    public static final int[] $SwitchMap$unnamed$ek1;

    static {
        // Each assignment is wrapped so that a NoSuchFieldError for a constant absent at run time
        // only leaves its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$kk1[kk1.YEARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$kk1[kk1.DECADES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$kk1[kk1.CENTURIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$kk1[kk1.MILLENNIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$kk1[kk1.ERAS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Built after the kk1 table in the same static block; YEAR_OF_ERA, YEAR and ERA map to 1,
        // 2 and 3.
        $SwitchMap$unnamed$ek1 = new int[ek1.values().length];
        try {
            $SwitchMap$unnamed$ek1[ek1.YEAR_OF_ERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ek1[ek1.YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ek1[ek1.ERA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
