/*
 * A single shared helper behind the Health Connect permission sheet, tied to the application
 * object. It checks availability and permissions through the availability and permission helpers.
 * Syncing is handed to the application's hcSyncManagerNew.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication

/**
 * What the Health Connect permission sheet needs: whether every permission the app asks for is
 * granted, and a full sync of the water log once it is.
 */
class HealthConnectAppManager private constructor(private val application: WMApplication) {

    /** True when Health Connect is usable and none of the requested permissions is missing. */
    suspend fun hasAllPermissions(): Boolean =
        HealthConnectAvailability.checkProviderAvailability(application) == ProviderAvailability.AVAILABLE &&
            HealthConnectPermissions.getMissingPermissions(application).isEmpty()

    /**
     * Starts a Health Connect sync of all data through the app's sync manager. reverseSyncRequest
     * marks that the sync was asked for right after permissions were granted, so changes it
     * brings are reported.
     */
    fun saveAllDataToHealthConnect(reverseSyncRequest: Boolean) {
        // The changes flag is set before the sync starts, and the sync's callback then records
        // whether anything synced.
        val manager = application.hcSyncManagerNew
        manager.setHealthConnectChanges(reverseSyncRequest)
        manager.checkPermissionsAndSync { synced: Boolean -> manager.setIsChanges(synced) }
    }

    companion object {
        @Volatile
        private var instance: HealthConnectAppManager? = null

        @JvmStatic
        fun getInstance(): HealthConnectAppManager =
            instance ?: synchronized(this) {
                // Double-checked locking: the volatile field makes the instance built inside
                // synchronized visible to other threads. The second null check stops two callers
                // from each building one.
                instance ?: HealthConnectAppManager(WMApplication.getInstatnce()).also { instance = it }
            }
    }
}
