/*
 * Builds a lookup table from each BlendModeType constant's ordinal to a fixed case number from 1
 * to 29, so a switch over blend modes can branch on these numbers instead of on ordinals. The
 * static initializer fills the table once, when the class is first used, and readers use the
 * public static array. Each entry sits in its own try block, so a constant the loaded enum lacks
 * leaves only its own slot at 0 and the remaining entries are still filled.
 */
package unnamed;

public abstract class BlendModeSwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index; slots not written
     * below keep 0, which matches no case number.
     */
    public static final int[] $SwitchMap$unnamed$BlendModeType = new int[BlendModeType.values().length];

    static {
        // The NoSuchFieldError catch is there only for a reference to a constant the loaded enum
        // does not have; the error is dropped and filling goes on with the next entry.
        try {
            // Numbers follow the order of the entries here, not the enum's order: if CLEAR sat at
            // ordinal 5, slot 5 would hold 1 and a switch testing 1 would still mean CLEAR.
            $SwitchMap$unnamed$BlendModeType[BlendModeType.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            // Case numbers must stay unique, because giving two constants the same number would
            // make a switch treat them as one mode.
            $SwitchMap$unnamed$BlendModeType[BlendModeType.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError unused26) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError unused27) {
        }
        try {
            $SwitchMap$unnamed$BlendModeType[BlendModeType.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError unused28) {
        }
        try {
            // LUMINOSITY holds the largest number, 29, one per listed constant, so a switch over
            // this table has 29 possible cases plus 0 for any unset slot.
            $SwitchMap$unnamed$BlendModeType[BlendModeType.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError unused29) {
        }
    }
}
