/*
 * Keeps all placed progress widgets current from a WorkManager job: doWork loads a ProgressState,
 * writes it into each widget instance's state and triggers a redraw. Unlike the hydration worker,
 * a failed load writes nothing, so widgets keep their last state while the job retries. The
 * companion schedules it every 10 hours or cancels it under one unique name.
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
import progressstate.ProgressState
import stateloader.ProgressStateLoader
import statedefinition.ProgressStateDefinition
import progresswidget.ProgressGlanceWidget
import java.time.Duration

class ProgressWorker(private val context: Context, workerParameters: WorkerParameters)
    : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Ids are read before the try, so the same instances get the state; if no widget is placed
        // the list is empty and nothing is stored.
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(ProgressGlanceWidget::class.java)
        try {
            val state = ProgressStateLoader.load()
            setWidgetState(glanceIds, state)
            return Result.success()
        } catch (e: Exception) {
            // Retry until 10 attempts have been made, then give up
            if (runAttemptCount < 10) {
                // runAttemptCount starts at 0, so counts 0 to 9 retry and the run with count 10
                // fails.
                return Result.retry()
            }
            return Result.failure()
        }
    }

    private suspend fun setWidgetState(glanceIds: List<GlanceId>, state: ProgressState) {
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(
                context = context,
                definition = ProgressStateDefinition,
                glanceId = glanceId,
                updateState = { state }
            )
        }
        // Stored state does not redraw on its own; updateAll recomposes every instance to show it.
        ProgressGlanceWidget().updateAll(context)
    }

    companion object {
        private val TAG = ProgressWorker::class.java.simpleName

        fun cancelWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelUniqueWork(TAG)
        }

        fun schedule(context: Context, force: Boolean) {
            val workManager = WorkManager.getInstance(context)
            val repeatIntervalHours = 10.toLong()
            val repeatInterval = Duration.ofHours(repeatIntervalHours) // Interval duration
            val workRequestBuilder = PeriodicWorkRequestBuilder<ProgressWorker>(repeatInterval)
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
