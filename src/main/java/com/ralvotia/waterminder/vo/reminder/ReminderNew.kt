/*
 * Models one water reminder, and its companion builds and stores the reminder list the app starts
 * with. setDefaultReminder builds a fixed set of sixteen reminders. startReminderMigrationProcess
 * instead converts the default and custom reminders it reads from the application object. Both
 * paths pass each entry through getDefaultReminderObj, collect the results in one list, save it
 * with ReminderManager.saveReminders on a background thread, and then set the application's
 * reminder-migration-done flag on the UI thread. The sixteen fixed unique ids appear in both
 * methods, so a migrated default gets the same id as a freshly created one.
 */
package com.ralvotia.waterminder.vo.reminder

import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.firebase.firestore.j0_2
import dateutil.DateFormatter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import storage.ReminderManager
import java.util.Date
import java.util.UUID

/**
 * Each instance is built by getDefaultReminderObj, which sets every field below except timeStamp.
 */
class ReminderNew {
    /**
     * Slot number: 1 to 16 for the built-in schedule, or the id carried over from the old reminder
     * during migration.
     */
    var reminder_id: Int = 1
    /**
     * Only the time of day matters for matching; the built-in schedule uses the fixed date
     * 1990-01-01 for every slot.
     */
    var reminderTime: Date? = null
    /**
     * Set to DateFormatter.pastDate for default reminders and to the current time for any other
     * reminder.
     */
    var lastUpdatedDate: Date? = null
    @j0_2
    var timeStamp: Date? = null
    var isCloudKitSync: Boolean = false
    /**
     * Every reminder built here starts with isCloudKitSync false and isCloudKitUpdate true.
     */
    var isCloudKitUpdate: Boolean = false
    var isArchived: Boolean = false
    var isEnabled: Boolean = false
    /**
     * True for the sixteen built-in slots and for migrated defaults that match one; false for
     * custom reminders and unmatched defaults.
     */
    var isDefaultReminder: Boolean = false
    /**
     * Time-of-day text derived from the same string that reminderTime is parsed from, so the two
     * always describe the same moment.
     */
    var reminderTimeString: String = ""
    /**
     * For default slots this is a fixed id ending in "-Default"; for all other reminders it is a
     * random UUID string.
     */
    var uniqueId: String = ""

