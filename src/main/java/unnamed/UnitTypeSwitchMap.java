package unnamed;

public abstract class UnitTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ProfileSetting;

    static {
        // Maps enum ordinals to case labels 1..3. A constant missing at runtime leaves its slot at
        // 0 instead of failing class initialisation.
        int[] iArr = new int[ProfileSetting.values().length];
        try {
            iArr[ProfileSetting.GENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ProfileSetting.WEIGHT_UNIT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ProfileSetting.WATER_UNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$unnamed$ProfileSetting = iArr;
    }
}
