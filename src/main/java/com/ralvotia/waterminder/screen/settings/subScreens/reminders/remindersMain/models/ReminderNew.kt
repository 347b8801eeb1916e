/*
 * Models a reminder and, in its companion, fills the reminder store either with sixteen built-in
 * default reminders or with reminders converted from the legacy Reminder type. Each path builds
 * ReminderNew objects through getDefaultReminderObj, saves them with ReminderStore.saveReminders
 * on a background thread, then posts to the main looper to record completion through
 * AppPreferences. Both entry points first read SharedPreferences flags from WMApplication and do
 * nothing once the migrated flag is set. Time-of-day strings in "HH:mm:ss" form are derived by
 * formatting a date and cutting out its clock part.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models

import android.content.SharedPreferences
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date
import java.util.UUID
import android.os.Handler
import android.os.Looper
import unnamed.AppPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ReminderStore

/**
 * Plain mutable holder with no constructor arguments; every field has a default, so the companion
 * fills an empty instance field by field.
 */
class ReminderNew {
    /**
     * Numeric id, starting at 1; built-in defaults use 1 to 16 and migrated reminders keep their
     * legacy id.
     */
    var reminder_id: Int = 1
    /**
     * Defaults and migrated reminders at a default time get a fixed string ending in "-Default";
     * other reminders get a random UUID.
     */
    var uniqueId = ""

    /**
     * Clock part of reminderTime as "HH:mm:ss", or empty if the source text could not be parsed.
     */
    var reminderTimeString: String = ""

    var reminderTime: Date? = null
    var isEnabled = false

    var isArchived: Boolean = false

    /**
     * Both CloudKit flags are set by getDefaultReminderObj to false and true respectively for
     * every reminder built here.
     */
    var isCloudKitSync = false
    var isCloudKitUpdate = false


    /**
     * Seeded defaults get the fixed PAST_DATE; migrated user reminders get the time of migration.
     */
    var lastUpdatedDate: Date? = null

    var isDefaultReminder = false

    /**
     * Firestore fills this with the server's time on write when the field is null.
     */
    @ServerTimestamp
    var timeStamp: Date? = null

