/*
 * Maps SettingType ordinals to switch case numbers: GENDER to 1, WEIGHT_UNIT to 2, WATER_UNIT to
 * 3, and any other constant to 0. Each NoSuchFieldError catch skips a constant missing at runtime,
 * leaving its slot 0.
 */
package unnamed;

public abstract class UnitTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ProfileSetting;

    static {
        int[] iArr = new int[SettingType.values().length];
        try {
            iArr[SettingType.GENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SettingType.WEIGHT_UNIT.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[SettingType.WATER_UNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$unnamed$ProfileSetting = iArr;
    }
}
