/*
 * Maps MatteType ordinals to dense case numbers for switch statements: LUMA gets 1, LUMA_INVERTED
 * gets 2, and every other slot stays 0.
 */
package unnamed;

public abstract class ColorModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MatteType = new int[MatteType.values().length];

    static {
        try {
            $SwitchMap$unnamed$MatteType[MatteType.LUMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MatteType[MatteType.LUMA_INVERTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
