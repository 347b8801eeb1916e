/*
 * Runs one billing poll in the background: it updates the session store first, then polls, then
 * schedules the next run.
 */
package com.pelririx.android.billing.workers

import billingstore.BillingSessionStore
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import billingpoll.BillingPollRunner
import billingwork.BillingErrorLogMessage
import billingwork.BillingPollLogMessage
import billingwork.BillingStatsScheduler

/**
 * Worker that runs a billing poll.
 */
class BillingPollWorker(
    @JvmField val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val result = Result.success()

        logd(message = BillingPollLogMessage)

        BillingSessionStore(context).update(-1L, true)

        // Any exception from the poll is logged and swallowed, so the worker always returns
        // success and still reaches the reschedule below.
        try {
            BillingPollRunner.poll(context, false)
        } catch (e: Exception) {
            loge(e, BillingErrorLogMessage(e))
        }

        BillingStatsScheduler.schedule(context)

        return result
    }

    override fun onStopped() {
        // Ends the poll runner's billing client connection when the work is stopped; nothing
        // happens if no client exists.
        BillingPollRunner.billingClient?.endConnection()

        super.onStopped()
    }
}
