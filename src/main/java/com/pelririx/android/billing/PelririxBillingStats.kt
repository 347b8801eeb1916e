/*
 * Runs billing-stats setup at most once, and only in the process whose name equals the package
 * name; other processes log and return. Synchronization plus the flag make repeated calls no-ops.
 */
package com.pelririx.android.billing

import billingstore.BillingSessionStore
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import billingcore.BillingInitLogMessage
import billingcore.BillingLifecycleObserver
import billingcore.BillingServiceHolder
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.logging.logd
import billingwork.BillingStatsScheduler

object PelririxBillingStats {

    const val TAG = "Billing"

    @Volatile
    var isInitialized = false

    @Synchronized
    fun initialise(context: Context?) {
        context ?: throw IllegalArgumentException("Context is null")

        if (BillingServiceHolder.processName() != context.applicationContext.packageName) {
            logd(message = BillingInitLogMessage)
            return
        }

        if (isInitialized) return

        PelririxStats.initialise(context)

        if (BillingServiceHolder.sessionStore == null) {
            BillingServiceHolder.sessionStore = BillingSessionStore(context)
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingLifecycleObserver(context))
        BillingStatsScheduler.schedule(context)

        // Set only after every step succeeded; if a step throws, the flag stays false and the next
        // call runs the whole setup again.
        isInitialized = true
    }
}
