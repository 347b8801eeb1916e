/*
 * When the health setting is on, checks Health Connect availability and syncs only when the status
 * is 3. Variant 0 syncs caffeine alone. Any other variant runs a hydration write-permission check
 * that is given syncNutrients and a no-op as its two callbacks, and then syncs caffeine.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.AppState

internal class HealthPermissionCoroutine(private val repository: HealthConnectSyncManager, private val water: Water, private val callback: RowOperation<String?, String?>, private val variant: Int) {
    suspend operator fun invoke() {
        val application = repository.appData
        val availabilityStatus = try {
            if (AppState.healthKitEnabled) {
                HealthClientFactory.getAvailabilityStatus(application, "com.google.android.apps.healthdata")
            } else {
                // A disabled setting or any exception from the check maps to 2, which skips all
                // syncing.
                2
            }
        } catch (e: Exception) {
            2
        }

        // Only a status of 3 lets the sync run
        if (availabilityStatus == 3) {
            if (variant == 0) {
                repository.syncCaffeine(water, callback)
                return
            }

            val hasWritePermission = repository.healthConnectClient
            AppModules
                .runPermissionCheck({ repository.syncNutrients(water, callback) }, { }, HealthDataType.HYDRATION, PermissionType.WritePermission, hasWritePermission)
            // Caffeine is synced after the permission check call, whichever callback it picks.
            repository.syncCaffeine(water, callback)
        }
    }
}