    companion object {

        /**
         * Writes asynchronously through SharedPreferences.apply, so a read made right after may
         * run before the value reaches disk, though the in-memory preferences already hold it.
         */
        fun setReminderLastUniqueId(cupId: String) {
            WMApplication.getInstance().preferences.edit().apply {
                putString("reminderLastUniqueId", cupId)
                apply()
            }
        }

        /**
         * Reads the same preference key that setReminderLastUniqueId writes; the two key strings
         * must stay identical.
         */
        fun getReminderLastUniqueId(): String {
            return WMApplication.getInstance().preferences.getString("reminderLastUniqueId", "")!!
        }

        /**
         * Formats the full date as text, then keeps only the time part, which the migration
         * compares against slot strings such as "02:00:00".
         */
        fun getTimeFromDate(date: Date): String {
            val timeStr = CommonUtils.dateToString(date)
            return DateFormatter.getTimeString(timeStr)
        }

        /**
         * Creates the built-in schedule without reading any existing reminders.
         */
        fun setDefaultReminder() {
            // The application instance is captured on the calling thread and used later inside
            // uiThread.
            val instance = WMApplication.getInstance()
            doAsync {
                val reminderData = arrayListOf<ReminderNew>()

                // Slots run every 90 minutes from 00:30 to 23:00: 00:30 plus 15 steps of 90
                // minutes is 00:30 plus 22.5 hours, which is 23:00.
                val rem1 = getDefaultReminderObj(1, false, "1990-01-01 00:30:00", "9442c620-351a-462e-a317-04180ca90521-Default")
                val rem2 = getDefaultReminderObj(2, false, "1990-01-01 02:00:00", "1eecc775-fd44-466f-9afc-467b8d1e2b49-Default")
                val rem3 = getDefaultReminderObj(3, false, "1990-01-01 03:30:00", "353df609-147a-47a3-b14e-b8df1c85a327-Default")
                val rem4 = getDefaultReminderObj(4, false, "1990-01-01 05:00:00", "3d1b6454-3035-4a43-abd3-1d76c84fc43f-Default")
                val rem5 = getDefaultReminderObj(5, false, "1990-01-01 06:30:00", "4901a7e7-5600-4a50-9a77-9c5dd7a834f9-Default")
                // Only slots 6 to 12, from 08:00 to 17:00, start enabled, so 7 of the 16 reminders
                // are on.
                val rem6 = getDefaultReminderObj(6, true, "1990-01-01 08:00:00", "ecc3b040-bf49-4cff-b1c3-3cfbe18f1449-Default")
                val rem7 = getDefaultReminderObj(7, true, "1990-01-01 09:30:00", "8ba506d0-67c5-4857-8456-7f444c779792-Default")
                val rem8 = getDefaultReminderObj(8, true, "1990-01-01 11:00:00", "64c60e78-b650-48dc-bd07-6ffec361a02b-Default")
                val rem9 = getDefaultReminderObj(9, true, "1990-01-01 12:30:00", "92b7f2e5-7189-4d7f-a772-19126da3a029-Default")
                val rem10 = getDefaultReminderObj(10, true, "1990-01-01 14:00:00", "b3eba0e7-017f-4a4e-b168-517b8ba3fb35-Default")
                val rem11 = getDefaultReminderObj(11, true, "1990-01-01 15:30:00", "9c502613-0716-49a5-b68f-12cde5c24e9c-Default")
                val rem12 = getDefaultReminderObj(12, true, "1990-01-01 17:00:00", "b26ebbe3-1945-4abd-a2f5-f1929612e524-Default")
                val rem13 = getDefaultReminderObj(13, false, "1990-01-01 18:30:00", "a8ef7f86-f4e1-4b29-aa58-1982eaf5edce-Default")
                val rem14 = getDefaultReminderObj(14, false, "1990-01-01 20:00:00", "9b19d06a-8025-4385-b799-060d8f38dc5d-Default")
                val rem15 = getDefaultReminderObj(15, false, "1990-01-01 21:30:00", "03e80b8f-485c-47d1-bf14-bb03f4ce554a-Default")
                val rem16 = getDefaultReminderObj(16, false, "1990-01-01 23:00:00", "d3f21d64-fe93-4bbb-92ef-59b3f6c3f1be-Default")

                // The list is saved in slot order, 1 through 16.
                reminderData.add(rem1)
                reminderData.add(rem2)
                reminderData.add(rem3)
                reminderData.add(rem4)
                reminderData.add(rem5)
                reminderData.add(rem6)
                reminderData.add(rem7)
                reminderData.add(rem8)
                reminderData.add(rem9)
                reminderData.add(rem10)
                reminderData.add(rem11)
                reminderData.add(rem12)
                reminderData.add(rem13)
                reminderData.add(rem14)
                reminderData.add(rem15)
                reminderData.add(rem16)

                // Runs on the background thread, and only after all sixteen objects exist.
                ReminderManager.saveReminders(reminderData)

                // The done flag is set only after saveReminders returns, so it is never set before
                // the list has been handed over.
                uiThread {
                    instance!!.setReminderMigrationDone(true)
                }
            }
        }

        /**
         * isDefault chooses both the isDefaultReminder flag and the lastUpdatedDate. For example,
         * (6, true, "1990-01-01 08:00:00", id) gives an enabled 08:00 default whose date comes
         * from DateFormatter.pastDate.
         */
        fun getDefaultReminderObj(reminder_id: Int, isEnabled: Boolean, reminderTime: String, uniqued: String, isDefault: Boolean = true): ReminderNew {
            val r = ReminderNew().apply {
                this.reminder_id = reminder_id
                // reminderTime must be in the format CommonUtils.stringToDate parses; the
                // migration passes CommonUtils.dateToString output for this reason.
                this.reminderTime = CommonUtils.stringToDate(reminderTime)
                this.isArchived = false
                this.isCloudKitSync = false
                // New reminders are created as not yet synced and pending update.
                this.isCloudKitUpdate = true
                // Defaults get a date in the past, while user reminders are stamped with the
                // moment they are built.
                lastUpdatedDate = if (isDefault) CommonUtils.stringToDate(DateFormatter.pastDate) else Date()
                this.isDefaultReminder = isDefault
                // Derived from the input string, not from the parsed Date, so it reflects the text
                // exactly as passed.
                this.reminderTimeString = DateFormatter.getTimeString(reminderTime)
                this.isEnabled = isEnabled
                this.uniqueId = uniqued
            }
            return r
        }

        // Default reminders are matched by their time to fixed ids; the other reminders get random ids.
        fun startReminderMigrationProcess() {
            // All reading, converting and saving happens off the main thread; only the flag update
            // goes to the UI thread.
            doAsync {
                // The application instance is required here; the migration cannot run without it.
                val instance = WMApplication.getInstance()!!
                val defaultTimeList = instance.getDefaultReminders()
                val cups = instance.getCustomReminders()

                val reminderData = arrayListOf<ReminderNew>()

                // Each old default keeps its own id and enabled state, and only its unique id is
                // chosen by matching its time.
                for (i in 0 until defaultTimeList.size) {
                    val time = defaultTimeList[i]
                    when {
                        // Defaults are matched by their time-of-day string, such as "00:30:00",
                        // against the same 16 slots and fixed ids that setDefaultReminder uses.
                        // Keep both tables in step. A default whose time matches no slot is kept
                        // as a user reminder with a fresh id.
                        getTimeFromDate(time.getTime()!!) == "00:30:00" -> {
                            // Every slot branch builds its reminder from the old reminder's time,
                            // so the stored date is the old date, not the 1990 date used by
                            // setDefaultReminder.
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "9442c620-351a-462e-a317-04180ca90521-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "02:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "1eecc775-fd44-466f-9afc-467b8d1e2b49-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "03:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "353df609-147a-47a3-b14e-b8df1c85a327-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "05:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "3d1b6454-3035-4a43-abd3-1d76c84fc43f-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "06:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "4901a7e7-5600-4a50-9a77-9c5dd7a834f9-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "08:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "ecc3b040-bf49-4cff-b1c3-3cfbe18f1449-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "09:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "8ba506d0-67c5-4857-8456-7f444c779792-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "11:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "64c60e78-b650-48dc-bd07-6ffec361a02b-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "12:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "92b7f2e5-7189-4d7f-a772-19126da3a029-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "14:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "b3eba0e7-017f-4a4e-b168-517b8ba3fb35-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "15:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "9c502613-0716-49a5-b68f-12cde5c24e9c-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "17:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "b26ebbe3-1945-4abd-a2f5-f1929612e524-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "18:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "a8ef7f86-f4e1-4b29-aa58-1982eaf5edce-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "20:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "9b19d06a-8025-4385-b799-060d8f38dc5d-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "21:30:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "03e80b8f-485c-47d1-bf14-bb03f4ce554a-Default")
                            reminderData.add(reminder)
                        }

                        getTimeFromDate(time.getTime()!!) == "23:00:00" -> {
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), "d3f21d64-fe93-4bbb-92ef-59b3f6c3f1be-Default")
                            reminderData.add(reminder)
                        }

                        else -> {
                            // A default at an unmatched time, such as 07:15:00, is stored with
                            // isDefault false, a random id and the current time as
                            // lastUpdatedDate.
                            val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()), UUID.randomUUID().toString(), false)
                            reminderData.add(reminder)
                        }
                    }
                }

                // Custom reminders are appended after all defaults, so defaults come first in the
                // saved list.
                for (i in 0 until cups.size) {
                    val time = cups[i]
                    // Custom reminders never get a fixed id, even if their time matches a default
                    // slot.
                    val reminder = getDefaultReminderObj(time.getID(), time.isEnabled(), CommonUtils.dateToString(time.getTime()!!), UUID.randomUUID().toString(), false)
                    reminderData.add(reminder)
                }

                // If both source lists are empty, an empty list is saved and the done flag is
                // still set.
                ReminderManager.saveReminders(reminderData)

                // Marks the migration done only after the converted list has been passed to
                // saveReminders.
                uiThread {
                    instance.setReminderMigrationDone(true)
                }
            }
        }
    }
}
