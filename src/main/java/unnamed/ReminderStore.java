/*
 * Reads and writes water reminders in the app's SQLite database, which it gets from the
 * DataBaseManager held by WMApplication. saveReminders writes a batch inside one transaction,
 * inserting new rows or updating rows matched by unique id, and createReminderAt builds a reminder
 * for a given time today and hands it to saveReminders. The query helpers only build SELECT text
 * over the reminder table and pass it to queryReminders, which maps rows to ReminderNew by column
 * name; getLegacyRemindersByDefault instead reads the older reminder table by column position into
 * Reminder. adjustReminderTime changes a ReminderNew in memory only, so a caller must save it
 * afterwards.
 */
package unnamed;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.LongRange;
import kotlin.text.StringsKt;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.Reminder;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

public final class ReminderStore {

    /**
     * The range of epoch-millisecond reminder times that adjustReminderTime rewrites, taken from
     * the shared ReminderStores.dispatcher value.
     */
    private final LongRange getClampedReminderTimeRange() {
        return (LongRange) ReminderStores.dispatcher.getValue();
    }

    // With update set, rows are matched by unique id; otherwise new rows are inserted.
    public static void saveReminders(ArrayList<ReminderNew> reminders, boolean update) {
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        // One transaction covers the whole batch: setTransactionSuccessful is reached only if no
        // row throws, so on an exception the stack trace is printed and endTransaction rolls back
        // every row written so far.
        writableDatabase.beginTransaction();
        try {
            try {
                Iterator<ReminderNew> it = reminders.iterator();
                while (it.hasNext()) {
                    ReminderNew next = it.next();
                    // Booleans are stored as 1 or 0 and dates as text from
                    // WaterUtils.formatDateTime, the forms that queryReminders reads back.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(dataBaseManager.getKEY_REMINDER_IS_ARCHIVED(), Integer.valueOf(next.isArchived() ? 1 : 0));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_SYNC(), Integer.valueOf(next.isCloudKitSync() ? 1 : 0));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_IS_CLOUDKIT_UPDATE(), Integer.valueOf(next.isCloudKitUpdate() ? 1 : 0));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_IS_DEFAULT_REMINDER(), Integer.valueOf(next.isDefaultReminder() ? 1 : 0));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_IS_ENABLED(), Integer.valueOf(next.isEnabled() ? 1 : 0));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_LAST_UPDATED_DATE(), WaterUtils.formatDateTime(next.getLastUpdatedDate()));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_REMINDER_TIME(), WaterUtils.formatDateTime(next.getReminderTime()));
                    contentValues.put(dataBaseManager.getKEY_REMINDER_REMINDER_TIME_STRING(), next.getReminderTimeString());
                    // On update the unique id is the WHERE key and not a column value, so it is
                    // never rewritten; an id with no matching row updates nothing and inserts
                    // nothing.
                    if (!update) {
                        contentValues.put(dataBaseManager.getKEY_REMINDER_UNIQUE_ID(), next.getUniqueId());
                    }
                    if (update) {
                        writableDatabase.update(dataBaseManager.getTABLE_REMINDER_NEW(), contentValues, dataBaseManager.getKEY_REMINDER_UNIQUE_ID() + " = ?", new String[]{next.getUniqueId()});
                    } else {
                        // SQLiteDatabase.insert reports failure by returning -1 rather than
                        // throwing, so a row that fails this way does not roll back the batch.
                        writableDatabase.insert(dataBaseManager.getTABLE_REMINDER_NEW(), null, contentValues);
                    }
                }
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * The reminder time is today's date at the given hour and minute with seconds zeroed; fields
     * 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND.
     */
    public static void createReminderAt(int hour, int minute) {
        Calendar instance = Calendar.getInstance();
        instance.set(11, hour);
        instance.set(12, minute);
        instance.set(13, 0);
        ReminderNew reminderNew = new ReminderNew();
        reminderNew.setEnabled(true);
        reminderNew.setArchived(false);
        // New reminders start enabled and not archived, with the update flag on and the sync flag
        // off, the same flag pair that adjustReminderTime sets on a changed reminder.
        reminderNew.setCloudKitUpdate(true);
        reminderNew.setCloudKitSync(false);
        reminderNew.setDefaultReminder(false);
        reminderNew.setLastUpdatedDate(new Date());
        reminderNew.setReminderTime(instance.getTime());
        String uuid = UUID.randomUUID().toString();
        reminderNew.setUniqueId(uuid);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            // Round-trips the time through formatDateTime and the yyyy-MM-dd HH:mm:ss pattern,
            // then keeps only the clock part: hour 7 and minute 5 give the time string 07:05:00.
            date = simpleDateFormat.parse(WaterUtils.formatDateTime(instance.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String format = new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
        reminderNew.setReminderTimeString(format);
        // Inserted as a new row, since update is false.
        saveReminders(CollectionsKt.arrayListOf(reminderNew), false);
    }

    public static ArrayList getActiveReminders() {
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        // Active means enabled = 1 and archived = 0.
        return queryReminders(writableDatabase, "SELECT * FROM " + dataBaseManager.getTABLE_REMINDER_NEW() + " " + ("WHERE " + dataBaseManager.getKEY_REMINDER_IS_ENABLED() + " = 1 ") + ("AND " + dataBaseManager.getKEY_REMINDER_IS_ARCHIVED() + " = 0"), dataBaseManager);
    }

    public static ArrayList getUnarchivedReminders() {
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        // Filters on archived = 0 only, so disabled reminders are included.
        return queryReminders(writableDatabase, ("SELECT * FROM " + dataBaseManager.getTABLE_REMINDER_NEW() + " ").concat("Where " + dataBaseManager.getKEY_REMINDER_IS_ARCHIVED() + " = 0"), dataBaseManager);
    }

    public static ArrayList getLegacyRemindersByDefault(int defaultReminder) {
        ArrayList arrayList = new ArrayList();
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        String from = "FROM " + dataBaseManager.getTABLE_REMINDER() + " ";
        // The flag is joined into the SQL as an int, so only rows storing exactly that number
        // match.
        Cursor rawQuery = writableDatabase.rawQuery(("SELECT *\n" + from) + ("WHERE " + dataBaseManager.getKEY_DEFAULT_REMINDER() + " = " + defaultReminder), null);
        if (rawQuery.moveToFirst()) {
            while (true) {
                Reminder reminder = new Reminder();
                // Columns are read by position (0 id, 1 default flag, 2 enabled flag, 3 time
                // text), so this depends on the legacy table's column order; any nonzero flag
                // counts as true.
                reminder.setID(rawQuery.getInt(0));
                boolean enabled = false;
                reminder.setDefaultReminder(rawQuery.getInt(1) != 0);
                if (rawQuery.getInt(2) != 0) {
                    enabled = true;
                }
                reminder.setEnabled(enabled);
                reminder.setTime(WaterUtils.parseDateTime(rawQuery.getString(3)));
                arrayList.add(reminder);
                if (!rawQuery.moveToNext()) {
                    break;
                }
            }
            rawQuery.close();
        }
        // A query with no rows returns an empty list.
        return arrayList;
    }

    public static ArrayList getRemindersByDefaultState(boolean isDefault) {
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        // Excludes archived rows; isDefault becomes 1 or 0 in the WHERE clause.
        return queryReminders(writableDatabase, "SELECT * FROM " + dataBaseManager.getTABLE_REMINDER_NEW() + " " + ("WHERE " + dataBaseManager.getKEY_REMINDER_IS_DEFAULT_REMINDER() + " = " + (isDefault ? 1 : 0) + " ") + ("AND " + dataBaseManager.getKEY_REMINDER_IS_ARCHIVED() + " = 0"), dataBaseManager);
    }

    public static ArrayList getAllReminders() {
        DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
        // No filter, so archived and disabled reminders are included.
        return queryReminders(writableDatabase, "SELECT * FROM " + dataBaseManager.getTABLE_REMINDER_NEW(), dataBaseManager);
    }

    /**
     * Columns are looked up by name, so their order in the table does not matter; a flag is true
     * only when stored as exactly 1, unlike the nonzero test on legacy rows.
     */
    public static ArrayList queryReminders(SQLiteDatabase database, String query, DataBaseManager waterMinderDbHelper) {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = database.rawQuery(query, null);
        try {
            // moveToFirst returns false when there are no rows, which gives an empty list.
            if (rawQuery.moveToFirst()) {
                while (true) {
                    ReminderNew reminderNew = new ReminderNew();
                    reminderNew.setReminder_id(rawQuery.getInt(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_ID())));
                    reminderNew.setArchived(rawQuery.getInt(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_IS_ARCHIVED())) == 1);
                    reminderNew.setCloudKitSync(rawQuery.getInt(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_IS_CLOUDKIT_SYNC())) == 1);
                    reminderNew.setCloudKitUpdate(rawQuery.getInt(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_IS_CLOUDKIT_UPDATE())) == 1);
                    reminderNew.setDefaultReminder(rawQuery.getInt(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_IS_DEFAULT_REMINDER())) == 1);
                    reminderNew.setEnabled(rawQuery.getInt(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_IS_ENABLED())) == 1);
                    reminderNew.setLastUpdatedDate(WaterUtils.parseDateTime(rawQuery.getString(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_LAST_UPDATED_DATE()))));
                    reminderNew.setReminderTime(WaterUtils.parseDateTime(rawQuery.getString(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_REMINDER_TIME()))));
                    String string = rawQuery.getString(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_REMINDER_TIME_STRING()));
                    reminderNew.setReminderTimeString(string);
                    String string2 = rawQuery.getString(rawQuery.getColumnIndex(waterMinderDbHelper.getKEY_REMINDER_UNIQUE_ID()));
                    reminderNew.setUniqueId(string2);
                    arrayList.add(reminderNew);
                    if (!rawQuery.moveToNext()) {
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            // close the cursor without losing the original failure
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(rawQuery, th);
            }
        }
        // The normal path closes the cursor here; the catch above closes it on failure and
        // rethrows.
        rawQuery.close();
        return arrayList;
    }

    /**
     * Moves a reminder time onto the fixed date 1990-01-01 and keeps its clock part from the time
     * string, so 07:30:00 becomes 1990-01-01 07:30:00. It returns false and leaves the reminder
     * unchanged when the time is null or outside the range, the string is blank or 00:00:00, or
     * the text does not parse. On success it also turns sync off and update on and sets the
     * last-updated date to now.
     */
    public final boolean adjustReminderTime(ReminderNew reminderNew) {
        Date reminderTime = reminderNew.getReminderTime();
        if (reminderTime == null || !getClampedReminderTimeRange().contains(reminderTime.getTime()) || StringsKt.isBlank(reminderNew.getReminderTimeString()) || Objects.equals(reminderNew.getReminderTimeString(), "00:00:00")) {
            return false;
        }
        Date parseDateTime = WaterUtils.parseDateTime("1990-01-01 " + reminderNew.getReminderTimeString());
        if (parseDateTime == null) {
            return false;
        }
        reminderNew.setReminderTime(parseDateTime);
        reminderNew.setCloudKitSync(false);
        reminderNew.setCloudKitUpdate(true);
        reminderNew.setLastUpdatedDate(new Date());
        return true;
    }
}
