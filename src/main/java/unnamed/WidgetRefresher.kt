package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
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

object WidgetRefresher {
    val mainHandler = Handler(Looper.getMainLooper())
    val refreshTask = BackgroundTask(21)
    val refreshMutex = Mutex()

    /**
     * Any exception is printed and swallowed. A failure while updating widgets also skips the
     * worker scheduling below.
     */
    fun refreshWidgets() {
        try {
            val wMApplication = WMApplication.getInstatnce()
            val appWidgetManager = AppWidgetManager.getInstance(wMApplication)
            updateAllWidgets(appWidgetManager, wMApplication)
            // A unique name with CANCEL_AND_REENQUEUE replaces any existing schedule, so each call
            // restarts the 10-hour period.
            if (FeatureFlags.isEnabled()) {
                val workManager = WorkManager.getInstance(wMApplication)
                val request = PeriodicWorkRequest.Builder(CharacterCupWorker::class.java, Duration.ofHours(10L)).build()
                workManager.enqueueUniquePeriodicWork("CharacterCupWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
            }
            // When the flag is off, neither worker is scheduled.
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

    /**
     * Providers are updated one after another. An exception from one leaves the later widget types
     * unrefreshed.
     */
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
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
        // Skips providers with no placed instances, so onUpdate never gets an empty id array.
        if (ids.isNotEmpty()) {
            providerInstance.onUpdate(context, appWidgetManager, ids)
        }
    }

    /**
     * Cancels any pending debounced refresh, updates all widgets, then refreshes the
     * character cup and tide ring widgets while holding [refreshMutex].
     */
    suspend fun refreshSuspend() {
        // Drops any pending debounced refresh, since this call refreshes immediately.
        mainHandler.removeCallbacks(refreshTask)
        val context = WMApplication.getInstatnce()
        // Widget update failures are only logged, so the worker-driven updates below still run.
        try {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateAllWidgets(appWidgetManager, context)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Serializes concurrent callers so the two worker updates never interleave. Exceptions
        // from them reach the caller after the lock is released in finally.
        refreshMutex.lock()
        try {
            CharacterCupWorker.updateCharacterCupWidget(context)
            TideRingWorker.updateTideRingWidget(context)

        } finally {
            refreshMutex.unlock()
        }
    }
}
