/*
 * Loads the past week's goal progress and today's logs on the IO dispatcher into one state flow
 * that the large-screen insights pane observes. A reload replaces the whole state at once. A
 * delete first trims the flow so the pane updates immediately, then archives the row and
 * broadcasts a refresh. Edits are handed to the activity's editor and change nothing here.
 */
package unnamed

import android.content.ContentValues
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/** What the home insights pane shows; isLoaded stays false until the first load ends. */
data class HomeInsights(
    val lastSevenDays: List<DayProgress> = emptyList(),
    val todayLogs: List<Water> = emptyList(),
    val todayCaffeineLogs: List<Water> = emptyList(),
    val isLoaded: Boolean = false,
)

/**
 * View model of the insights pane beside the home screen on large screens: the last seven days'
 * progress and today's drink and caffeine logs, with edit and delete of a log.
 */
class HomeInsightsState(private val application: WMApplication) : BaseViewModel() {

    /**
     * Public and mutable. insights exposes the same flow read-only.
     */
    @JvmField
    val state: MutableStateFlow<HomeInsights> = MutableStateFlow(HomeInsights())
    val insights: StateFlow<HomeInsights> get() = state

    /** Reloads everything from the database, off the main thread. */
    fun reloadHydrationData() {
        viewModelScope.launch {
            // The result is assigned back on the view model scope's dispatcher. If two reloads
            // overlap, whichever finishes last wins.
            state.value = withContext(Dispatchers.IO) { loadInsights() }
        }
    }

    /** Opens the editor for a log the user made here (app, watch or CSV import). */
    fun editWater(activity: PremiumActions, water: Water) {
        // Logs from any other source are ignored without feedback.
        if (isUserLog(water)) activity.editLog2(water, RefreshTarget.HomeScreen)
    }

    /**
     * Removes a log: a caffeine entry is archived, a drink log of the user's own is archived too.
     * The pane drops it at once; the database and the other screens follow.
     */
    fun deleteWater(activity: PremiumActions, water: Water) {
        // Record type 1 marks a caffeine entry, the same split loadInsights uses.
        val isCaffeine = water.drinkRecordType == 1
        if (!isCaffeine && !isUserLog(water)) return
        val current = state.value
        state.value = if (isCaffeine) {
            // Matching on the unique id drops every entry with that id from the list.
            current.copy(todayCaffeineLogs = current.todayCaffeineLogs.filter { it.getuniqueid() != water.getuniqueid() })
        } else {
            current.copy(todayLogs = current.todayLogs.filter { it.getuniqueid() != water.getuniqueid() })
        }
        viewModelScope.launch {
            // The archive completes before the broadcast, so listeners reload data in which the
            // row is already archived.
            withContext(Dispatchers.IO) { archive(water) }
            application.sendRefreshBroadcasts()
        }
    }

    private fun isUserLog(water: Water): Boolean {
        // A log with a null source never counts as the user's.
        val source = water.getsource() ?: return false
        return source == AppTitles.MobileApp.title || source == AppTitles.WatchApp.title || source == AppTitles.ImportCSV.title
    }

    /**
     * Soft delete: the row stays in place. Its archive flag and one cloud flag are set to 1, the
     * other cloud flag is set to 0, and the update date is stamped with now.
     */
    private fun archive(water: Water) {
        val db = application.getDataBaseManager()
        val values = ContentValues().apply {
            put(db.getKEY_ISARCHIVED(), 1)
            put(db.getKEY_ISCLOUDKITUPDATE(), 1)
            put(db.getKEY_ISCLOUDKITSYNC(), 0)
            put(db.getKEY_UPDATEDATE(), WaterUtils.getNowDateTime())
        }
        // Every row with this unique id is updated. If no row matches, nothing changes.
        db.writableDatabase.update(db.getTABLE_WATER(), values, db.getKEY_UNIQUEID() + " = ?", arrayOf(water.getuniqueid()))
    }

    private fun loadInsights(): HomeInsights {
        val today = WaterLogDao.INSTANCE.getTodayWaterLogs()
        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
        // EEE yields the short weekday name in the device locale.
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val days = ArrayList<DayProgress>()
        // Oldest first, today last; each day's total runs to the end of that day.
        for (offset in 6 downTo 0) {
            // A fresh calendar for each day, so every offset counts back from now. Offset 6 is six
            // days ago at 23:59:59.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -offset)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            val total = WaterLogDao.getDailyTotal(calendar.time)
            // Example: goal 2000 and total 1500 give 0.75 and the label "Mon 75%". A total of 2500
            // is capped at 1, so the third argument is true. A goal of 0 gives 0 for every day.
            val fraction = if (goal > 0f) (total / goal).coerceIn(0f, 1f) else 0f
            val label = dayFormat.format(calendar.time)
            days.add(DayProgress(label, fraction, fraction >= 1f, label + " " + (fraction * 100f).roundToInt() + "%"))
        }
        // Only today's drink logs, oldest first, are passed with the goal. Caffeine logs are left
        // out.
        setGoalShares(today.filter { it.drinkRecordType != 1 }.sortedBy { it.date }, goal)
        return HomeInsights(
            lastSevenDays = days,
            todayLogs = today.filter { it.drinkRecordType != 1 },
            todayCaffeineLogs = today.filter { it.drinkRecordType == 1 },
            isLoaded = true,
        )
    }
}
