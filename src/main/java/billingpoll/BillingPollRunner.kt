/*
 * Runs one poll against Play Billing. It builds a fresh client and connects, then queries
 * subscriptions and in-app purchases in turn. Each purchase's JSON from an OK result goes to
 * PelririxStats.reportPurchase. Every path (setup failure, disconnect, or both queries done) ends
 * in finish. finish records the end time with polling false, closes the connection, and clears
 * billingClient if it still points at this client.
 */
package billingpoll

import android.content.Context
import billingstore.BillingSessionStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.pelririx.android.stats.PelririxStats

/**
 * Asks Play Billing for the app's purchases and reports each to the stats SDK. It only reports what
 * the store says was bought: it grants nothing and changes no purchase flag.
 */
object BillingPollRunner {

    /**
     * The client of the latest poll, or null; volatile so other threads see the latest assignment.
     */
    @Volatile
    var billingClient: BillingClient? = null

    fun poll(context: Context, fromForeground: Boolean) {
        // The purchases-updated listener ignores updates, because this poll only reads existing
        // purchases.
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A non-OK setup code skips both queries but still records the poll's end.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    finish(context, client)
                    return
                }
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { subsResult, subs ->
                    if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) report(subs.map { it.originalJson })
                    // The in-app query starts inside the subscription callback, so the two run one
                    // after the other; a failed subscription query reports nothing, but the in-app
                    // query still runs.
                    client.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    ) { inAppResult, inApp ->
                        if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) report(inApp.map { it.originalJson })
                        finish(context, client)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                finish(context, client)
            }
        })
    }

    private fun report(purchases: List<String>) {
        purchases.forEach { PelririxStats.reportPurchase(it) }
    }

    private fun finish(context: Context, client: BillingClient) {
        BillingSessionStore(context).update(System.currentTimeMillis(), false)
        client.endConnection()
        // The identity check keeps an older poll that finishes late from clearing the slot of a
        // newer poll that replaced it.
        if (billingClient === client) billingClient = null
    }
}
