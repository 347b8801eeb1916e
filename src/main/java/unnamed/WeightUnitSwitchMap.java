/*
 * Table from WeightUnit ordinal to case 1 for Kg and case 2 for Lbs; other or missing constants
 * read 0.
 */
package unnamed;

public abstract class WeightUnitSwitchMap {
    public static final int[] $SwitchMap$unnamed$WeightUnit;

    static {
        int[] iArr = new int[WeightUnit.values().length];
        try {
            iArr[WeightUnit.Kg.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeightUnit.Lbs.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WeightUnit = iArr;
    }
}
