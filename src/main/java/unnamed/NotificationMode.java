/*
 * Lists the notification modes, each paired with a raw integer equal to its declaration position
 * (0 to 4), and supplies a header text for each.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationMode {
    Stop100Percent(0),
    Snooze(1),
    SummaryNotification(2),
    StopWhenAbovePercentage(3),
    AlwaysShowNotification(4);

    /**
     * Kotlin EnumEntries view built once from values().
     */
    private static final EnumEntries<NotificationMode> entries = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    NotificationMode(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<NotificationMode> getEntries() {
        return entries;
    }

    /**
     * Only Snooze has a header, read from a string resource; every other mode returns an empty
     * string.
     */
    public final String getHeaderText() {
        switch (this) {
            case Snooze:
                return WaterUtils.getString(StringResourceIds.str_skip_reminders);
            case SummaryNotification:
            case Stop100Percent:
            case StopWhenAbovePercentage:
            case AlwaysShowNotification:
            default:
                return "";
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }
}
