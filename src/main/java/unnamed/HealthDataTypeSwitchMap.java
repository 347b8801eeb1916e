/*
 * Maps HealthDataType ordinals to switch case numbers. Only WaterIntake gets case 1; every other
 * ordinal stays 0.
 */
package unnamed;

public abstract class HealthDataTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$HealthDataType;

    static {
        int[] mapping = new int[HealthDataType.values().length];
        try {
            mapping[HealthDataType.WaterIntake.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$HealthDataType = mapping;
    }
}
