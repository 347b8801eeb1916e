/*
 * Central helper object of the stats SDK. Its state lives in SharedPreferences reached through
 * prefs, which also remembers the application context for the context-free saveString. Events are
 * appended as JSON to a queued_events array under this object's lock. The scheduled stats worker's
 * sendStatsRequest posts that queue with the base request fields and removes only the entries it
 * sent. initRequests records the first start time, from which the retention check counts days, and
 * starts the config and stats workers.
 */
package com.pelririx.android.stats

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.events.StatsEvent
import com.pelririx.android.stats.firebase.FirebaseKey
import com.pelririx.android.stats.host.StatsHost
import com.pelririx.android.stats.logging.StatsLogger
import com.pelririx.android.stats.workers.ConfigDispatchWorker
import com.pelririx.android.stats.workers.StatsDispatchWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import statsprefs.SharedPrefsWrapper
import java.io.File
import java.util.Currency
import java.util.concurrent.TimeUnit

/**
 * The stats SDK's helpers: its preferences, event building and the queue of events that the stats
 * request sends, the config request, counters, checks of custom event names and currencies.
 */
object StatsUtils {

    /**
     * Preference key of the JSON array of queued events, each an object of name, time and
     * parameters.
     */
    private const val EVENT_QUEUE = "queued_events"
    /**
     * Written by initRequests only when absent; getRelevantRetentionEvents counts whole days from
     * it.
     */
    private const val FIRST_START = "first_start_time"

    /** The application context, kept by prefs() for the callbacks that get no context. */
    @Volatile
    private var lastContext: Context? = null

    fun prefs(context: Context): SharedPrefsWrapper {
        // Stored on every call so saveString, which receives no context, can write later; falls
        // back to the given context when it has no application context.
        lastContext = context.applicationContext ?: context
        return SharedPrefsWrapper(context)
    }

    /**
     * Extension form; the JvmName keeps its JVM signature apart from prefs(Context), with which it
     * would otherwise clash.
     */
    @JvmName("prefsOf")
    fun Context.prefs(): SharedPrefsWrapper = prefs(this)

    fun enableFileWriting(context: Context, isTrue: Boolean) {
        StatsLogger.enableFileWriting(context, isTrue)
    }

    fun getApplicationId(context: Context): String = context.packageName

    /**
     * From API 28 the platform call gives the name; earlier, /proc/self/cmdline is read and its
     * trailing NUL characters trimmed.
     */
    fun getProcessName(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
        else File("/proc/self/cmdline").readText().trim(Char(0)).trim()

    /** A CDO (click-id provider) is declared by the app's manifest meta-data pelririx_cdo_authority. */
    fun Context.isCdoPResent(): Boolean = cdoAuthority(this) != null

    /**
     * Null when the manifest has no meta-data bundle or no such key.
     */
    fun cdoAuthority(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData?.getString("pelririx_cdo_authority")

    /** Starts the config request and sends what is queued, each in its own worker. */
    fun Context.initRequests() {
        val first = prefs(this).sharedPreferences
        // Only the first call in the app's data lifetime sets the start time.
        if (!first.contains(FIRST_START)) first.edit().putLong(FIRST_START, System.currentTimeMillis()).apply()
        // KEEP leaves a pending or running config request in place, so repeated calls do not pile
        // up requests.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "pelririx_config", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<ConfigDispatchWorker>().build()
        )
        scheduleStatsRequest(this)
    }

    fun scheduleStatsRequest(context: Context) {
        // APPEND_OR_REPLACE chains a new stats request after an unfinished one, or starts afresh
        // when the chain failed or was cancelled, so newly queued events get a later send.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "pelririx_stats", ExistingWorkPolicy.APPEND_OR_REPLACE, OneTimeWorkRequestBuilder<StatsDispatchWorker>().build()
        )
    }

    /**
     * At least one character, only upper-case ASCII letters, digits and underscores: LEVEL_2
     * passes, level2 fails.
     */
    fun String.isValidForm(): Boolean = matches(Regex("[A-Z0-9_]+"))

    fun String.isWithin255CharLength(): Boolean = length <= 255

    /**
     * isLetter accepts any Unicode letter, not only ASCII.
     */
    fun String.isThreeLetters(): Boolean = length == 3 && all { it.isLetter() }

    /**
     * Upper-cased first, so usd passes as USD; a code the JDK does not know throws and gives
     * false.
     */
    fun String.isValidCurrency(): Boolean =
        try {
            Currency.getInstance(uppercase())
            true
        } catch (e: IllegalArgumentException) {
            false
        }

    /**
     * A null parameter map becomes empty, so every event carries a map.
     */
    fun makeEvent(key: InternalEventKey, parameters: Map<String, Any?>?): StatsEvent =
        StatsEvent(key.key, parameters ?: emptyMap())

    fun makeCustomRevenueEvent(eventName: String, value: Double, currency: String): StatsEvent =
        StatsEvent(eventName, mapOf("value" to value, "currency" to currency))

    /**
     * An event with this name, empty parameters and the current time.
     */
    fun makeCustomRevenueEvent(eventName: String): StatsEvent = StatsEvent(eventName)

