/*
 * Refreshes the tide ring widgets from WorkManager through one shared OtherDrinkSync instance.
 * doWork loads fresh TideRingInfo for the placed widgets; on an exception it sends an Unavailable
 * state with the error message and asks to retry. updateTideRingWidget hands an immediate refresh
 * to the same instance.
 */
package com.ralvotia.waterminder.widget.tideRing

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.OtherDrinkSync

class TideRingWorker(private val context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    companion object {
        private val otherDrinkSync = OtherDrinkSync(17)

        /**
         * Refreshes every placed tide ring widget now; on failure the periodic worker takes over.
         */
        suspend fun updateTideRingWidget(application: WMApplication) {
            otherDrinkSync.refreshTideRing(application)
        }
    }

    override suspend fun doWork(): Result {
        val ids = GlanceAppWidgetManager(context).getGlanceIds(TideRingGlanceWidget::class.java)
        // With no placed widgets there is nothing to update, so the run succeeds without loading
        // data.
        if (ids.isEmpty()) return Result.success()
        return try {
            val info = TideRingInfoLoader.load()
            otherDrinkSync.updateTideRing(context, ids, info)
            Result.success()
        } catch (error: Exception) {
            otherDrinkSync.updateTideRing(context, ids, TideRingInfo.Unavailable(error.message.orEmpty()))
            // runAttemptCount starts at 0, so a failing load is retried ten times before the work
            // is marked failed.
            if (runAttemptCount < 10) Result.retry() else Result.failure()
        }
    }
}
