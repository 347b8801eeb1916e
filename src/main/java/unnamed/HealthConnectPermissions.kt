package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

object HealthConnectPermissions {
    val writePermission: String = HealthPermission.getWritePermission(HydrationRecord::class)
    val readPermission: String = HealthPermission.getReadPermission(HydrationRecord::class)
    /**
     * The app requests both read and write access for hydration records.
     */
    val permissions: Set<String> = setOf(writePermission, readPermission)

    /** Caffeine goes to Health Connect as nutrition records. */
    val caffeineReadPermission: String = HealthPermission.getReadPermission(NutritionRecord::class)
    val caffeineWritePermission: String = HealthPermission.getWritePermission(NutritionRecord::class)
    val caffeinePermissions: Set<String> = setOf(caffeineWritePermission, caffeineReadPermission)

    /** Caffeine permissions are asked for only while caffeine tracking is on. */
    @JvmStatic
    fun isCaffeineSupported(): Boolean = isCaffeineTrackingEnabled

    /**
     * Whether caffeine tracking is available and turned on.
     */
    @JvmStatic
    val isCaffeineTrackingEnabled: Boolean
        get() {
            return AppPreferences.isFeatureLocked(ProductId.CAFFEINE_TRACKING) && ProfileSettingsRepository.instance.isCaffeineTracked()
        }

    /**
     * Returns true if the given entry is not marked as coming from Health Connect and
     * originated from our app or has no recorded origin.
     */
    @JvmStatic
    fun isOwnHealthConnectEntry(water: Water): Boolean {
        // A null origin is treated as empty, which counts as the app's own entry.
        val origin =
            water.healthConnectDataOrigin ?: ""
        return water.getsource() != AppTitles.HealthConnect.title && (origin.length == 0 || origin == WaterUtils.instance.packageName)
    }

    /**
     * Permissions currently granted to the app, or an empty set when Health Connect
     * is not available or the query fails.
     */
    suspend fun getGrantedPermissions(application: WMApplication): Set<String> {
        // This default makes a throwing getSdkStatus count as unavailable.
        var status = HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
        try {
            status = HealthConnectHost.getSdkStatus(application, "com.google.android.apps.healthdata")
        } catch (e: Exception) {
            // treated as not available
        }
        if (status != HealthConnectClient.SDK_AVAILABLE) {
            return emptySet()
        }
        // A failed query returns an empty set, so callers see nothing as granted.
        return try {
            HealthConnectHost.getOrCreate(application).permissionController.getGrantedPermissions()
        } catch (e: Exception) {
            emptySet()
        }
    }

    /**
     * Required permissions that have not been granted yet, or an empty set when
     * Health Connect is not available.
     */
    suspend fun getMissingPermissions(application: WMApplication): Set<String> {
        var status = HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED
        try {
            status = HealthConnectHost.getSdkStatus(application, "com.google.android.apps.healthdata")
        } catch (e: Exception) {
            // treated as not available
        }
        if (status != HealthConnectClient.SDK_AVAILABLE) {
            return emptySet()
        }
        // Unavailable returns an empty set, meaning nothing is missing. A failed grant query
        // instead reports every permission as missing.
        return permissions - getGrantedPermissions(application)
    }
}
