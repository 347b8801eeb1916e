/*
 * Keeps the home-screen widgets current through three paths: an immediate refresh that can also
 * enqueue periodic workers, a debounced refresh posted on the main looper, and a suspending
 * refresh. All three share mainHandler and refreshTask, so a call to refreshSuspend drops any
 * refresh still queued by scheduleRefresh. refreshMutex serialises the character cup and tide ring
 * updates between concurrent refreshSuspend callers. A separate method sets an alarm for the start
 * of the next day.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralvotia.waterminder.common.listener.DateTimeChangedBroadcastReceiver
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.widget.character.CharacterWidget
import com.ralvotia.waterminder.widget.cup.NewAppWidget
import com.ralvotia.waterminder.widget.horizontalProgress.HorizontalProgressWidget
import com.ralvotia.waterminder.widget.hydration.CurrentHydrationWidget
import com.ralvotia.waterminder.widget.ring.RingWidget
import com.ralvotia.waterminder.widget.tideRing.TideRingWorker
import com.ralvotia.waterminder.widget.utility.worker.CharacterCupWorker
import kotlinx.coroutines.sync.Mutex
import java.time.Duration
import java.util.Calendar
import java.util.Date

object WidgetRefresher {
    /**
     * Bound to the main looper, so refreshTask runs on the main thread whichever thread called
     * scheduleRefresh.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val refreshTask = BackgroundTask(21)
    /**
     * A coroutine Mutex, which is not reentrant. Waiting for it suspends the caller instead of
     * blocking the thread.
     */
    val refreshMutex = Mutex()

    @JvmStatic
    fun refreshWidgets() {
        // Any exception is printed and swallowed, so a failure while updating one widget type also
        // skips the later types and both worker enqueues.
        try {
            val wMApplication = WMApplication.getInstatnce()
            val appWidgetManager = AppWidgetManager.getInstance(wMApplication)
            updateAllWidgets(appWidgetManager, wMApplication)
            if (FeatureFlags.isEnabled()) {
                val workManager = WorkManager.getInstance(wMApplication)
                val request = PeriodicWorkRequest.Builder(CharacterCupWorker::class.java, Duration.ofHours(10L)).build()
                // CANCEL_AND_REENQUEUE cancels existing work with the same unique name and
                // enqueues this request. Each call therefore restarts the 10-hour period.
                workManager.enqueueUniquePeriodicWork("CharacterCupWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
            }
            // When the flag is off, the method returns after the widget updates and enqueues
            // neither worker.
            if (!FeatureFlags.isEnabled()) {
                return
            }
            val workManager = WorkManager.getInstance(wMApplication)
            val request = PeriodicWorkRequest.Builder(TideRingWorker::class.java, Duration.ofHours(10L)).build()
            workManager.enqueueUniquePeriodicWork("TideRingWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAllWidgets(
        appWidgetManager: AppWidgetManager,
        wMApplication: WMApplication
    ) {
        updateWidgetType(appWidgetManager, NewAppWidget::class.java, NewAppWidget(), wMApplication)
        updateWidgetType(appWidgetManager, CurrentHydrationWidget::class.java, CurrentHydrationWidget(), wMApplication)
        updateWidgetType(appWidgetManager, HorizontalProgressWidget::class.java, HorizontalProgressWidget(), wMApplication)
        updateWidgetType(appWidgetManager, RingWidget::class.java, RingWidget(), wMApplication)
        updateWidgetType(appWidgetManager, CharacterWidget::class.java, CharacterWidget(), wMApplication)
    }

    /**
     * Schedule a debounced widget refresh. Each call removes a pending refresh and posts
     * a new one 500ms later, so only the last of several quick calls runs.
     */
    fun scheduleRefresh() {
        mainHandler.removeCallbacks(refreshTask)
        mainHandler.postDelayed(refreshTask, 500L)
    }

    /**
     * Helper: updates all widget instances of a given widget provider.
     */
    fun updateWidgetType(
        appWidgetManager: AppWidgetManager,
        widgetClass: Class<*>,
        providerInstance: AppWidgetProvider,
        context: WMApplication
    ) {
        // Returns an empty array when no instance of this provider is placed.
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
        if (ids.isNotEmpty()) {
            // Calls the provider's onUpdate directly on a fresh instance with every id, instead of
            // sending an update broadcast.
            providerInstance.onUpdate(context, appWidgetManager, ids)
        }
    }

    /**
     * Cancels any pending debounced refresh, updates all widgets, then refreshes the
     * character cup and tide ring widgets while holding [refreshMutex].
     */
    suspend fun refreshSuspend() {
        // This refresh supersedes a pending debounced one, so it is removed first.
        mainHandler.removeCallbacks(refreshTask)
        val context = WMApplication.getInstatnce()
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateAllWidgets(appWidgetManager, context)

        } catch (e: Exception) {
            // Swallowing the error here still lets the mutex-guarded updates below run.
            e.printStackTrace()
        }

        // lock is called before try, so finally only unlocks a lock that was actually acquired. It
        // releases the lock even when an update throws or the coroutine is cancelled.
        refreshMutex.lock()
        try {
            CharacterCupWorker.updateCharacterCupWidget(context)
            TideRingWorker.updateTideRingWidget(context)

        } finally {
            refreshMutex.unlock()
        }
    }

    /**
     * Sets a wake-up alarm at the start of the user's next day (the Day reset time), so widgets and
     * the ongoing notification move to the new day. The alarm broadcasts DAY_RESET to
     * DateTimeChangedBroadcastReceiver; each call replaces the pending one. Without exact-alarm
     * permission an inexact alarm for the same time is set instead.
     */
    fun scheduleDayResetAlarm() {
        val context = WMApplication.getInstatnce()
        val calendar = Calendar.getInstance()
        calendar.time = SettingsHolder.startOfDay(Date())
        // If startOfDay returns 04:00 today, the alarm is set for 04:00 tomorrow. DAY_OF_YEAR
        // rolls over correctly at year end.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val intent = Intent(context, DateTimeChangedBroadcastReceiver::class.java)
        intent.action = "com.ralvotia.waterminder.action.DAY_RESET"
        // Request code 0, the same component and the same action make each call match the previous
        // PendingIntent. AlarmManager then replaces the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            if (ReminderAlarms.canScheduleExactAlarms(context)) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        } catch (e: SecurityException) {
            try {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            } catch (fallback: Exception) {
                fallback.printStackTrace()
            }
        } catch (e: Exception) {
            // Any other failure is printed, and no alarm is set.
            e.printStackTrace()
        }
    }
}
