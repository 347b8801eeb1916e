/*
 * Lookup table mapping IntegerEncoding ordinals to switch case numbers 1 to 3, sized to the enum's
 * current constant count.
 */
package unnamed;

public abstract class DataTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$IntegerEncoding = new int[IntegerEncoding.values().length];

    static {
        // Each slot is set in its own try, so a constant missing at runtime leaves only that slot
        // at 0.
        try {
            $SwitchMap$unnamed$IntegerEncoding[IntegerEncoding.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IntegerEncoding[IntegerEncoding.SIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$IntegerEncoding[IntegerEncoding.FIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
