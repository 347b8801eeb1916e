/*
 * Builds a static table from each NotificationMessageType ordinal to a fixed case number from 1 to
 * 10, so switches can branch on a plain int.
 */
package unnamed;

public abstract class ModeSwitchMap {
    // Maps each ReminderMode ordinal to its case label in switch statements.
    public static final int[] $SwitchMap$unnamed$ReminderMode;

    static {
        // Sized to the current constant count. Any slot not assigned below stays 0, which matches
        // no case number.
        int[] iArr = new int[NotificationMessageType.values().length];
        // Each assignment is guarded on its own, so if a constant is missing at run time only its
        // entry is skipped and the rest of the table still builds.
        try {
            iArr[NotificationMessageType.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.ADVANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.CUSTOM_BASIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.CUSTOM_ADVANCED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.FIRST_WATER_LEVEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.CUSTOM_FIRST_WATER_LEVEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.BELOW_WATER_LEVEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.CUSTOM_BELOW_WATER_LEVEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.ABOVE_WATER_LEVEL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NotificationMessageType.CUSTOM_ABOVE_WATER_LEVEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // For example, BASIC's ordinal slot holds 1 and CUSTOM_ABOVE_WATER_LEVEL's holds 10.
        $SwitchMap$unnamed$ReminderMode = iArr;
    }
}
