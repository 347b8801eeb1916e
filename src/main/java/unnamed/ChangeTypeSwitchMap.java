/*
 * Maps ChangeType ordinals to switch case numbers: UPSERT to 1, DELETE to 2, and any other
 * constant to 0. Each NoSuchFieldError catch skips a constant that is absent at runtime, leaving
 * its slot 0.
 */
package unnamed;

import com.samsung.android.sdk.health.data.data.ChangeType;

public abstract class ChangeTypeSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$sdk$health$data$data$ChangeType;

    static {
        int[] iArr = new int[ChangeType.values().length];
        try {
            iArr[ChangeType.UPSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ChangeType.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$samsung$android$sdk$health$data$data$ChangeType = iArr;
    }
}
