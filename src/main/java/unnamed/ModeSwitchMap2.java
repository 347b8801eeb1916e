/*
 * Maps ViewMode ordinals to case numbers, Basic to 1 and Advanced to 2, publishing the array only
 * after both slots are filled.
 */
package unnamed;

public abstract class ModeSwitchMap2 {
    public static final /* synthetic */ int[] $SwitchMap$unnamed$ViewMode;

    static {
        int[] iArr = new int[ViewMode.values().length];
        try {
            iArr[ViewMode.Basic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ViewMode.Advanced.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$unnamed$ViewMode = iArr;
    }
}
