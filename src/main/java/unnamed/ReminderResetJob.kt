/*
 * Runs one of three reminder actions picked by the mode number. Mode 0 opens the notification
 * message screen with water-level extras. Mode 1 runs the reset mode on the IO dispatcher. Any
 * other mode resets reminders to defaults and then syncs with the cloud. The result is Unit for
 * mode 0 and a success flag otherwise.
 */
package unnamed

import android.content.Intent
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationMessageActivity
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class ReminderResetJob(private val context: PremiumActions, private val i: Int, private val stripFormatting: Int)
{

    suspend fun execute(): Any
    {
        when(stripFormatting)
        {
            0 ->
            {
                val intent = Intent(context, NotificationMessageActivity::class.java)
                intent.putExtra("isWaterLevel", true)
                intent.putExtra("reminderTextType", i)
                context.startActivity(intent)
                return Unit
            }

            1 ->
            {
                // The new job gets mode 2 and an i of 0, so this caller's i is not passed on; its
                // Boolean is returned from here.
                return withContext(Dispatchers.IO)
                {
                    ReminderResetJob(context, 0, 2).execute()
                }
            }

            else ->
            {
                // The cloud sync runs only after a successful reset; a failure at either step
                // returns false instead of throwing.
                if (!resetReminders())
                {
                    return false
                }

                try
                {
                    PremiumActions.syncWithCloud(context, null, null, null, 15)
                }
                catch (ex: Exception)
                {
                    return false
                }

                return true
            }

        }

    }

    /**
     * Archives every reminder returned for default state false and keeps the default ones,
     * enabling only those at the seven listed times. Both groups are saved in one call. Any
     * exception, the list casts included, makes it return false.
     */
    private suspend fun resetReminders(): Boolean
    {
        try
        {
            var updatedReminders : ArrayList<ReminderNew> = arrayListOf()
            var defaultOtherReminders : ArrayList<ReminderNew> = ReminderStore.getRemindersByDefaultState(false) as ArrayList<ReminderNew>

            for (i in 0 until defaultOtherReminders.size)
            {
                var item = defaultOtherReminders.get(i)
                item.isArchived = true
                item.lastUpdatedDate = Date()
                item.isCloudKitUpdate = true
                updatedReminders.add(item)

            }

            var defaultWaterReminders : ArrayList<ReminderNew> = ReminderStore.getRemindersByDefaultState(true) as ArrayList<ReminderNew>
            var defaultWaterRemindersTime : ArrayList<String> = arrayListOf("08:00:00", "09:30:00",
                "11:00:00", "12:30:00", "14:00:00", "15:30:00", "17:00:00")

            for(j in 0 until defaultWaterReminders.size)
            {
                var item = defaultWaterReminders.get(j)
                item.isCloudKitUpdate = true
                item.lastUpdatedDate = Date()

                // The match is on the exact string, so a default reminder at 08:00:00 is enabled
                // while one at 08:15:00 is disabled.
                if (defaultWaterRemindersTime.contains(item.reminderTimeString))
                {
                    item.isEnabled = true
                }
                else
                {
                    item.isEnabled = false
                }
                updatedReminders.add(item)

            }

            ReminderStore.saveReminders(updatedReminders, true)
            // The alarms are set again for the current reminder type on the scheduler's executor.
            DispatcherSchedule.enqueueSync()

            // The one-second pause comes before true is returned, so the caller's cloud sync
            // starts only after it.
            delay(1000)

            return true

        }
        catch (ex: Exception)
        {
            return false
        }
    }
}
