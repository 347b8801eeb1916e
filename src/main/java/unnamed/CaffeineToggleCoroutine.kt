/*
 * Flips the caffeine-tracking setting on the view model and saves it to the profile when one is
 * loaded. Only when tracking is being switched on does it go further and work out whether Health
 * Connect caffeine permissions are still missing. The system request is offered at most once, and
 * a preference records it before onResult reports it. Turning tracking off returns early without
 * calling onResult.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel

suspend fun toggleCaffeineTracking(viewModel: WaterSettingsViewModel, onResult: (Boolean) -> Unit, activity: PremiumActions) {
    val was = viewModel.caffeineTrackingEnabled
    val next = !was
    viewModel.caffeineTrackingEnabled = next
    val profile = viewModel.profileModelObj
    if (profile != null) {
        profile.setCaffeineTracking(next)
        ProfileStore.updateProfile(viewModel.appData, ProfileModel.UPDATE_IS_CAFFEINE_ENABLED, profile, activity, 16)
    }
    if (was) return

    val app = viewModel.appData
    // Without Health Connect there is nothing to ask for.
    val available = try {
        HealthConnectHost.getSdkStatus(app, "com.google.android.apps.healthdata") == HealthConnectClient.SDK_AVAILABLE
    } catch (e: Exception) {
        false
    }
    // When Health Connect is unavailable the missing set is empty, so neither the request nor the
    // in-screen prompt appears.
    val permissions = if (available) HealthConnectPermissions.caffeinePermissions - HealthConnectPermissions.getGrantedPermissions(app) else emptySet()
    // Ask only once, and only when there is something to ask for.
    val needPrompt = !permissions.isEmpty() && !AppPreferences.getPreferences().getBoolean("isCaffeineHCPermissionAsked", false)
    if (needPrompt) {
        // The flag is stored before onResult runs, so a later enable no longer asks through the
        // system request.
        AppPreferences.instance.setCaffeineHCPermissionAsked(true)
    }
    // The in-screen prompt shows only when permissions are missing and the one-time request was
    // already used: missing permissions with asked=false give needPrompt true and visible false,
    // while a later enable with asked=true gives needPrompt false and visible true.
    viewModel.caffeinePromptVisible = !(permissions.isEmpty() || needPrompt)
    onResult.invoke(needPrompt)
}
