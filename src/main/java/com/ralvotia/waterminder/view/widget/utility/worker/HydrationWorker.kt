/*
 * Refreshes all placed hydration widgets from a WorkManager job: doWork loads a HydrationState,
 * setWidgetState stores it for each widget instance and redraws them, and a failed load shows an
 * Error state instead. The companion schedules or cancels the job as unique periodic work under
 * one name.
 */
package com.ralvotia.waterminder.view.widget.utility.worker

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import hydrationstate.HydrationState
import com.ralvotia.waterminder.view.widget.hydration.HydrationGlanceWidget
import stateloader.HydrationStateLoader
import statedefinition.HydrationStateDefinition
import java.time.Duration

class HydrationWorker(private val context: Context, workerParameters: WorkerParameters)
    : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(HydrationGlanceWidget::class.java)
        try {
            val state = HydrationStateLoader.load()
            setWidgetState(glanceIds, state)
            return Result.success()
        } catch (e: Exception) {
            // A null message becomes an empty string, so widgets still switch to the Error state.
            setWidgetState(glanceIds, HydrationState.Error(e.message.orEmpty()))
            // Retry until 10 attempts have been made, then give up
            if (runAttemptCount < 10) {
                // runAttemptCount starts at 0, so counts 0 to 9 retry and the run with count 10
                // fails.
                return Result.retry()
            }
            return Result.failure()
        }
    }

    private suspend fun setWidgetState(glanceIds: List<GlanceId>, state: HydrationState) {
        // The lambda drops whatever state was stored and replaces it with the loaded one.
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(
                context = context,
                definition = HydrationStateDefinition,
                glanceId = glanceId,
                updateState = { state }
            )
        }
        HydrationGlanceWidget().updateAll(context)
    }

    companion object {
        /**
         * Serves as the unique work name shared by schedule and cancelWork.
         */
        private val TAG = HydrationWorker::class.java.simpleName

        fun cancelWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelUniqueWork(TAG)
        }

        fun schedule(context: Context, force: Boolean) {
            val workManager = WorkManager.getInstance(context)
            val repeatIntervalHours = 10.toLong()
            val repeatInterval = Duration.ofHours(repeatIntervalHours) // Interval duration
            val workRequestBuilder = PeriodicWorkRequestBuilder<HydrationWorker>(repeatInterval)
            // Force uses UPDATE to apply this request to an existing job; otherwise KEEP leaves an
            // existing job as it is.
            val workPolicy =
                if (force) ExistingPeriodicWorkPolicy.UPDATE else ExistingPeriodicWorkPolicy.KEEP
            workManager.enqueueUniquePeriodicWork(
                TAG,
                workPolicy,
                workRequestBuilder.build()
            )
        }


    }

}
