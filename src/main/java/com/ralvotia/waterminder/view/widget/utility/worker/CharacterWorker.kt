/*
 * Periodically fetches character data and shows it in every placed character Glance widget.
 * schedule and cancel address the same unique periodic job. Each run of doWork fetches through the
 * repository, then passes either the result or an Unavailable value to setWidgetState, which
 * stores it for each widget and redraws.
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
import characterwidget.CharacterGlanceWidget
import widgetdata.CharacterWidgetData
import widgetrepository.CharacterDataRepository
import widgetstate.CharacterDataStateDefinition
import java.time.Duration

class CharacterWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        /**
         * The simple class name is the unique work name, so only one such periodic job exists at a
         * time.
         */
        private val TAG = CharacterWorker::class.java.simpleName

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TAG)
        }

        fun schedule(context: Context, update: Boolean) {
            val workManager = WorkManager.getInstance(context)
            val mUpdateRequire = PeriodicWorkRequest.Builder(CharacterWorker::class.java, Duration.ofHours(10))
            // With update true, an already enqueued job under this name takes the new request;
            // with false, the existing job stays and this request is dropped.
            val mPolicy = if (update) ExistingPeriodicWorkPolicy.UPDATE else ExistingPeriodicWorkPolicy.KEEP
            workManager.enqueueUniquePeriodicWork(TAG, mPolicy, mUpdateRequire.build())
        }
    }

    private suspend fun setWidgetState(glanceIds: List<GlanceId>, data: CharacterWidgetData) {
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(appContext, CharacterDataStateDefinition, glanceId) {
                // The stored value is ignored and replaced outright, so every instance ends up
                // holding the same data.
                data
            }
        }
        // Refresh the UI
        CharacterGlanceWidget().updateAll(appContext)
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val manager = GlanceAppWidgetManager(appContext)
        val glanceIds = manager.getGlanceIds(CharacterGlanceWidget::class.java)
        try {
            val updateData =
                CharacterDataRepository.fetchCharacterData()
            setWidgetState(glanceIds, updateData)
            return ListenableWorker.Result.success()
        } catch (ex: Exception) {
            val updateData = CharacterWidgetData.Unavailable(ex.message.orEmpty())

            setWidgetState(glanceIds, updateData)

            // runAttemptCount starts at 0, so failing runs 0 through 9 request a retry and the
            // eleventh reports failure; the widgets show Unavailable either way.
            return if (runAttemptCount < 10) {
                ListenableWorker.Result.retry()
            } else {
                ListenableWorker.Result.failure()
            }
        }
    }

}
