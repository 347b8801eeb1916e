/*
 * Lookup table from each ws5 constant's ordinal to a fixed case number from 1 to 7, letting a
 * switch over lifecycle events work on plain ints.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$ws5;

    static {
        // Sized by the enum's constant count; any slot not assigned below stays 0.
        int[] iArr = new int[ws5.values().length];
        try {
            // Each assignment has its own try, so a constant missing at run time leaves only its
            // own slot at 0 instead of failing the whole table. For example, ON_START still maps
            // to 2 if ON_CREATE is gone.
            iArr[ws5.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ws5.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ws5.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ws5.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ws5.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ws5.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ws5.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$unnamed$ws5 = iArr;
    }
}
