/*
 * Lookup table turning a TextAlignment ordinal into a case number: LEFT_ALIGN 1, RIGHT_ALIGN 2,
 * CENTER 3, any other constant 0.
 */
package unnamed;

// Switch indices for TextAlignment constants.
public abstract class AlignSwitchMap {
    public static final int[] $SwitchMap$unnamed$TextAlignment = new int[TextAlignment.values().length];

    static {
        // Separate try blocks let a constant missing at run time leave its slot at 0 without
        // breaking class initialization.
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.LEFT_ALIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.RIGHT_ALIGN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
