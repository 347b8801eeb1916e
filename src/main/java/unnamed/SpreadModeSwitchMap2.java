/*
 * Maps a SpreadMode ordinal to a switch case number: SPREAD to 1, SPREAD_INSIDE to 2 and PACKED to
 * 3; any other slot stays 0.
 */
package unnamed;

public abstract class SpreadModeSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$SpreadMode = new int[SpreadMode.values().length];

    static {
        // NoSuchFieldError is swallowed, so a constant that is absent at runtime leaves its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$SpreadMode[SpreadMode.SPREAD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$SpreadMode[SpreadMode.SPREAD_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$SpreadMode[SpreadMode.PACKED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
