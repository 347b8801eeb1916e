/*
 * Maps ConsumerState ordinals to case numbers for switch statements: HYDRATION to 1, NUTRITION to
 * 2 and CAFFEINE to 3, with any other constant left at 0.
 */
package unnamed;

public abstract class NutrientTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$NutrientType;

    static {
        int[] iArr = new int[ConsumerState.values().length];
        // Each store catches NoSuchFieldError, so the table is still built if that constant is
        // absent from the enum at run time.
        try {
            iArr[ConsumerState.HYDRATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsumerState.NUTRITION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConsumerState.CAFFEINE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$NutrientType = iArr;
    }
}
