/*
 * Lookup table from ConsumerState ordinals to switch case numbers: CAFFEINE is 1, HYDRATION 2,
 * NUTRITION 3, and any other state 0.
 */
package unnamed;

public abstract class InsightTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$InsightType;

    static {
        int[] iArr = new int[ConsumerState.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[ConsumerState.CAFFEINE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsumerState.HYDRATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConsumerState.NUTRITION.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$InsightType = iArr;
    }
}
