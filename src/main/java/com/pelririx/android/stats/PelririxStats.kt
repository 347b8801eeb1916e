/*
 * Front door of the stats SDK. initialise() stores the application context and moves sdkState out
 * of NOT_INITIALISED, either at once or after a click id fetch; most dispatch methods refuse to
 * run until then. Dispatch methods check their input on the caller's thread and build the event
 * there, then hand it to a fire-and-forget coroutine on Dispatchers.IO. Firebase events go through
 * sendFirebaseEvent(), which queues them until listenToFirebaseEvents() supplies a callback and
 * then replays them in order. Counter methods such as onAdClicked() add milestone events when a
 * stored count hits an exact value.
 */
package com.pelririx.android.stats

import statstasks.AdClickedErrorLogMessage
import statstasks.AdClickedEventCoroutine
import statstasks.AdImpressionEventCoroutine
import statstasks.AdUnitErrorLogMessage
import statstasks.AdViewedEventCoroutine
import statstasks.BillingEventCoroutine
import statstasks.CustomRevenueCoroutine
import statstasks.CustomRevenueEventCoroutine
import statstasks.DispatchEventCoroutine
import statstasks.EarlyFirebaseEventLogCoroutine
import statstasks.EarlyFirebaseEventLogMessage
import statstasks.FirebaseEmptyEventLogMessage
import statstasks.FirebaseEventLogCoroutine
import statstasks.PurchaseJsonInitializer
import statstasks.ReportPurchaseCoroutine
import statstasks.StatsCdoIdFetchCoroutine
import statstasks.StatsCdoWaitLogMessage
import statstasks.StatsInitRequestsLogMessage
import statstasks.StatsProcessNameLogMessage
import android.content.Context
import android.os.Bundle
import com.pelririx.android.stats.StatsUtils.enableFileWriting
import com.pelririx.android.stats.StatsUtils.getApplicationId
import com.pelririx.android.stats.StatsUtils.getProcessName
import com.pelririx.android.stats.StatsUtils.getRelevantRetentionEvents
import com.pelririx.android.stats.StatsUtils.initRequests
import com.pelririx.android.stats.StatsUtils.isCdoPResent
import com.pelririx.android.stats.StatsUtils.isThreeLetters
import com.pelririx.android.stats.StatsUtils.isValidCurrency
import com.pelririx.android.stats.StatsUtils.isValidForm
import com.pelririx.android.stats.StatsUtils.isWithin255CharLength
import com.pelririx.android.stats.StatsUtils.makeCustomRevenueEvent
import com.pelririx.android.stats.StatsUtils.makeEvent
import com.pelririx.android.stats.StatsUtils.prefs
import com.pelririx.android.stats.ads.AdImpressionProvider
import com.pelririx.android.stats.ads.CustomImpressionProvider
import com.pelririx.android.stats.billing.BillingProvider
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.exceptions.AdUnitException
import com.pelririx.android.stats.exceptions.InitException
import com.pelririx.android.stats.firebase.FirebaseKey
import com.pelririx.android.stats.logging.StatsLogger
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import statsprefs.SharedPrefsWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchasebuilder.PurchaseRequestBuilder
import org.json.JSONException
import org.json.JSONObject
import statsstate.SdkState

@Suppress("unused")
object PelririxStats {

    /**
     * Assigned in initialise() before the process check, so it is set even in other processes.
     * onAdClicked(), onAdViewed(), onCustomRevenueOccurred(), setApId() and retention dispatch
     * read it, and they throw UninitializedPropertyAccessException if initialise() was never
     * called.
     */
    lateinit var appContext: Context
    const val TAG = "PelririxStats"

    /**
     * Read only after an isInitialized check in sendFirebaseEvent(); each new registration
     * replaces the previous callback.
     */
    private lateinit var firebaseEventCallback: ((eventName: String, bundle: Bundle) -> Unit)

