/*
 * Holds the billing stats' process-wide state and a lifecycle observer that reschedules the poll
 * worker whenever its owner starts. sessionStore is a nullable slot that stays null until
 * something assigns it.
 */
package billingcore

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import billingstore.BillingSessionStore
import billingwork.BillingStatsScheduler
import com.pelririx.android.stats.StatsUtils

/** What the billing stats share in the process: its session store and process name. */
object BillingServiceHolder {
    /**
     * Volatile so a store assigned on one thread is seen by code running on others.
     */
    @Volatile
    var sessionStore: BillingSessionStore? = null

    fun processName(): String = StatsUtils.getProcessName()
}

/** Schedules the next billing poll each time the app comes to the foreground. */
class BillingLifecycleObserver(private val context: Context) : DefaultLifecycleObserver {
    /**
     * Scheduling uses REPLACE, so each start cancels the pending poll and restarts its delay from
     * now.
     */
    override fun onStart(owner: LifecycleOwner) {
        BillingStatsScheduler.schedule(context)
    }
}

/**
 * Supplies the log text for a call made outside the app's main process.
 */
object BillingInitLogMessage : () -> String {
    override fun invoke() = "PelririxBillingStats.initialise: not the app's main process, nothing to do"
}
