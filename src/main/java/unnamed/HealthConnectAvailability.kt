/*
 * Classifies Health Connect support into the four ProviderAvailability values. The SDK status
 * decides most cases. For statuses other than available or unavailable, the code checks whether
 * the provider package is installed.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient

/** Whether Health Connect can be used on this device, as the permission screens need to know. */
enum class ProviderAvailability {
    AVAILABLE,
    UPDATE_REQUIRED,
    MISSING_OR_OLD,
    NOT_HANDLED
}

object HealthConnectAvailability {
    /**
     * The provider app's package, used both for the SDK status query and for the install check.
     */
    const val PROVIDER_PACKAGE = "com.google.android.apps.healthdata"

    /**
     * AVAILABLE when the SDK reports Health Connect usable; UPDATE_REQUIRED when the provider app
     * is installed but too old; MISSING_OR_OLD when it is not installed (or the check fails);
     * NOT_HANDLED when the device cannot run Health Connect at all.
     */
    @JvmStatic
    fun checkProviderAvailability(context: Context): ProviderAvailability {
        val status = try {
            // Any exception from the status query is reported as MISSING_OR_OLD rather than thrown
            // to the caller.
            HealthConnectHost.getSdkStatus(context, PROVIDER_PACKAGE)
        } catch (e: Exception) {
            return ProviderAvailability.MISSING_OR_OLD
        }
        return when (status) {
            HealthConnectClient.SDK_AVAILABLE -> ProviderAvailability.AVAILABLE
            HealthConnectClient.SDK_UNAVAILABLE -> ProviderAvailability.NOT_HANDLED
            else -> if (isProviderInstalled(context)) ProviderAvailability.UPDATE_REQUIRED else ProviderAvailability.MISSING_OR_OLD
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which gives
     * false. Flags of 0 ask for no extra details.
     */
    private fun isProviderInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(PROVIDER_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
