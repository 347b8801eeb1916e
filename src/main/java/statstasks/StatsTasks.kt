/*
 * Holds the suspending bodies behind PelririxStats' dispatch calls, a filler that copies a
 * purchase's JSON into PurchaseRequestBuilder, and log texts built only when invoked. Every body
 * except the purchase report queues a StatsEvent through StatsUtils.queueEvent before any
 * PelririxStats milestone call. The purchase report instead queues a raw request under the
 * PURCHASE key. The CDO fetch stores the click id, then starts the requests, and only then sets
 * sdkState to INITIALISED. The log classes hold their values, so a message string is built only if
 * it is invoked.
 */
package statstasks

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.StatsUtils.initRequests
import com.pelririx.android.stats.ads.AdImpressionProvider
import com.pelririx.android.stats.billing.BillingProvider
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.events.StatsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import purchasebuilder.PurchaseRequestBuilder
import statsprefs.SharedPrefsWrapper
import statsstate.SdkState

// The work PelririxStats launches for each dispatch: the event goes to the stats request's queue,
// and the counted events also go through the SDK's Firebase milestones.

suspend fun AdClickedEventCoroutine(event: StatsEvent) {
    // The event is queued before onAdClicked runs, so it is already in the queue whatever that
    // milestone call does.
    StatsUtils.queueEvent(PelririxStats.appContext, event)
    PelririxStats.onAdClicked()
}

suspend fun AdViewedEventCoroutine(event: StatsEvent) {
    StatsUtils.queueEvent(PelririxStats.appContext, event)
    PelririxStats.onAdViewed()
}

suspend fun AdImpressionEventCoroutine(provider: AdImpressionProvider) {
    // Only value, currency and vendor become the AD_IMPRESSION event's parameters, under these
    // three names.
    val parameters = mapOf("value" to provider.value, "currency" to provider.currency, "vendor" to provider.vendor)
    StatsUtils.queueEvent(PelririxStats.appContext, StatsUtils.makeEvent(InternalEventKey.AD_IMPRESSION, parameters))
}

suspend fun BillingEventCoroutine(provider: BillingProvider) {
    // The provider supplies both the event name and its parameters, so billing events are queued
    // under whatever name it gives.
    StatsUtils.queueEvent(PelririxStats.appContext, StatsEvent(provider.eventName, provider.parameters))
}

suspend fun DispatchEventCoroutine(context: Context, event: StatsEvent, isFirebaseUpdated: Boolean?) {
    // Uses the caller's context, not PelririxStats.appContext. The Firebase event is sent only
    // when the flag is exactly true, so null counts as false.
    StatsUtils.queueEvent(context, event)
    if (isFirebaseUpdated == true) PelririxStats.sendFirebaseEvent(event.name)
}

suspend fun CustomRevenueCoroutine(event: StatsEvent, eventName: String, value: Double, currency: String) {
    StatsUtils.queueEvent(PelririxStats.appContext, event)
    // Passes value and currency on, unlike CustomRevenueEventCoroutine, which reports only the
    // name.
    PelririxStats.onCustomRevenueOccurred(eventName, value, currency)
}

suspend fun CustomRevenueEventCoroutine(event: StatsEvent, eventName: String) {
    StatsUtils.queueEvent(PelririxStats.appContext, event)
    PelririxStats.onCustomRevenueOccurred(eventName)
}

/** Queues the purchase report; it only tells the server of the purchase, it unlocks nothing. */
suspend fun ReportPurchaseCoroutine(purchase: PurchaseRequestBuilder) {
    // The JSON body is the builder's fields, queued as a request rather than as a StatsEvent.
    StatsUtils.queueRequest(PelririxStats.appContext, InternalEventKey.PURCHASE.key, purchase.toJson())
}

/**
 * Reads the CDO's click id from its content provider (the authority the manifest declares), stores
 * it, then starts the requests as initialise does without a CDO.
 */
suspend fun StatsCdoIdFetchCoroutine(context: Context, prefs: SharedPrefsWrapper) {
    // The lookup and the query run on the IO dispatcher. A missing authority, a null cursor, an
    // empty cursor or any exception yields null.
    val clickId = withContext(Dispatchers.IO) {
        val authority = StatsUtils.cdoAuthority(context) ?: return@withContext null
        val uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).appendPath("clid").build()
        try {
            // use closes the cursor; only the first column of the first row is read.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
    // The received flag is stored as true even when clickId is null, and a null string clears
    // cdo_clid.
    prefs.sharedPreferences.edit().putString("cdo_clid", clickId).putBoolean("is_cdo_clid_received", true).apply()
    // The requests start only after the id is saved, and the state becomes INITIALISED last.
    context.initRequests()
    PelririxStats.sdkState = SdkState.INITIALISED
}

/** Fills the purchase request from the purchase's original JSON. */
class PurchaseJsonInitializer(private val json: JSONObject) : (PurchaseRequestBuilder) -> Unit {
    /**
     * As a (PurchaseRequestBuilder) -> Unit, it can be passed wherever a builder-configuring
     * function is expected.
     */
    override fun invoke(builder: PurchaseRequestBuilder) {
        // An absent string key stays null, so toJson later leaves it out; the number and boolean
        // reads fall back to 0 and false.
        builder.orderId = json.optString("orderId", null)
        builder.packageName = json.optString("packageName", null)
        builder.productId = json.optString("productId", null)
        builder.purchaseTime = json.optLong("purchaseTime")
        builder.purchaseToken = json.optString("purchaseToken", null)
        builder.purchaseState = json.optInt("purchaseState")
        builder.autoRenewing = json.optBoolean("autoRenewing")
    }
}

// Log messages (built only when debug logging is on).

object StatsProcessNameLogMessage : () -> String {
    override fun invoke() = "initialise: not the app's main process, nothing to do"
}

object StatsCdoWaitLogMessage : () -> String {
    override fun invoke() = "initialise: waiting for the CDO click id"
}

object StatsInitRequestsLogMessage : () -> String {
    override fun invoke() = "initialise: starting the requests"
}

/**
 * Only the exception's message follows the prefix; a null message prints as "null".
 */
class AdUnitErrorLogMessage(private val e: Exception) : () -> String {
    override fun invoke() = "dispatchAdClickedEvent: " + e.message
}

class AdClickedErrorLogMessage(private val e: Exception) : () -> String {
    override fun invoke() = "dispatchAdViewedEvent: " + e.message
}

class EarlyFirebaseEventLogMessage(private val event: Pair<String, Bundle?>) : () -> String {
    override fun invoke() = "Firebase event sent (early): " + event.first
}

/**
 * Appends the separate bundle's toString after the event name.
 */
class EarlyFirebaseEventLogCoroutine(private val event: Pair<String, Bundle?>, private val bundle: Bundle) : () -> String {
    override fun invoke() = "Firebase event sent (early): " + event.first + " " + bundle
}

class FirebaseEmptyEventLogMessage(private val eventName: String) : () -> String {
    override fun invoke() = "Firebase event sent: $eventName"
}

class FirebaseEventLogCoroutine(private val eventName: String, private val bundle: Bundle) : () -> String {
    override fun invoke() = "Firebase event sent: $eventName $bundle"
}
