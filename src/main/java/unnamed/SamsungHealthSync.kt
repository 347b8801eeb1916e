/*
 * Connects the app to Samsung Health and runs its water-intake sync on a private IO coroutine
 * scope. connect asks for the water permissions, records the connection in AppPreferences and then
 * calls sync. sync refuses while not connected or while another run is going, launches one
 * HealthSyncTask run, and hands isChanges to its callback on the main thread. isChanges is shared
 * state: set from outside through setSamsungHealthChanges and cleared after each report.
 */
package unnamed

import android.app.Activity
import com.ralvotia.waterminder.common.util.WMApplication
import com.samsung.android.sdk.health.data.error.HealthDataException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's Samsung Health sync (WMApplication.shManager), like HealthSyncManager for Health
 * Connect: runs the water-intake sync (HealthSyncTask) on its own IO scope, one at a time, while
 * the settings switch has Samsung Health connected.
 */
class SamsungHealthSync {
    /**
     * Nothing here cancels this scope, so it lives as long as the object.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Guards against overlapping runs; set before launch and cleared in finally, so a failing run
     * still frees the next one.
     */
    var syncRunning = false
    var isChanges = false

    /** Set when a sync brought other apps' changes into the log (SamsungHealthSyncJob). */
    fun setSamsungHealthChanges(isChanges: Boolean) {
        this.isChanges = isChanges
    }

    /**
     * The settings switch's connect: asks Samsung Health for the water permissions (read and
     * write); connected only when all are granted (an empty set counts as granted), and then the
     * log is synced at once. A Samsung Health error answers not connected.
     */
    suspend fun connect(activity: Activity): Boolean {
        val required = HealthDataType.WaterIntake.allPermissionSet
        val granted = try {
            WaterSyncTimeProvider.getHealthDataStore().requestPermissions(required, activity)
        } catch (e: HealthDataException) {
            e.printStackTrace()
            return false
        }
        // A partial grant, e.g. read without write, gives false and leaves the preference
        // untouched.
        val connected = granted.containsAll(required)
        if (connected) {
            AppPreferences.instance.samsungHealthConnected = true
            val app = WMApplication.getInstatnce()
            // The first sync runs right away; its Boolean result is passed on to WaterCupSeeder.
            sync { WaterCupSeeder(1, app).invoke(it) }
        }
        return connected
    }

    /**
     * Reads other apps' changes into the log and writes the unsynced logs to Samsung Health, then
     * gives the callback, on the main thread, whether changes came in. Not connected, or a sync
     * already running, answers false at once.
     */
    fun sync(callback: (Boolean) -> Any?) {
        // In this case the callback runs at once on the caller's thread, not on Main.
        if (!AppPreferences.instance.samsungHealthConnected || syncRunning) {
            callback(false)
            return
        }
        syncRunning = true
        scope.launch {
            try {
                HealthSyncTask(HealthDataType.WaterIntake, WaterSyncTimeProvider.getHealthDataStore()).saveLastSyncTime()
            } catch (e: Exception) {
                // The rows stay unsynced and the sync time stays, so the next sync tries again.
                e.printStackTrace()
            } finally {
                syncRunning = false
            }
            // Captured before the switch to the main thread and cleared afterwards, so each report
            // is delivered once.
            val changed = isChanges
            withContext(Dispatchers.Main) { callback(changed) }
            isChanges = false
        }
    }
}
