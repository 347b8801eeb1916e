package com.ralvotia.waterminder.appfunctions.reminders

import com.ralvotia.waterminder.appfunctions.runAppFunctionBody
import unnamed.AddReminderCoroutine
import unnamed.ReminderSummaryProvider

/** App functions about water reminders. */
class ReminderFunctions {
    /** The saved reminders and the reminder type in use. */
    fun getReminders(): ReminderList = ReminderSummaryProvider.INSTANCE.getReminders()

    /** Adds a reminder at [hour]:[minute] (24-hour clock); only the Static type schedules it. */
    suspend fun addReminder(hour: Int, minute: Int): AddReminderResult =
        runAppFunctionBody(AddReminderCoroutine(hour, minute, null))
}
