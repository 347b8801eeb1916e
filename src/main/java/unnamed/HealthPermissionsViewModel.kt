/*
 * Tracks whether this app holds the Health Connect read and write permissions for hydration
 * records and, where supported, for caffeine, and keeps them in Compose state for the permissions
 * screen. Construction and refreshPermissions both launch updatePermissionStates, which asks
 * Health Connect for the granted set and rebuilds the state objects. A request goes out through
 * requestPermissions with the set from getRequestPermissions, and its outcome returns through
 * onPermissionsResult. That method turns sync on, marks the result and then triggers a new
 * refresh.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HydrationRecord
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.launch

class HealthPermissionsViewModel :
    BaseViewModel() {

    /**
     * Only the hydration pair; onPermissionsResult needs both of them, and getRequestPermissions
     * adds the caffeine pair on top when it is supported.
     */
    val permissions: Set<String> = setOf(
        HealthPermission.getWritePermission(HydrationRecord::class),
        HealthPermission.getReadPermission(HydrationRecord::class)
    )

    val permissionsGranted = mutableStateOf(false)

    /**
     * Both flags start false until the first refresh replaces this value with the real grants.
     */
    val hydrationPermissions = mutableStateOf(
        PermissionState(
            HealthPermission.getReadPermission(HydrationRecord::class),
            HealthPermission.getWritePermission(HydrationRecord::class),
            false,
            false
        )
    )

    /**
     * Stays null while caffeine is unsupported; getGrantedCount then adds 0 for it.
     */
    val caffeinePermissions = mutableStateOf<PermissionState?>(null)

    /**
     * Seeded once from the stored last Health Connect sync time.
     */
    val lastSyncedAt = mutableLongStateOf(
        AppPreferences.instance.getLastHCSyncTime()
    )
    val permissionsRequested = mutableStateOf(false)

    /**
     * A result contract aimed at the named Health Connect package: it takes a set of permission
     * strings and returns the set that was granted.
     */
    val permissionsLauncher =
        PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")

    val appData = WMApplication.getInstatnce()

    init {
        // Loads the current grants right away, so permissions granted in an earlier session show
        // without a new request.
        viewModelScope.launch {
            updatePermissionStates(this@HealthPermissionsViewModel)
        }
    }

    /**
     * Result of the Health Connect permission request: whether all hydration permissions were
     * granted, then the granted flags reloaded.
     */
    fun onPermissionsResult(grantedPermissions: Set<String>, premiumActions: PremiumActions) {
        // Allowed: sync with Health Connect turns on (as a sync settles an undecided status once the
        // permissions are granted) and the first sync runs, as the header's sync button starts it
        // (permissionsRequested is its running flag).
        if (grantedPermissions.containsAll(permissions)) {
            AppPreferences.instance.setHealthConnectSyncStatus(true)
            ActionDispatcher(1, this, premiumActions).invoke()
        }
        // Caffeine permissions are not required here, so this is true as soon as both hydration
        // permissions are granted.
        permissionsGranted.value = grantedPermissions.containsAll(permissions)
        // Re-reads the grants from Health Connect instead of trusting grantedPermissions, so the
        // caffeine flags update as well.
        refreshPermissions()
    }

    /** Asks Health Connect for the permissions of getRequestPermissions. */
    fun requestPermissions(launcher: ActivityResultLauncher<Set<String>>) {
        launcher.launch(getRequestPermissions())
    }

    fun refreshPermissions() {
        viewModelScope.launch {
            updatePermissionStates(this@HealthPermissionsViewModel)
        }
    }

    fun getGrantedCount(): Int {
        // The sum of both states' grantedCount, where a missing caffeine state counts as 0.
        return hydrationPermissions.value.grantedCount + (caffeinePermissions.value?.grantedCount ?: 0)

    }

    fun getRequestPermissions(): Set<String> {
        return if (HealthConnectPermissions.isCaffeineSupported()) permissions + HealthConnectPermissions.caffeinePermissions else permissions
    }

    private suspend fun updatePermissionStates(viewModel: HealthPermissionsViewModel) {
        val temp = viewModel.hydrationPermissions
        // One query supplies the granted set that all four contains checks below use.
        val granted = HealthConnectPermissions.getGrantedPermissions(viewModel.appData)
        val hydration = viewModel.hydrationPermissions.value
        // Assigns a new PermissionState instead of changing the old one, so Compose sees the new
        // value; the permission strings are kept and only the two flags are recomputed.
        temp.value = PermissionState(
            hydration.readPermission,
            hydration.writePermission,
            granted.contains(viewModel.hydrationPermissions.value.readPermission),
            granted.contains(viewModel.hydrationPermissions.value.writePermission)
        )
        // Rebuilt from the caffeine constants on every refresh, or set back to null when caffeine
        // is not supported.
        viewModel.caffeinePermissions.value = if (
            HealthConnectPermissions.isCaffeineSupported()
        ) {
            PermissionState(
                HealthConnectPermissions.caffeineReadPermission,
                HealthConnectPermissions.caffeineWritePermission,
                granted.contains(
                    HealthConnectPermissions.caffeineReadPermission
                ),
                granted.contains(
                    HealthConnectPermissions.caffeineWritePermission
                )
            )
        } else {
            null
        }
    }
}
