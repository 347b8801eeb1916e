/*
 * Maps RenderingMode ordinals to case numbers 1 to 3 in the order HARDWARE, SOFTWARE, AUTOMATIC; a
 * constant the loaded enum lacks leaves its slot at 0.
 */
package unnamed;

public abstract class RenderingModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RenderingMode = new int[RenderingMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$RenderingMode[RenderingMode.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RenderingMode[RenderingMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$RenderingMode[RenderingMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