    /**
     * Volatile because the dispatch methods read it without holding the lock that initialise()
     * holds. Only NOT_INITIALISED blocks them, so events are accepted while waiting for the CDO
     * id.
     */
    @JvmField
    @Volatile
    var sdkState = SdkState.NOT_INITIALISED

    fun isDebug(): Boolean = StatsLogger.isDebugEnabled()

    /**
     * A null context does nothing, and a null flag counts as true.
     */
    fun enableDebugFileWriting(context: Context?, isTrue: Boolean?) {
        if (context != null) {
            enableFileWriting(context, isTrue ?: true)
        }
    }

    /**
     * Needs initialise() first, because the retention dispatch reads appContext. The retention
     * events pass through sendFirebaseEvent(), which also flushes events queued before this call.
     */
    fun listenToFirebaseEvents(callback: ((eventName: String, bundle: Bundle) -> Unit)?) {
        callback ?: throw IllegalArgumentException("Firebase Event Callback is null")

        firebaseEventCallback = callback

        dispatchRetentionEventsIfNeeded()
    }

    /**
     * Filled by sendFirebaseEvent() while no callback is set, and drained in insertion order on
     * the next send once one exists. If no retention event is sent at registration, the queue
     * waits for the next sendFirebaseEvent() call.
     */
    private var earlyFirebaseEventsList: MutableList<Pair<String, Bundle?>> = ArrayList()

    @Synchronized
    fun initialise(context: Context?) {
        context ?: throw IllegalArgumentException("Context is null")

        appContext = context

        if (getProcessName() != getApplicationId(appContext)) {
            logd(message = StatsProcessNameLogMessage)
            return
        }

        // WAITING_FOR_CDO_ID also returns here, so a second call during the wait does not start
        // another fetch.
        if (sdkState != SdkState.NOT_INITIALISED) {
            return
        }

        val prefs: SharedPrefsWrapper = SharedPrefsWrapper(context)

        // With CDO present, wait for its click id before initialising requests
        if (context.isCdoPResent() && !prefs.sharedPreferences.getBoolean("is_cdo_clid_received", false)) {
            logd(message = StatsCdoWaitLogMessage)
            sdkState = SdkState.WAITING_FOR_CDO_ID

            // The fetch runs on the main dispatcher, so the caller returns while sdkState is still
            // WAITING_FOR_CDO_ID.
            CoroutineScope(Dispatchers.Main).launch {
                StatsCdoIdFetchCoroutine(context, prefs)
            }
        }
        else {
            logd(message = StatsInitRequestsLogMessage)
            context.initRequests()
            sdkState = SdkState.INITIALISED
        }
    }

    /**
     * Runs only from sendFirebaseEvent(), under its lock, after the callback is known to be set;
     * clearing afterwards stops events from being sent twice.
     */
    private fun processEarlyFirebaseEvents() {
        if (earlyFirebaseEventsList.isEmpty()) return

        earlyFirebaseEventsList.forEach {
            val bundle = it.second ?: Bundle()
            firebaseEventCallback.invoke(it.first, bundle)

            if (bundle.isEmpty) logd(message = EarlyFirebaseEventLogMessage(it))
            else logd(message = EarlyFirebaseEventLogCoroutine(it, bundle))
        }
        earlyFirebaseEventsList.clear()
    }

    /**
     * For tracking Ad Clicked.
     */
    @Throws(InitException::class)
    fun dispatchAdClickedEvent(adUnit: String?) {
        // Only a null or empty ad unit is logged here; the event is still built and sent.
        if (sdkState == SdkState.NOT_INITIALISED) throw InitException("Please call initialise() before calling dispatchAdClickedEvent()")
        if (adUnit.isNullOrEmpty()) {
            try { throw AdUnitException("Ad unit string cannot be null or empty") } catch (e: AdUnitException) { loge(e, message = AdUnitErrorLogMessage(e)) }
        }
        val event = makeEvent(key = InternalEventKey.AD_CLICKED, mapOf(Pair("adunit", adUnit)))

        // Each call makes a new scope that nothing holds, so the caller never sees when the send
        // finishes or any exception thrown inside it.
        CoroutineScope(Dispatchers.IO).launch {
            AdClickedEventCoroutine(event)
        }
    }

