/*
 * Keeps the character cup home-screen widgets current. Both doWork and updateCharacterCupWidget
 * look up the placed widgets' Glance ids and load fresh info through CharacterCupInfoLoader. Both
 * then hand the ids and info to refreshCharacterCupWidgets, which writes the same info into each
 * widget's state and then redraws them all. They differ only on failure: the worker writes an
 * Unavailable state and asks WorkManager to retry, while the direct call prints the error and
 * leaves the old state in place.
 */
package com.ralvotia.waterminder.widget.utility.worker

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo
import unnamed.CharacterCupGlanceWidget
import unnamed.CharacterCupInfoLoader
import unnamed.CharacterCupInfoStateDefinition

/**
 * Periodic worker that reloads the character cup widget state and redraws every placed widget.
 */
class CharacterCupWorker(private val context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    companion object {
        /**
         * Writes [info] as the state of each widget in [ids], then redraws all of them once.
         */
        suspend fun refreshCharacterCupWidgets(context: Context, ids: List<GlanceId>, info: CharacterCupInfo) {
            // Each widget's state is replaced whole by the same info object, whatever it held
            // before.
            ids.forEach { id ->
                updateAppWidgetState(context, CharacterCupInfoStateDefinition, id) { info }
            }
            // Called once after the loop, so every widget is drawn from its new state.
            CharacterCupGlanceWidget().updateAll(context)
        }

        /**
         * Refreshes every placed character cup widget now. Failures are printed; the periodic
         * worker refreshes the widgets again later.
         */
        suspend fun updateCharacterCupWidget(context: Context) {
            val ids = GlanceAppWidgetManager(context).getGlanceIds(CharacterCupGlanceWidget::class.java)
            // With no placed widgets there is nothing to load, so the loader is not called.
            if (ids.isEmpty()) return
            try {
                refreshCharacterCupWidgets(context, ids, CharacterCupInfoLoader.loadCharacterCupInfo())
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    override suspend fun doWork(): Result {
        val ids = GlanceAppWidgetManager(context).getGlanceIds(CharacterCupGlanceWidget::class.java)
        // With no placed widgets there is nothing to refresh, so the job succeeds.
        if (ids.isEmpty()) return Result.success()
        return try {
            refreshCharacterCupWidgets(context, ids, CharacterCupInfoLoader.loadCharacterCupInfo())
            Result.success()
        } catch (error: Exception) {
            // The widgets show the failure as Unavailable; the job retries until the tenth attempt.
            refreshCharacterCupWidgets(context, ids, CharacterCupInfo.Unavailable(error.message.orEmpty()))
            // runAttemptCount starts at 0, so counts 0 to 9 give retry, and the run with count 10
            // gives failure.
            if (runAttemptCount < 10) Result.retry() else Result.failure()
        }
    }
}