    companion object {
        /**
         * Slots run from 00:30:00 to 23:00:00 in 90-minute steps, ids 1 to 16; only ids 6 to 12
         * (08:00:00 to 17:00:00) start enabled.
         */
        private fun seedDefaultReminders() {
            val listOfDefaultReminders = ArrayList<ReminderNew>()
            listOfDefaultReminders.add(getDefaultReminderObj(1, false, "1990-01-01 00:30:00", "9442c620-351a-462e-a317-04180ca90521-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(2, false, "1990-01-01 02:00:00", "1eecc775-fd44-466f-9afc-467b8d1e2b49-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(3, false, "1990-01-01 03:30:00", "353df609-147a-47a3-b14e-b8df1c85a327-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(4, false, "1990-01-01 05:00:00", "3d1b6454-3035-4a43-abd3-1d76c84fc43f-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(5, false, "1990-01-01 06:30:00", "4901a7e7-5600-4a50-9a77-9c5dd7a834f9-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(6, true, "1990-01-01 08:00:00", "ecc3b040-bf49-4cff-b1c3-3cfbe18f1449-Default"))

            listOfDefaultReminders.add(getDefaultReminderObj(7, true, "1990-01-01 09:30:00", "8ba506d0-67c5-4857-8456-7f444c779792-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(8, true, "1990-01-01 11:00:00", "64c60e78-b650-48dc-bd07-6ffec361a02b-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(9, true, "1990-01-01 12:30:00", "92b7f2e5-7189-4d7f-a772-19126da3a029-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(10, true, "1990-01-01 14:00:00", "b3eba0e7-017f-4a4e-b168-517b8ba3fb35-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(11, true, "1990-01-01 15:30:00", "9c502613-0716-49a5-b68f-12cde5c24e9c-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(12, true, "1990-01-01 17:00:00", "b26ebbe3-1945-4abd-a2f5-f1929612e524-Default"))

            listOfDefaultReminders.add(getDefaultReminderObj(13, false, "1990-01-01 18:30:00", "a8ef7f86-f4e1-4b29-aa58-1982eaf5edce-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(14, false, "1990-01-01 20:00:00", "9b19d06a-8025-4385-b799-060d8f38dc5d-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(15, false, "1990-01-01 21:30:00", "03e80b8f-485c-47d1-bf14-bb03f4ce554a-Default"))
            listOfDefaultReminders.add(getDefaultReminderObj(16, false, "1990-01-01 23:00:00", "d3f21d64-fe93-4bbb-92ef-59b3f6c3f1be-Default"))
            // Runs on the thread started by insertDefaultReminder; if the save throws, the thread
            // ends before the post and completion is never recorded.
            ReminderStore.saveReminders(listOfDefaultReminders, false)
            // Completion is recorded on the main thread only after saveReminders has returned.
            Handler(Looper.getMainLooper()).post {
                onInsertDefaultReminderDone()
            }
        }


        private fun onInsertDefaultReminderDone() {
            AppPreferences.instance.setReminderMigrationDone(true)
        }

        /** Last-updated date of seeded defaults: older than any real edit. */
        private const val PAST_DATE = "2001-01-01 00:00:00"

        /** The "HH:mm:ss" part of a "yyyy-MM-dd HH:mm:ss" date text. */
        private fun extractTimeOfDay(dateTime: String): String {
            // A fresh formatter per call means the background threads never share one
            // SimpleDateFormat instance.
            val date = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime)
            } catch (e: ParseException) {
                null
            } ?: return ""
            // For example "1990-01-01 08:00:00" gives "08:00:00"; text that fails to parse gives
            // "" instead.
            return SimpleDateFormat("HH:mm:ss", Locale.US).format(date)
        }

        /**
         * Same effect as onInsertDefaultReminderDone; the migration path calls this one.
         */
        private fun onReminderMigrationDone() {
            AppPreferences.instance.setReminderMigrationDone(true)
        }

        fun getReminderLastUniqueId(): String {
            val sharedPref: SharedPreferences = WMApplication.instatnce.preferences
            // Returns "" when nothing is stored under that key.
            return sharedPref.getString("reminderLastUniqueId", "")!!
        }

        /**
         * Runs on the thread started by performReminderMigration; builds the whole list first and
         * saves it in one call.
         */
        private fun runReminderMigration() {
            // The cast assumes the store returns an ArrayList; two groups are read, selected by
            // the argument 1 or 0.
            val listOf6AM = ReminderStore.getLegacyRemindersByDefault(1) as ArrayList<Reminder>
            val listOf5AM = ReminderStore.getLegacyRemindersByDefault(0) as ArrayList<Reminder>

            val listOfAllReminders = ArrayList<ReminderNew>()
            // Legacy reminders at one of the default times keep the fixed id of that default slot
            for (legacyRem in listOf6AM) {
                // The legacy time's clock part is compared against the sixteen default slot times
                // as exact strings.
                val dateStr = getTimeFromDate(legacyRem.time!!)
                if(dateStr == "00:30:00"){
                    // A match keeps the legacy id and enabled state and is marked as a default;
                    // its reminderTime comes from the legacy date, not the seed date. Two legacy
                    // reminders at the same slot time both receive that slot's uniqueId.
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "9442c620-351a-462e-a317-04180ca90521-Default"))


                } else if(dateStr == "02:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "1eecc775-fd44-466f-9afc-467b8d1e2b49-Default"))
                } else if(dateStr == "03:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "353df609-147a-47a3-b14e-b8df1c85a327-Default"))
                } else if(dateStr == "05:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "3d1b6454-3035-4a43-abd3-1d76c84fc43f-Default"))


                }else if(dateStr == "06:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "4901a7e7-5600-4a50-9a77-9c5dd7a834f9-Default"))


                }           else if(dateStr == "08:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "ecc3b040-bf49-4cff-b1c3-3cfbe18f1449-Default"))


                } else if(dateStr == "09:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "8ba506d0-67c5-4857-8456-7f444c779792-Default"))


                } else if(dateStr == "11:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "64c60e78-b650-48dc-bd07-6ffec361a02b-Default"))


                }else if(dateStr == "12:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "92b7f2e5-7189-4d7f-a772-19126da3a029-Default"))


                }else if(dateStr == "14:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "b3eba0e7-017f-4a4e-b168-517b8ba3fb35-Default"))

                } else if(dateStr == "15:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "9c502613-0716-49a5-b68f-12cde5c24e9c-Default"))


                }else if(dateStr == "17:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "b26ebbe3-1945-4abd-a2f5-f1929612e524-Default"))


                }                else if(dateStr == "18:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "a8ef7f86-f4e1-4b29-aa58-1982eaf5edce-Default"))


                } else if(dateStr == "20:00:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "9b19d06a-8025-4385-b799-060d8f38dc5d-Default"))


                }else if(dateStr == "21:30:00"){
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "03e80b8f-485c-47d1-bf14-bb03f4ce554a-Default"))


                }            else if(dateStr == "23:00:00"){
                    // A flag-1 reminder at any time other than these 16 is kept as a user reminder with a fresh id.
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), "d3f21d64-fe93-4bbb-92ef-59b3f6c3f1be-Default"))
                } else {
                    // Passing false makes this a user reminder, so lastUpdatedDate is the current
                    // time rather than PAST_DATE.
                    listOfAllReminders.add(getDefaultReminderObj(legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time), UUID.randomUUID().toString(), false))
                }

            }
            // Remaining legacy reminders become user reminders with fresh ids
            for (legacyRem in listOf5AM) {
                // No time matching here, so even a reminder at a default slot time gets a random
                // id.
                listOfAllReminders.add(
                    getDefaultReminderObj(
                        legacyRem.iD, legacyRem.isEnabled,
                        WaterUtils.formatDateTime(legacyRem.time!!), UUID.randomUUID().toString(), false
                    )
                )
            }

            // The same save call as seeding, with false as its second argument.
            ReminderStore.saveReminders(listOfAllReminders, false)
            Handler(Looper.getMainLooper()).post {
                onReminderMigrationDone()
            }
        }