    /**
     * @param adImpressionProvider provider of the ad impression to dispatch.
     */
    fun dispatchAdImpressionEvent(adImpressionProvider: AdImpressionProvider?) {
        adImpressionProvider ?: throw IllegalArgumentException("Ad Impression Provider is null")

        CoroutineScope(Dispatchers.IO).launch {
            AdImpressionEventCoroutine(adImpressionProvider)
        }
    }

    /**
     * For tracking Ad Viewed.
     */
    @Throws(InitException::class)
    fun dispatchAdViewedEvent(adUnit: String?) {
        if (sdkState == SdkState.NOT_INITIALISED) throw InitException("Please call initialise() before calling dispatchAdViewedEvent()")
        if (adUnit.isNullOrEmpty()) {
            try { throw AdUnitException("Ad unit string cannot be null or empty") } catch (e: AdUnitException) { loge(e, message = AdClickedErrorLogMessage(e)) }
        }
        val event = makeEvent(key = InternalEventKey.AD_VIEWED, mapOf(Pair("adunit", adUnit)))

        CoroutineScope(Dispatchers.IO).launch {
            AdViewedEventCoroutine(event)
        }
    }

    /**
     * @param billingProvider provider of the billing event to dispatch.
     */
    fun dispatchBillingEvent(billingProvider: BillingProvider?) {
        billingProvider ?: throw IllegalArgumentException("Billing Provider is null")

        CoroutineScope(Dispatchers.IO).launch {
            BillingEventCoroutine(billingProvider)
        }
    }

    /**
     * Dispatches an internal event with optional parameters.
     */
    fun dispatchEvent(context: Context?, key: InternalEventKey?, parameters: Map<String, Any>? = null, isFirebaseUpdated: Boolean? = true) {
        context ?: throw IllegalArgumentException("Context is null")
        key ?: throw IllegalArgumentException("EventName is null")
        // The checks run in order: a null context or key throws IllegalArgumentException before
        // the state is checked. isFirebaseUpdated is passed on unchanged, even when null.
        if (sdkState == SdkState.NOT_INITIALISED) throw InitException("Please call initialise() before calling dispatchEvent()")

        val event = makeEvent(key, parameters)

        CoroutineScope(Dispatchers.IO).launch {
            DispatchEventCoroutine(context, event, isFirebaseUpdated)
        }
    }

    /**
     * Counts an ad click and sends the matching Firebase events.
     */
    fun onAdClicked() {
        // The base event is always sent, and a milestone is added only on an exact match. For
        // example, a count of 10 sends AdClicked and then AdClicked10, while 11 sends only
        // AdClicked.
        val processedCount = StatsUtils.onAdClicked(appContext)
        val firebaseEvents = mutableListOf<FirebaseKey>()

        firebaseEvents.add(FirebaseKey.AdClicked)

        when (processedCount) {
            5L -> firebaseEvents.add(FirebaseKey.AdClicked5)
            10L -> firebaseEvents.add(FirebaseKey.AdClicked10)
            25L -> firebaseEvents.add(FirebaseKey.AdClicked25)
            50L -> firebaseEvents.add(FirebaseKey.AdClicked50)
        }

        firebaseEvents.forEach { sendFirebaseEvent(it.key) }
    }

    /**
     * Counts an ad view and sends the matching Firebase events.
     */
    fun onAdViewed() {
        // A count of 21 sends AdViewed and then AdViewed21; any count other than 21, 50 or 200
        // sends only AdViewed.
        val processedCount = StatsUtils.onAdViewed(appContext)
        val firebaseEvents = mutableListOf<FirebaseKey>()

        firebaseEvents.add(FirebaseKey.AdViewed)

        when (processedCount) {
            21L -> firebaseEvents.add(FirebaseKey.AdViewed21)
            50L -> firebaseEvents.add(FirebaseKey.AdViewed50)
            200L -> firebaseEvents.add(FirebaseKey.AdViewed200)
        }

        firebaseEvents.forEach { sendFirebaseEvent(it.key) }
    }

