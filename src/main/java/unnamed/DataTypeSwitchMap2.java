/*
 * Maps each DataType constant's ordinal to a switch case number from 1 to 5.
 */
package unnamed;

public abstract class DataTypeSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$DataType;

    static {
        // The array is sized from values(), and slots without an assignment stay 0. Each
        // assignment has its own try, so a constant missing at runtime (NoSuchFieldError) only
        // leaves its slot 0. For example, INT's ordinal maps to 2.
        int[] map = new int[DataType.values().length];
        try {
            map[DataType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataType.INT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataType.REAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataType.BOOL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataType.DATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataType = map;
    }
}
