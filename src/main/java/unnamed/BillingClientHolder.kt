/*
 * Keeps a single BillingClient for the whole process and controls how it connects. connect runs
 * the callback at once on a ready client; otherwise it queues the callback in waiting and starts
 * an attempt if none is running. The setup listener takes the queue under the same lock and runs
 * the callbacks outside it. Purchase updates reach this holder as the client's listener but are
 * only logged. getInstance builds the holder lazily from the application instance.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The one Play Billing client the app uses to read its purchases (buying goes through
 * RevenueCat). connect hands out the client once it is connected; calls made while connecting
 * wait for that connection, and a failed or lost connection is retried by the next call.
 */
class BillingClientHolder private constructor(context: Context) : PurchasesUpdatedListener {
    /**
     * Built once, with this holder as the purchases listener; pending purchases are allowed for
     * one-time products.
     */
    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    /**
     * Callbacks waiting for the running connection attempt, guarded by the holder's monitor.
     */
    private val waiting = ArrayList<(BillingClient) -> Unit>()
    /**
     * True while a startConnection is outstanding, so concurrent calls queue instead of starting a
     * second attempt.
     */
    private var connecting = false

    @Synchronized
    fun connect(onReady: (BillingClient) -> Unit) {
        // A ready client runs the callback synchronously on the caller's thread, while the lock is
        // still held.
        if (client.isReady) {
            onReady(client)
            return
        }
        waiting.add(onReady)
        if (connecting) return
        connecting = true
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                val ready: List<(BillingClient) -> Unit>
                // Locks the holder, not the listener object, so it shares the monitor of the
                // synchronized connect.
                synchronized(this@BillingClientHolder) {
                    connecting = false
                    // A failed setup drops the queued callbacks without calling them; the next
                    // connect starts a fresh attempt.
                    ready = if (result.responseCode == BillingClient.BillingResponseCode.OK) waiting.toList() else emptyList()
                    waiting.clear()
                }
                // Callbacks run after the lock is released, so a slow or re-entering callback does
                // not hold up other connect calls.
                ready.forEach { it(client) }
            }

            // A disconnect only clears the flag; callbacks still queued stay there and run after a
            // later successful setup.
            override fun onBillingServiceDisconnected() {
                synchronized(this@BillingClientHolder) {
                    connecting = false
                }
            }
        })
    }

    /**
     * Updates only reach the log: the response code and the purchase count, which is 0 when the
     * list is null.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d("BillingClientHolder", "purchases updated: ${result.responseCode} ${purchases?.size ?: 0}")
    }

    companion object {
        @Volatile
        private var instance: BillingClientHolder? = null

        @JvmStatic
        fun getInstance(): BillingClientHolder =
            instance ?: synchronized(this) {
                // Double-checked: the volatile read skips locking once the holder exists, and the
                // second check inside the lock keeps two threads from building two holders.
                instance ?: BillingClientHolder(WMApplication.getInstatnce()).also { instance = it }
            }
    }
}
