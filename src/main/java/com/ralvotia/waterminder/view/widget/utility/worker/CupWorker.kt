/*
 * Keeps every placed cup Glance widget filled with data fetched from the cup repository on a
 * ten-hour periodic job. schedule and cancel use the class name as the unique work name. doWork
 * fetches the data, stores the result or an Unavailable value in each widget's state through
 * setWidgetState, and then redraws.
 */
package com.ralvotia.waterminder.view.widget.utility.worker

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cupwidget.CupGlanceWidget
import widgetdata.CupWidgetData
import widgetrepository.CupDataRepository
import widgetstate.CupDataStateDefinition
import java.time.Duration

class CupWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    companion object {
        private val TAG = CupWorker::class.java.simpleName

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TAG)
        }

        fun schedule(context: Context, update: Boolean) {
            val workManager = WorkManager.getInstance(context)
            val mUpdateRequire = PeriodicWorkRequest.Builder(CupWorker::class.java, Duration.ofHours(10))
            // UPDATE puts this request in place of an already enqueued job with the same name;
            // KEEP leaves the existing job untouched.
            val mPolicy = if (update) ExistingPeriodicWorkPolicy.UPDATE else ExistingPeriodicWorkPolicy.KEEP
            workManager.enqueueUniquePeriodicWork(TAG, mPolicy, mUpdateRequire.build())
        }

    }

    /**
     * Every id is written before updateAll so the redraw reads the new state; with no placed
     * widgets nothing is written, but updateAll still runs.
     */
    private suspend fun setWidgetState(glanceIds: List<GlanceId>, data: CupWidgetData) {
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(appContext, CupDataStateDefinition, glanceId) {
                data
            }
        }
        // Refresh the UI
        CupGlanceWidget().apply {
            updateAll(appContext)
        }
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val manager = GlanceAppWidgetManager(appContext)
        val glanceIds = manager.getGlanceIds(CupGlanceWidget::class.java)
        try {

            val updateData =
                CupDataRepository.fetchCupData()
            setWidgetState(glanceIds, updateData)
            return ListenableWorker.Result.success()
        } catch (ex: Exception) {
            // A null exception message becomes an empty string, so the widget always receives
            // non-null text.
            val updateData = CupWidgetData.Unavailable(ex.message.orEmpty())

            setWidgetState(glanceIds, updateData)

            // At most ten retries: runs with runAttemptCount 0 to 9 retry, and the run with count
            // 10 reports failure.
            return if (runAttemptCount < 10) {
                ListenableWorker.Result.retry()
            } else {
                ListenableWorker.Result.failure()
            }
        }
    }
}
