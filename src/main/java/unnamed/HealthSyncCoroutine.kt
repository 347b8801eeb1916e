/*
 * Runs the Health Connect sync for HealthSyncManager. It reads the granted permissions once,
 * imports and exports hydration, exports nutrients and seeds the caffeine token, then reports back
 * to the caller. importFromHealthConnect does the reading for one consumer, falling back from a
 * change read to a full paged read. healthSyncBlock wraps the whole sync as a block that can be
 * launched. On every run that is not cancelled, the manager's running flag is cleared, and its
 * change flag is read, passed to the callback and then reset.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.Date
import kotlin.reflect.KClass

/**
 * The sync HealthSyncManager.checkPermissionsAndSync launches. Hydration is read from and written
 * to Health Connect when its permissions are granted; nutrients are written when nutrient tracking
 * is on and the nutrition permissions are granted (caffeine goes as nutrition records too). The
 * callback gets, on the main thread, whether the sync brought changes into the log.
 */
suspend fun HealthSyncManager.runHealthConnectSync(
    hasHealthPermission: Boolean,
    needsHealthPermission: Boolean,
    nutrientTrackingEnabled: Boolean,
    caffeineTrackingEnabled: Boolean,
    callback: (Boolean) -> Any?,
) {
    // completed stays false after any caught failure, so the last sync time only moves forward
    // after a run that reached its end.
    var completed = false
    try {
        val client = healthConnectClient
        // The granted set is read once and used for both the hydration check and the nutrition
        // check.
        val granted = client.permissionController.getGrantedPermissions()
        val hydrationGranted = granted.containsAll(HealthConnectPermissions.permissions)
        // An undecided status is settled once the permissions were granted in Health Connect
        // itself; a refusal leaves it undecided, so the app can still ask.
        if (needsHealthPermission && hydrationGranted) {
            AppPreferences.instance.setHealthConnectSyncStatus(true)
        }
        // A decided status syncs only while it is GRANTED: DENIED means the user turned sync off.
        val syncTurnedOn = AppPreferences.instance.getHealthPermissionStatus() == PermissionStatus.GRANTED.rawValue
        // Hydration runs only when its permissions are granted, a permission is held or requested,
        // and the status is GRANTED; missing any one of these skips both the import and the
        // export.
        if ((hasHealthPermission || needsHealthPermission) && hydrationGranted && syncTurnedOn) {
            importFromHealthConnect(ConsumerState.HYDRATION, HealthConnectWaterSync, client, appData)
            HealthConnectWaterSync.syncWithHealthConnect(client)
        }
        // The caffeine permission set gates both the nutrient export and the caffeine token.
        val nutritionGranted = granted.containsAll(HealthConnectPermissions.caffeinePermissions)
        if ((nutrientTrackingEnabled || caffeineTrackingEnabled) && nutritionGranted) {
            // Nutrient entries go out as nutrition records; nothing is imported back for them.
            if (nutrientTrackingEnabled) HealthConnectSyncer.syncLocalUpdates(client)
            // The caffeine changes token is kept from here on, so its import reads only changes.
            if (caffeineTrackingEnabled && TokenStore.loadStoredToken(ConsumerState.CAFFEINE).isEmpty()) {
                // Fetched only when no token is stored, so an existing token is never replaced
                // here.
                TokenStore.fetchAndStoreToken(ConsumerState.CAFFEINE, client)
            }
        }
        completed = true
    } catch (e: CancellationException) {
        // A cancelled run clears the running flag and rethrows, so the last sync time, the
        // callback and the change-flag reset are all skipped.
        setSyncRunning(false)
        throw e
    } catch (e: Exception) {
        // A failed sync leaves unsynced rows flagged, so the next sync tries them again.
        e.printStackTrace()
    }
    // Reached after a successful run and after a caught failure alike.
    setSyncRunning(false)
    if (completed) AppPreferences.instance.setLastHCSyncTime(Date().time)
    val changed = isChanges
    // isChanges is read before switching to the main thread, and it is reset only after the
    // callback has returned.
    withContext(Dispatchers.Main) { callback(changed) }
    setIsChanges(false)
}

/**
 * Brings the records other apps changed in Health Connect into the log through syncer. A stored
 * changes token reads only what changed since; without one, or when Health Connect refuses it
 * (tokens run out after 30 days), a new token is taken first and then every record is read.
 */
private suspend fun importFromHealthConnect(
    consumer: ConsumerState,
    syncer: HealthConnectSync,
    client: HealthConnectClient,
    app: WMApplication,
) {
    // The function returns early only when a token exists and syncChanges reports true; a false
    // result falls through to a full read.
    if (TokenStore.loadStoredToken(consumer).isNotEmpty() &&
        ProviderConstants.KIND_ZERO.syncChanges(consumer, client, app, syncer)
    ) return
    // The new token is stored before the full read, so changes made after this point are left for
    // the next change read.
    AppPreferences.putStringWithDate(consumer.tokenKey, client.queryRecordType(consumer))
    @Suppress("UNCHECKED_CAST")
    val recordType = consumer.recordType as KClass<Record>
    // Pages are read until Health Connect returns no page token, and each request takes a fresh
    // Instant.now() as its upper bound.
    var pageToken: String? = null
    do {
        val response = client.readRecords(
            ReadRecordsRequest(recordType, TimeRangeFilter.before(Instant.now()), pageToken = pageToken)
        )
        // The app's own records are in its log already.
        val records = response.records.filter {
            it.metadata.dataOrigin.packageName != WaterUtils.instance.packageName
        }
        if (records.isNotEmpty()) {
            // The change flag is set only for a page that held records from other apps; a page
            // with only the app's own records leaves it as it was.
            app.hcSyncManagerNew.setIsChanges(true)
            // Each page goes to the syncer as soon as it arrives, so a failure partway through
            // leaves the earlier pages already applied.
            syncer.syncWater(app, records, emptyList(), client)
        }
        pageToken = response.pageToken
    } while (pageToken != null)
}

/** runHealthConnectSync as a block that HealthSyncManager's scope can launch (from Java). */
fun healthSyncBlock(
    manager: HealthSyncManager,
    hasHealthPermission: Boolean,
    needsHealthPermission: Boolean,
    nutrientTrackingEnabled: Boolean,
    caffeineTrackingEnabled: Boolean,
    callback: (Boolean) -> Any?,
): suspend CoroutineScope.() -> Unit = {
    manager.runHealthConnectSync(
        hasHealthPermission, needsHealthPermission, nutrientTrackingEnabled, caffeineTrackingEnabled, callback
    )
}
