package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel

suspend fun toggleCaffeineTracking(viewModel: CaffeineViewModel, onResult: CaffeineResultCallback, activity: PremiumActions) {
    val was = viewModel.caffeineTrackingEnabled
    val next = !was
    // The visible state flips even when there is no profile to persist.
    viewModel.caffeineTrackingState.value = next
    val profile = viewModel.profileModelObj
    if (profile != null) {
        profile.setCaffeineTracking(next)
        ProfileStore.update(viewModel.appData, ProfileModel.UPDATE_IS_CAFFEINE_ENABLED, profile, activity, 16)
    }
    // Turning tracking off ends here, with no permission handling.
    if (was) return

    val app = viewModel.appData
    val permissions = HealthConnectPermissions.requiredPermissions(app)
    // Ask only once, and only when there is something to ask for.
    val needPrompt = !permissions.isEmpty() && !SqlBuilder.getBoolean(WMApplication.instance, "isCaffeineHCPermissionAsked", false)
    if (needPrompt) {
        // The flag is stored before the callback, so later toggles do not prompt again.
        AppPreferences.setCaffeineHCPermissionAsked(true)
    }
    // This is true only when permissions exist and were already asked for earlier.
    viewModel.caffeineTrackingPrompt.value = !(permissions.isEmpty() || needPrompt)
    onResult.invoke(needPrompt)
}
