/*
 * Asks the purchase helper whether a free trial applies, waiting up to 60 seconds, then writes the
 * answer into the onboarding UI state and returns it.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

suspend fun OnboardingViewModel.fetchFreeTrial(): Boolean {
    val hasFreeTrial = try {
        val result = WMApplication.instanceHolder.revenueCatHelper.waitForPurchases(appData, timeoutMillis = 60000)
        result.hasFreeTrial
    } catch (e: Exception) {
        WaterUtils::class
        e.message
        // Any exception from the wait counts as no free trial.
        false
    }
    return fetchFreeTrialFinish(hasFreeTrial)
}

private fun OnboardingViewModel.fetchFreeTrialFinish(hasFreeTrial: Boolean): Boolean  {
    WaterUtils::class
    // copy keeps every other state field and replaces only hasFreeTrial.
    uiState.value = uiState.value.copy(hasFreeTrial = hasFreeTrial)
    return hasFreeTrial
}
