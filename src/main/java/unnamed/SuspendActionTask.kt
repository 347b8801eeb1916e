/*
 * Suspend helpers for coroutines: paging a pager, opening a character dialog after setting the
 * grid width, flashing a temporary state, and saving a reminder time. Each helper that calls delay
 * pauses its caller for that many milliseconds. saveReminderTime edits the navigator's selected
 * reminder in place when there is one; otherwise it asks ReminderStore to create a reminder.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WaterUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun scrollToPage(
    pagerState: PagerState,
    page: Int
) {
    pagerState.animateScrollToPage(page)
}

suspend fun updateCharacterGrid(
    viewModel: CharacterViewModel,
    itemsPerRow: Int
) {
    // When the dialog is closed there is a 100 ms wait first. The fireworks effect is launched in
    // the view model's own scope so it runs on without holding up this call, and 20 ms later the
    // dialog flag is set.
    if (!viewModel.isDialogOpen.value) { delay(100) }
    viewModel.itemPerRow = itemsPerRow
    viewModel.viewModelScope.launch { viewModel.goalFireworksEffect() }
    delay(20)
    viewModel.isDialogOpen.value = true
}


// Shows the temporary state for a short moment, then restores the holder's default value.
suspend fun showTemporaryState(
    holder: TemporaryStateHolder,
    count: Int
) {
    // A zero or negative count leaves the state alone. Any positive count gives the same single
    // 500 ms display.
    if (count <= 0) return
    holder.state.value = TemporaryState
    delay(500)
    holder.state.value = holder.defaultValue
}


suspend fun saveReminderTime(
    navigator: Navigator,
    hour: Int,
    minute: Int
) {
    if (navigator.getSelectedReminderObj() != null) {
        val reminder = navigator.getSelectedReminderObj()
        if (reminder != null) {
            // The date stays today's from Calendar.getInstance() and the seconds are zeroed. Hour
            // 7 and minute 5 give today at 07:05:00.
            val c = Calendar.getInstance()
            c[Calendar.HOUR_OF_DAY] = hour
            c[Calendar.MINUTE] = minute
            c[Calendar.SECOND] = 0


            reminder.cloudKitUpdate = true
            reminder.cloudKitSync = false
            reminder.lastUpdatedDate = Date()
            reminder.reminderTime = c.time


            // The time string comes from formatting with WaterUtils, parsing that as yyyy-MM-dd
            // HH:mm:ss, then formatting as HH:mm:ss, such as 07:05:00. A parse failure prints the
            // stack trace and yields null.
            val dateString = WaterUtils.formatDateTime(c.time)
            val dateObj = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val timeString =
                SimpleDateFormat("HH:mm:ss", Locale.US).format(dateObj)
            reminder.reminderTimeString = timeString

            // Only the edited reminder is passed, wrapped in a one-element list.
            ReminderStore.saveReminders(arrayListOf(reminder), true)

        }
    } else {
        ReminderStore.createReminderAt(hour, minute)
    }
}
