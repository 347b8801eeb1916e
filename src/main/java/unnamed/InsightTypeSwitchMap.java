package unnamed;

/**
 * Maps InsightType ordinals to switch case numbers 1 to 3. Unlisted ordinals stay 0, and a
 * constant that no longer exists is skipped.
 */
public abstract class InsightTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$InsightType;

    static {
        int[] iArr = new int[InsightType.values().length];
        try {
            iArr[InsightType.CAFFEINE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InsightType.HYDRATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[InsightType.NUTRITION.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$InsightType = iArr;
    }
}
