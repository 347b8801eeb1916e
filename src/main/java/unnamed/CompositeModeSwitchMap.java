/*
 * Builds a table from CompositeMode ordinals to case numbers 1 to 4, in the order LIST, MAP,
 * POLY_OBJ, OBJ; any ordinal left out stays 0.
 */
package unnamed;

// Maps the enum's ordinals to the case numbers of the switches over it.
public abstract class CompositeModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$CompositeMode;

    static {
        int[] cases = new int[CompositeMode.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time is
        // skipped and the other entries are still filled.
        try {
            cases[CompositeMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[CompositeMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[CompositeMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[CompositeMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$CompositeMode = cases;
    }
}