    private fun dispatchRetentionEventsIfNeeded() {
        val eventsList = getRelevantRetentionEvents(appContext)

        // Each key is sent with the default empty bundle.
        eventsList.forEach { sendFirebaseEvent(it.key) }
    }

    @Synchronized
    fun sendFirebaseEvent(eventName: String?, bundle: Bundle? = Bundle()) {
        // A null bundle becomes an empty one, and this happens before the name is checked.
        val nonNullBundle = bundle ?: Bundle()
        eventName ?: throw IllegalArgumentException("Event Name is null")

        // Queued events go out before this one, so Firebase sees events in the order they were
        // sent.
        if (::firebaseEventCallback.isInitialized) {
            processEarlyFirebaseEvents()
            firebaseEventCallback.invoke(eventName, nonNullBundle)

            if (nonNullBundle.isEmpty) logd(message = FirebaseEmptyEventLogMessage(eventName))
            else logd(message = FirebaseEventLogCoroutine(eventName, nonNullBundle))
        } else {
            // No callback registered yet: keep the event until one is set
            earlyFirebaseEventsList.add(Pair(eventName, nonNullBundle))
        }
    }

    /**
     * Dispatch any value for your own event.
     * @param value - value of the event
     * @param eventName - name of the event
     * @param currency - three-letter currency code, e.g. "USD"
     */
    @Throws(Exception::class)
    fun dispatchCustomRevenueEvent(eventName: String?, value: Double?, currency: String?) {
        // Checks run in this order and the first failure throws. An invalid name is reported
        // before any currency or value problem. NaN is rejected but infinities are not. The event
        // gets the name and currency in upper case, while the coroutine gets the caller's original
        // strings.
        if (sdkState == SdkState.NOT_INITIALISED) throw InitException("Please call initialise() before calling dispatchEvent()")
        if (eventName.isNullOrBlank()) throw IllegalArgumentException("Event name should not be null or blank")
        if (!eventName.isValidForm()) throw IllegalArgumentException("Event name should contain only uppercase letters (A-Z), digits (0-9), and underscores (_)")
        if (!eventName.isWithin255CharLength()) throw IllegalArgumentException("Event name should not be longer then 256 chars")
        if (currency.isNullOrBlank()) throw IllegalArgumentException("Event currency should is null or blank")
        if (!currency.isThreeLetters()) throw IllegalArgumentException("Event currency should be 3 letters!")
        if (!currency.isValidCurrency()) throw IllegalArgumentException("Unknown currency, please use a valid currency!")
        if (value == null || value.isNaN()) throw IllegalArgumentException("Event value is null or not a number")

        val event = makeCustomRevenueEvent(eventName.uppercase(), value, currency.uppercase())

        CoroutineScope(Dispatchers.IO).launch {
            CustomRevenueCoroutine(event, eventName, value, currency)
        }
    }

    /**
     * Dispatches custom impression event with value, currency iso code and vendor.
     *
     * @param value - value of the impression
     * @param currency - currency iso code in string format
     * @param vendor - optional
     */
    fun dispatchAdImpressionEvent(value: Double?, currency: String?, vendor: String? = "") {
        // Kotlin prefers the overload that needs no default arguments, so a two-argument call
        // resolves to the overload below and this one runs only with an explicit vendor; a null
        // vendor becomes an empty string.
        value ?: throw IllegalArgumentException("Value argument is null")
        currency ?: throw IllegalArgumentException("Currency argument is null")

        dispatchAdImpressionEvent(CustomImpressionProvider(value, currency, vendor = vendor ?: ""))
    }

