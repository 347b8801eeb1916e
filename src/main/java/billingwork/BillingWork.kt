/*
 * Enqueues BillingPollWorker as unique work named pelririx_billing_poll and supplies the worker's
 * log messages. REPLACE cancels a pending request of that name, so repeated calls leave a single
 * poll, due 12 hours after the latest call.
 */
package billingwork

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.pelririx.android.billing.workers.BillingPollWorker
import java.util.concurrent.TimeUnit

/** Schedules the billing poll worker, once at a time, some hours ahead. */
object BillingStatsScheduler {
    /**
     * Used as the initial delay: a call at hour 9 gives a poll no earlier than hour 21.
     */
    const val POLL_INTERVAL_HOURS = 12L

    fun schedule(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "pelririx_billing_poll", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<BillingPollWorker>().setInitialDelay(POLL_INTERVAL_HOURS, TimeUnit.HOURS).build()
        )
    }
}

object BillingPollLogMessage : () -> String {
    override fun invoke() = "BillingPollWorker: polling purchases"
}

/**
 * The message is concatenated as is, so an exception without one reads as "null".
 */
class BillingErrorLogMessage(private val e: Exception) : () -> String {
    override fun invoke() = "BillingPollWorker: poll failed: " + e.message
}
