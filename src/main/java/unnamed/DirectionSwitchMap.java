/*
 * Lookup from SwipeDirection ordinal to switch label: BACKWARD gives 1, FORWARD 2, others 0.
 */
package unnamed;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwipeDirection;

    static {
        int[] iArr = new int[SwipeDirection.values().length];
        // Each missing constant's NoSuchFieldError is swallowed, leaving its slot 0.
        try {
            int d = 1;
            iArr[SwipeDirection.BACKWARD.ordinal()] = d;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SwipeDirection.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$unnamed$SwipeDirection = iArr;
    }
}