    /**
     * Dispatches custom impression event with value and currency iso code.
     */
    fun dispatchAdImpressionEvent(value: Double?, currency: String?) {
        value ?: throw IllegalArgumentException("Value argument is null")
        currency ?: throw IllegalArgumentException("Currency argument is null")

        dispatchAdImpressionEvent(CustomImpressionProvider(value, currency))
    }

    /**
     * Dispatches a custom revenue event by name.
     */
    @Throws(Exception::class)
    fun dispatchCustomRevenueEvent(eventName: String?) {
        if (sdkState == SdkState.NOT_INITIALISED) throw InitException("Please call initialise() before calling dispatchEvent()")
        // Null is rejected here, but this overload has no blank check and does not take value or
        // currency.
        eventName ?: throw IllegalArgumentException("EventName is null")
        if (!eventName.isValidForm()) throw IllegalArgumentException("Event name should contain only uppercase letters (A-Z), digits (0-9), and underscores (_)")
        if (!eventName.isWithin255CharLength()) throw IllegalArgumentException("Event name should not be longer then 256 chars")

        val event = makeCustomRevenueEvent(eventName.uppercase())

        CoroutineScope(Dispatchers.IO).launch {
            CustomRevenueEventCoroutine(event, eventName)
        }
    }

    /**
     * Process user's custom event occurred.
     *
     * @param eventName - name of the event
     * @param value - revenue of the event, if any
     * @param currency - three-letter currency code, e.g. "USD"
     */
    fun onCustomRevenueOccurred(eventName: String, value: Double? = 0.0, currency: String? = "") {
        // Milestones are 5, 10, 20 and 50. For example, a count of 20 sends CustomRevenueOccurred
        // and then CustomRevenueOccurred20, and after that the named event.
        val processedCount = StatsUtils.onCustomRevenueOccurred(appContext)
        val firebaseEvents = mutableListOf<FirebaseKey>()

        firebaseEvents.add(FirebaseKey.CustomRevenueOccurred)

        when (processedCount) {
            5L -> firebaseEvents.add(FirebaseKey.CustomRevenueOccurred5)
            10L -> firebaseEvents.add(FirebaseKey.CustomRevenueOccurred10)
            20L -> firebaseEvents.add(FirebaseKey.CustomRevenueOccurred20)
            50L -> firebaseEvents.add(FirebaseKey.CustomRevenueOccurred50)
        }

        firebaseEvents.forEach { sendFirebaseEvent(it.key) }

        // Trigger revenue event
        if (value != null && value != 0.0 && !currency.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putDouble("value", value)
            bundle.putString("currency", currency)

            bundle.putDouble("av_revenue", value)
            bundle.putString("av_currency", currency)

            sendFirebaseEvent(eventName, bundle)
        }
        else {
            sendFirebaseEvent(eventName)
        }
    }

    /**
     * Report purchase.
     *
     * @param originalJson original json purchase.
     */
    @Throws(InitException::class, JSONException::class)
    fun reportPurchase(originalJson: String?) {
        if (sdkState == SdkState.NOT_INITIALISED) throw InitException("Please call initialise() before calling dispatchAdClickedEvent()")
        if (originalJson.isNullOrBlank()) throw IllegalArgumentException("The originalJson should not be null or blank")

        // Malformed JSON throws JSONException here, on the caller's thread, before any coroutine
        // starts.
        val json = JSONObject(originalJson)

        // The initializer fills a fresh builder from the parsed JSON synchronously, so the
        // coroutine gets a fully populated request.
        val init: (PurchaseRequestBuilder) -> Unit = PurchaseJsonInitializer(json)
        val purchase = PurchaseRequestBuilder()
        init.invoke(purchase)

        CoroutineScope(Dispatchers.IO).launch {
            ReportPurchaseCoroutine(purchase)
        }
    }

    fun setApId(id: String?) {
        // Uses the stored appContext, so initialise() must have run first; setAcId() takes its own
        // context and has no such requirement.
        appContext.prefs().saveApId(id)
    }

    fun setAcId(context: Context, id: String?) {
        context.prefs().saveAcId(id)
    }
}
