/*
 * Maps each ChainMode ordinal to a case number from 1 to 3 for switch statements. A mode missing
 * at run time is skipped through the caught NoSuchFieldError, and unlisted ordinals stay 0.
 */
package unnamed;

public abstract class SpreadModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ChainMode = new int[ChainMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$ChainMode[ChainMode.SPREAD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ChainMode[ChainMode.SPREAD_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$ChainMode[ChainMode.PACKED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