    /** Adds the event to the queue that the next stats request sends, and schedules that request. */
    fun queueEvent(context: Context, event: StatsEvent) {
        val prefs = prefs(context).sharedPreferences
        // Read, append and write happen under one lock, so two threads queueing at once cannot
        // drop each other's events; the send path takes the same lock.
        synchronized(this) {
            val queue = JSONArray(prefs.getString(EVENT_QUEUE, "[]"))
            queue.put(JSONObject().put("name", event.name).put("time", event.timestamp)
                .put("parameters", JSONObject(event.parameters.mapValues { it.value ?: JSONObject.NULL })))
            prefs.edit().putString(EVENT_QUEUE, queue.toString()).apply()
        }
        scheduleStatsRequest(context)
    }

    /** Queues a request body (a purchase report) under its own path, sent with the stats request. */
    fun queueRequest(context: Context, path: String, body: JSONObject) {
        // path becomes the event name and the body's keys its parameters, so the request travels
        // in the same queue as other events.
        queueEvent(context, StatsEvent(path, body.keys().asSequence().associateWith { body.opt(it) }))
    }

    /**
     * Fields sent with every request; an id not stored yet goes as JSON null.
     */
    private fun baseRequest(context: Context): JSONObject {
        val prefs = prefs(context).sharedPreferences
        return JSONObject()
            .put("app_id", getApplicationId(context))
            .put("install_referer", prefs.getString("install_referer", null) ?: JSONObject.NULL)
            .put("advertising_id", prefs.getString("advertising_id", null) ?: JSONObject.NULL)
            .put("ap_id", prefs.getString("ap_id", null) ?: JSONObject.NULL)
            .put("ac_id", prefs.getString("ac_id", null) ?: JSONObject.NULL)
    }

    /** Asks the server for the app's config and stores it when one comes back. */
    fun sendConfigRequest(context: Context) {
        // A null config reply returns early and leaves the stored config as it was.
        val config = StatsHost.fetchConfig(baseRequest(context)) ?: return
        prefs(context).sharedPreferences.edit().putString("config", config.toString()).apply()
    }

    /** Sends the queued events; they leave the queue once the server took them. */
    fun sendStatsRequest(context: Context) {
        val prefs = prefs(context).sharedPreferences
        // A snapshot taken under the lock; events queued while the request runs stay in
        // preferences after it.
        val queue = synchronized(this) { JSONArray(prefs.getString(EVENT_QUEUE, "[]")) }
        if (queue.length() == 0) return
        // When the post fails, the queue is left as it was for the next request.
        if (StatsHost.post("stats", baseRequest(context).put("events", queue))) {
            synchronized(this) {
                // Drops the first queue.length() entries, the ones just sent, and keeps those
                // appended meanwhile: 3 sent and 5 present keeps the last 2.
                val now = JSONArray(prefs.getString(EVENT_QUEUE, "[]"))
                val left = JSONArray()
                for (i in queue.length() until now.length()) left.put(now.get(i))
                prefs.edit().putString(EVENT_QUEUE, left.toString()).apply()
            }
        }
    }

    /** Looks up the advertising id off the main thread; callback gets null when there is none. */
    fun getAdvertiserId(context: Context, callback: (String?) -> Unit) {
        // Runs on the IO dispatcher because the lookup blocks; the callback is called on that
        // background thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from the lookup gives null.
            val id = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                null
            }
            callback(id)
        }
    }

    /** Stores a value the callbacks received, in the preferences of the last context seen. */
    fun saveString(key: String, value: String?) {
        // The value is dropped when no prefs call has run yet in this process.
        val context = lastContext ?: return
        // Null or blank values never overwrite a stored one.
        if (!value.isNullOrBlank()) prefs(context).sharedPreferences.edit().putString(key, value).apply()
    }

    private fun increment(context: Context, key: String): Long {
        val prefs = prefs(context).sharedPreferences
        // The lock makes read, add and write one step among callers of this object, so counts are
        // not lost; the first call returns 1.
        synchronized(this) {
            val count = prefs.getLong(key, 0L) + 1
            prefs.edit().putLong(key, count).apply()
            return count
        }
    }

    fun onAdClicked(context: Context): Long = increment(context, "ad_clicked_count")

    fun onAdViewed(context: Context): Long = increment(context, "ad_viewed_count")

    fun onCustomRevenueOccurred(context: Context): Long = increment(context, "custom_revenue_count")

    /** Retention events whose day since the first start has come and that were not sent yet; each is sent once. */
    fun getRelevantRetentionEvents(context: Context): List<FirebaseKey> {
        val prefs = prefs(context).sharedPreferences
        // 0 means no first start was recorded, so no retention event is due.
        val firstStart = prefs.getLong(FIRST_START, 0L)
        if (firstStart == 0L) return emptyList()
        // Whole days rounded down: 47 hours after the first start counts as 1 day, making
        // RetentionDay1 due.
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstStart)
        // Events already returned are skipped through their sent_ flag.
        val due = FirebaseKey.retentionDays.filter { (key, day) -> days >= day && !prefs.getBoolean("sent_" + key.key, false) }
            .map { it.first }
        val editor = prefs.edit()
        // Flags are set before returning, so a later call does not return these events again.
        due.forEach { editor.putBoolean("sent_" + it.key, true) }
        editor.apply()
        return due
    }
}
