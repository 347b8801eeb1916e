/*
 * Table indexed by ScheduleType ordinal: DayStart maps to 1, DayEnd to 2, Interval to 3, and any
 * other constant to 0. Each store has its own try, so a constant missing at runtime leaves only
 * its own slot at 0.
 */
package unnamed;

// Maps ScheduleType ordinals to switch case indices.
public abstract class ScheduleTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ScheduleType;

    static {
        int[] iArr = new int[ScheduleType.values().length];
        try {
            iArr[ScheduleType.DayStart.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScheduleType.DayEnd.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ScheduleType.Interval.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$ScheduleType = iArr;
    }
}