        /**
         * Relies on WaterUtils.formatDateTime producing "yyyy-MM-dd HH:mm:ss" text; any other
         * shape yields "", which matches no default slot.
         */
        fun getTimeFromDate(dateObj: Date): String {
            val strDate = WaterUtils.formatDateTime(dateObj)
            return extractTimeOfDay(strDate)
        }


        /**
         * Every reminder built here is unarchived, has isCloudKitSync false and has
         * isCloudKitUpdate true. Defaults get PAST_DATE as lastUpdatedDate; non-defaults
         * get the current time.
         */
        private fun getDefaultReminderObj(id: Int, enabled: Boolean, timeStr: String, uniqueId: String, defaultValue: Boolean = true): ReminderNew {

            val reminder = ReminderNew()
            reminder.uniqueId = uniqueId
            // timeStr must be in the form WaterUtils.parseDateTime accepts; seeded values use
            // "yyyy-MM-dd HH:mm:ss".
            reminder.reminderTime = WaterUtils.parseDateTime(timeStr)
            reminder.isArchived = false
            reminder.isCloudKitSync = false
            reminder.isCloudKitUpdate = true
            // Example: a seeded default gets the parsed PAST_DATE, while a migrated reminder at
            // 07:15:00 gets the moment it was built.
            reminder.lastUpdatedDate = if (defaultValue) {
                WaterUtils.parseDateTime(PAST_DATE)
            } else {
                Date()
            }
            reminder.isDefaultReminder = defaultValue
            // Taken from timeStr itself, so "1990-01-01 23:00:00" gives "23:00:00" independently
            // of the parsed reminderTime.
            reminder.reminderTimeString = extractTimeOfDay(timeStr)
            reminder.isEnabled = enabled
            reminder.reminder_id = id
            return reminder
        }


        /**
         * Runs only when "wistutorialinprog" is false and "isReminderMigrated" is false; a missing
         * tutorial flag counts as true, so nothing runs.
         */
        fun performReminderMigration() {
            val isMigrationRequired = !WMApplication.instatnce.preferences.getBoolean("wistutorialinprog", true) &&
                    !WMApplication.instatnce.preferences.getBoolean("isReminderMigrated", false)
            if (isMigrationRequired) {
                // The migration runs off the calling thread, so this returns before any reminder
                // is saved.
                Thread { runReminderMigration() }.start()
            }
        }

        /**
         * Unlike performReminderMigration, this ignores the tutorial flag and checks only the
         * migrated flag.
         */
        fun insertDefaultReminder() {
            val isMigrationRequired = !WMApplication.instatnce.preferences.getBoolean("isReminderMigrated", false)
            if (isMigrationRequired) {
                // Seeding happens on a new thread; the caller is not told when it finishes.
                Thread { seedDefaultReminders() }.start()
            }
        }
    }
}
