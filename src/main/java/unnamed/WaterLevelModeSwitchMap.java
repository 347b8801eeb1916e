package unnamed;

/**
 * Maps WaterLevelMode ordinals to fixed case numbers 1–10, independent of declaration order.
 */
public abstract class WaterLevelModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$WaterLevelMode;

    static {
        int[] modes = new int[WaterLevelMode.values().length];
        // A constant missing at run time is skipped, and its slot stays 0, which matches no case.
        try {
            modes[WaterLevelMode.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.ADVANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.FIRST_WATER_LEVEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.BELOW_WATER_LEVEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.ABOVE_WATER_LEVEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.CUSTOM_BASIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.CUSTOM_ADVANCED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.CUSTOM_FIRST_WATER_LEVEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.CUSTOM_BELOW_WATER_LEVEL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            modes[WaterLevelMode.CUSTOM_ABOVE_WATER_LEVEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every slot has been filled.
        $SwitchMap$unnamed$WaterLevelMode = modes;
    }
}
