/*
 * Builds a lookup table from each ChronoUnitKind constant's ordinal to a small case number, 1 for
 * NANOS up through 7 for HALF_DAYS, so a switch can branch on a stable int.
 */
package unnamed;

public abstract class ChronoUnitSwitchMap {
    /**
     * Sized by the enum's value count; ordinals of constants not listed below keep 0, which
     * matches no case.
     */
    public static final /* synthetic */ int[] $SwitchMap$unnamed$ChronoUnitKind;

    static {
        int[] iArr = new int[ChronoUnitKind.values().length];
        $SwitchMap$unnamed$ChronoUnitKind = iArr;
        // Each store sits in its own try, so a missing constant leaves only its own slot at 0 and
        // the rest still fill.
        try {
            iArr[ChronoUnitKind.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ChronoUnitKind[ChronoUnitKind.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$unnamed$ChronoUnitKind[ChronoUnitKind.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$unnamed$ChronoUnitKind[ChronoUnitKind.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$unnamed$ChronoUnitKind[ChronoUnitKind.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$unnamed$ChronoUnitKind[ChronoUnitKind.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$unnamed$ChronoUnitKind[ChronoUnitKind.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
