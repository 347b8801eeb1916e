/*
 * Lookup table indexed by Nutrient ordinal that gives switch case numbers 1 to 3. A constant
 * missing at run time is skipped by its catch, and any unlisted constant keeps 0.
 */
package unnamed;

// Nutrient 枚举常量到 switch 分支序号的映射
public abstract class NutrientSwitchMap {
    public static final int[] $SwitchMap$unnamed$Nutrient;

    static {
        int[] is = new int[Nutrient.values().length];
        try {
            is[Nutrient.ENERGY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Nutrient.TOTAL_FAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Nutrient.SUGAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Nutrient = is;
    }
}
