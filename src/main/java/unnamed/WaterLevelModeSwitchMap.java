/*
 * Builds a lookup at class initialization that maps NotificationMessageType ordinals to case
 * numbers 1 through 10 for switch statements, then publishes it in a static final field. Each
 * constant is set in its own try block. A constant missing at run time raises NoSuchFieldError,
 * which is caught: its slot is left at 0 while the others still get their numbers.
 */
package unnamed;

public abstract class WaterLevelModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$WaterLevelMode;

    static {
        // The array is sized by the enum's constant count at run time, so any constant without an
        // entry below maps to 0.
        int[] modes = new int[NotificationMessageType.values().length];
        try {
            modes[NotificationMessageType.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.ADVANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.FIRST_WATER_LEVEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.BELOW_WATER_LEVEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.ABOVE_WATER_LEVEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.CUSTOM_BASIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.CUSTOM_ADVANCED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.CUSTOM_FIRST_WATER_LEVEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.CUSTOM_BELOW_WATER_LEVEL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            modes[NotificationMessageType.CUSTOM_ABOVE_WATER_LEVEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been filled, so readers never see a
        // partly built array.
        $SwitchMap$unnamed$WaterLevelMode = modes;
    }
}
