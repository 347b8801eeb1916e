/*
 * Lookup table sized to Event's constant count: ON_START maps to 1, ON_STOP to 2, and every other
 * ordinal to 0. Each store has its own try, so a constant missing at runtime only leaves its own
 * slot at 0.
 */
package unnamed;

// Maps Event ordinals to switch case indices.
public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$Event;

    static {
        int[] iArr = new int[Event.values().length];
        try {
            iArr[Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$unnamed$Event = iArr;
    }
}
