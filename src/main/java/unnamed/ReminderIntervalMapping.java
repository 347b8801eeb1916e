/*
 * Lookup table indexed by ReminderInterval ordinal that gives switch case numbers 1 through 5 to
 * FIFTEEN, THIRTY, FORTY_FIVE, SIXTY and NINETY, in that order. Each entry sits in its own try, so
 * a constant missing at run time is skipped and unlisted constants keep 0.
 */
package unnamed;

// ReminderInterval 枚举常量到 switch 分支序号的映射
public abstract class ReminderIntervalMapping {
    public static final int[] $SwitchMap$unnamed$ReminderInterval;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] is = new int[ReminderInterval.values().length];
        try {
            is[ReminderInterval.FIFTEEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ReminderInterval.THIRTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ReminderInterval.FORTY_FIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ReminderInterval.SIXTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ReminderInterval.NINETY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ReminderInterval = is;
    }
}
