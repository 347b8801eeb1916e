/*
 * Builds a ReminderList that summarizes the saved water reminders. getReminders reads the reminder
 * type from the stored settings JSON and maps it to a display name. It then loads the unarchived
 * reminders, sorts them with SortComparator(1), and turns each one into a ReminderEntry holding a
 * 24-hour time, a 12-hour label and its enabled flag. Last, it picks a message based on the
 * reminder type and on how many entries are enabled. It keeps no state, so the shared INSTANCE can
 * be used from anywhere.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry;
import com.ralvotia.waterminder.appfunctions.reminders.ReminderList;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class ReminderSummaryProvider {
    public static final ReminderSummaryProvider INSTANCE = new ReminderSummaryProvider();

    public final ReminderList getReminders() {
        int reminderType = ReminderSettingModel.Companion.convertJsonToObj(
                ProfileSettingsRepository.Companion.getInstance().getOtherSettingsJson()).getReminderType();
        String str;
        // Any type other than INTERVAL or WATER_LEVEL is named Static, including raw values that
        // match no ReminderType.
        if (reminderType != ReminderType.STATIC.getRawValue()) {
            if (reminderType == ReminderType.INTERVAL.getRawValue()) {
                str = "Interval";
            } else if (reminderType == ReminderType.WATER_LEVEL.getRawValue()) {
                str = "Water Level";
            } else {
                str = "Static";
            }
        } else {
            str = "Static";
        }
        ArrayList reminders = ReminderStore.getUnarchivedReminders();
        List sortedReminders = CollectionsKt.sortedWith(reminders, new SortComparator(1));
        ArrayList arrayList = new ArrayList(sortedReminders.size());
        Iterator it = sortedReminders.iterator();
        while (it.hasNext()) {
            ReminderNew reminderNew = (ReminderNew) it.next();
            Calendar calendar = Calendar.getInstance();
            Date reminderTime = reminderNew.getReminderTime();
            // A reminder without a time shows the current time instead of failing.
            if (reminderTime == null) {
                reminderTime = new Date();
            }
            calendar.setTime(reminderTime);
            // Calendar fields 11 and 12 are HOUR_OF_DAY (0-23) and MINUTE, read in the default
            // time zone of Calendar.getInstance.
            int i = calendar.get(11);
            int i2 = calendar.get(12);
            String time24 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2));
            // Converts to a 12-hour clock. Hour 0 becomes 12 with AM, and hour 13 becomes 1 with
            // PM. For example, 00:05 gives "12:05 AM" and 13:30 gives "1:30 PM".
            int i3 = i % 12;
            if (i3 == 0) {
                i3 = 12;
            }
            String ampm = i < 12 ? "AM" : "PM";
            String label = String.format("%d:%02d %s", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), ampm}, 3));
            arrayList.add(new ReminderEntry(time24, label, reminderNew.isEnabled()));
        }
        String message;
        // For non-static types no count is given, because the listed entries are the saved static
        // reminders.
        if (reminderType != ReminderType.STATIC.getRawValue()) {
            message = "You're using " + str + " reminders. The times below are your saved Static reminders, but they only fire when the reminder type is set to Static.";
        } else if (arrayList.isEmpty()) {
            message = "You don't have any reminders yet. Add one to get nudged to drink water. \ud83d\udca7";
        } else {
            int i4 = 0;
            if (!arrayList.isEmpty()) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    if (((ReminderEntry) it2.next()).enabled) {
                        i4++;
                    }
                }
            }
            // Counts the enabled entries and adds a plural "s" unless the count is 1. For example,
            // 1 enabled out of 3 gives "You have 1 active reminder (3 total)."; 0 enabled gives "0
            // active reminders".
            message = new StringBuilder("You have ").append(i4).append(" active reminder").append(i4 == 1 ? "" : "s").append(" (").append(arrayList.size()).append(" total).").toString();
        }
        return new ReminderList(str, arrayList, message);
    }
}
