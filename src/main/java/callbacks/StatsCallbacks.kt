/*
 * Provides callbacks that store the advertising id and install referrer in the stats preferences
 * through StatsUtils.saveString, plus log message suppliers for the config and stats dispatch
 * workers. fetchInstallReferrer turns the referrer client's listener into a suspending call. It
 * resumes once with the referrer or null, then disconnects and passes the value to onResult.
 */
package callbacks

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.pelririx.android.stats.StatsUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Stores the advertising id that StatsUtils.getAdvertiserId found. */
object AdvertiserIdCallbacks {
    /**
     * Nothing is stored for a null or blank id, nor before any prefs call has recorded a context.
     */
    val onResult: (String?) -> Unit = { id -> StatsUtils.saveString("advertising_id", id) }
}

/** Fetches the install referrer from the Play Store's referrer service and stores it. */
object InstallRefererCallbacks {
    val onComplete: (String?) -> Unit = { referrer -> StatsUtils.saveString("install_referer", referrer) }

    /** Connects, reads the referrer (null when the service has none or is missing), hands it on, disconnects. */
    suspend fun fetchInstallReferrer(client: InstallReferrerClient, context: Context, onResult: (String?) -> Unit) {
        // Called for its side effect: recording the application context that saveString needs when
        // onResult is onComplete.
        StatsUtils.prefs(context)
        val referrer = suspendCancellableCoroutine<String?> { continuation ->
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    val value = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try { client.installReferrer.installReferrer } catch (e: Exception) { null }
                    } else null
                    // The isActive check stops a second resume, such as a disconnect after setup
                    // already answered, which would otherwise throw.
                    if (continuation.isActive) continuation.resume(value)
                }

                override fun onInstallReferrerServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
        // Disconnects before handing the value on, whatever the response code was.
        client.endConnection()
        onResult(referrer)
    }
}

object ConfigRequestLog : () -> String {
    override fun invoke() = "ConfigDispatchWorker: sending the config request"
}

class ConfigRequestErrorLog(private val exc: Exception) : () -> String {
    override fun invoke() = "ConfigDispatchWorker: config request failed: " + exc.message
}

object StatsRequestLog : () -> String {
    override fun invoke() = "StatsDispatchWorker: sending the stats request"
}

class StatsRequestErrorLog(private val exc: Exception) : () -> String {
    override fun invoke() = "StatsDispatchWorker: stats request failed: " + exc.message
}
