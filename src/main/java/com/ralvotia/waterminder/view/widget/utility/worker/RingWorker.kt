/*
 * Refreshes the ring widgets from a coroutine worker. doWork collects the ids tied to
 * RingGlanceWidget, asks RingWidgetRepository for a state and stores it for every id through
 * setWidgetState, which then calls h0_2.b once. On an exception, an Error state is stored instead,
 * and the run is retried until its attempt limit. The companion enqueues the worker with a
 * ten-hour interval under the class's simple name, and cancels it by that same name.
 */
package com.ralvotia.waterminder.view.widget.utility.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.ralvotia.waterminder.view.widget.ring.RingGlanceWidget

import j5.b0_2
import j5.g_2
import j5.u_2

import java.time.Duration

import q2.q_2

import s2.h0_2
import s2.i0_2

import widgetdefinition.RingWidgetStateDefinition
import widgetrepository.RingWidgetRepository
import widgetstate.RingWidgetState

class RingWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {


    companion object {
        fun schedule(context: Context, update: Boolean) {

            val workManager = b0_2.h(context)
            // Schedule the update job every 10 hour

            val interval = Duration.ofHours(10)
            val workRequestBuilder = u_2.a_2(RingWorker::class.java, interval)
            // With update true, the request is enqueued with g_2.UPDATE, otherwise with g_2.KEEP.
            // cancelWork uses the same TAG, so it targets what schedule registered.
            workManager.e(
                TAG,
                if (update) g_2.UPDATE else g_2.KEEP,
                workRequestBuilder.b()
            )
        }

        fun cancelWork(context: Context) {
            val workManager = b0_2.h(context)
            // Cancel the update job
            workManager.b(TAG)
        }

        private val TAG = RingWorker::class.java.simpleName
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val manager = i0_2(context)
        val ids = manager.h(RingGlanceWidget::class.java)
        try {
            val result = RingWidgetRepository.loadState()
            setWidgetState(ids, result)
            return ListenableWorker.Result.success()
        } catch (e: Exception) {
            // Error state
            val error = RingWidgetState.Error(e.message ?: "")
            setWidgetState(ids, error)
            // runAttemptCount counts earlier runs, so counts 0 through 9 retry and the eleventh
            // run returns failure. The Error state is written on every failed run.
            if (runAttemptCount < 10) {
                return ListenableWorker.Result.retry()
            } else {
                return ListenableWorker.Result.failure()
            }
        }

    }

    private suspend fun setWidgetState(widgetIds: List<q_2>, state: RingWidgetState) {
        widgetIds.forEach { widgetId ->
            // Replace the stored widget state with the new one
            w2.a_2.a(
                context,
                RingWidgetStateDefinition,
                widgetId
            ) { currentState: RingWidgetState -> state }
        }
        h0_2.b(RingGlanceWidget(), context)
    }
}
