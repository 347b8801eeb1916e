/*
 * Keeps the settings screen's in-app-update and Facebook analytics switches, plus the measured top
 * bar height, in Compose state so the screen recomposes when they change. Each toggle flips its
 * state and then writes through AppPreferences. The analytics toggle also turns Facebook SDK event
 * logging and advertiser ID collection on or off at runtime.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.facebook.FacebookSdk
import com.ralvotia.waterminder.common.util.WMApplication

class UpdateAnalyticsViewModel : BaseViewModel() {


    /**
     * Reads "check_inAppUpdate_enabled" once at construction and defaults to true when the key is
     * unset.
     */
    val inAppUpdateEnabled = mutableStateOf(
        WMApplication.getInstatnce().preferences.getBoolean(
            "check_inAppUpdate_enabled", true
        )
    )

    // Holds the opposite of the stored preference.
    val facebookAnalyticsEnabled = mutableStateOf(
        !WMApplication.getBoolean("isFacebookAnalyticsEnabled", true)
    )


    private val topBarHeightState = mutableIntStateOf(0)

    val topBarHeight: Int
        get() = topBarHeightState.intValue

    /** The measured top bar height in dp, which pads the list below the bar. */
    fun updateTopBarHeight(height: Int) {
        topBarHeightState.intValue = height
    }


    fun toggleInAppUpdate() {
        inAppUpdateEnabled.value = !inAppUpdateEnabled.value
        val enable = inAppUpdateEnabled.value
        AppPreferences.instance.setInAppUpdateEnabled(enable)
    }

    /**
     * checked is the state before the flip. That old value is what gets written to the preference,
     * and it also selects the SDK branch below, so a state of true before the toggle enables SDK
     * logging.
     */
    fun toggleFacebookAnalytics() {
        val checked = facebookAnalyticsEnabled.value
        facebookAnalyticsEnabled.value = !checked
        AppPreferences.instance.setFacebookAnalyticsEnabled(checked)

        // Any exception from the SDK calls is caught here. The state and preference written above
        // stay changed even when the SDK step fails.
        try {
            // On enable, an already initialized SDK just has logging switched back on, and
            // otherwise AppUtils initializes it. On disable, an uninitialized SDK is left
            // untouched.
            if (checked) {
                if (FacebookSdk.isInitialized()) {
                    FacebookSdk.setAutoLogAppEventsEnabled(true)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                } else {
                    AppUtils.initFacebookSdk(WMApplication.getInstatnce())
                }
            } else {
                if (FacebookSdk.isInitialized()) {
                    FacebookSdk.setAutoLogAppEventsEnabled(false)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(false)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
