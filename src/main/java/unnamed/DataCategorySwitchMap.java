/*
 * Maps DataType ordinals to case numbers: CustomData 1, OperationalData 2,
 * CustomAndOperationalData 3, any other constant 0.
 */
package unnamed;

public abstract class DataCategorySwitchMap {

    public static final int[] $SwitchMap$unnamed$DataType;

    static {
        // Filled in a local array and published to the final field only after every entry has been
        // tried.
        int[] map = new int[DataType.values().length];
        try {
            map[DataType.CustomData.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataType.OperationalData.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DataType.CustomAndOperationalData.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DataType = map;
    }
}
