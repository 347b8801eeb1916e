package unnamed

import android.os.Bundle
import com.ralvotia.waterminder.common.util.AppUtil
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Completes onboarding off the main thread. On failure it resets isCompleting and shows a retry
 * toast. On success it logs analytics events and opens the home screen.
 */
suspend fun finishOnboarding(
    viewModel: OnboardingViewModel,
    activity: NewOnboardingActivity
) {
    val roundedValue = viewModel.roundedGoalValue
    // The rounded goal is converted from the selected water unit into ounces, and this value is
    // what completeOnboarding receives.
    val userGoalOz = WaterUnitConverter.parseAmountToOz(
        units = viewModel.uiState.value.waterUnit.toInt(),
        amount = roundedValue.toString()
    )
    val sanitizedGoalOz = viewModel.roundedGoalValue
    val goalOz = viewModel.uiState.value.waterGoalInUseOz

    // An exception from completeOnboarding is treated the same as a false result.
    val completed = try {
        withContext(Dispatchers.IO) {
            viewModel.completeOnboarding(userGoalOz)
        }
    } catch (exception: Exception) {
        exception.message
        false
    }

    if (!completed) {
        // Clearing isCompleting lets the user try completing again.
        viewModel.isCompleting.set(false)
        val fallbackMessage = activity.getString(StringRes.pleasetryagain)
        activity.showToast(fallbackMessage)
        return
    }

    val onboardingEventName = "onboarding_completed"
    AppUtil.instance
    "OnboardingEvent: $onboardingEventName"

    activity.firebaseAnalytics?.logEvent(onboardingEventName, null)

    val signUpCompletedEventName = "sign_up_completed"
    activity.firebaseAnalytics?.logEvent(signUpCompletedEventName, null)

    val wmApplication = WMApplication.Companion
    // Logging stays enabled when this preference has never been stored, because the default is
    // true.
    if (wmApplication.getBooleanPreference("isFacebookAnalyticsEnabled", true)) {
        // Logging errors are caught here, so navigation to the home screen still happens.
        try {
            if (AppContextProvider.sdkInitialized.get()) {
                val instance = NutrientCalculator.eventsLogger
                // The logger is created at most once and cached in NutrientCalculator.eventsLogger
                // for later calls.
                val signUpCompletionLogger = if (instance != null) instance else {
                    val instanceHolderValue = wmApplication.instatnce!!
                    val createdLogger = AnalyticsEventLogger(instanceHolderValue)
                    NutrientCalculator.eventsLogger = createdLogger
                    createdLogger
                }
                val registrationMethod = "onboarding"
                val parametersBundle = Bundle().apply {
                    putString("fb_registration_method", registrationMethod)
                }
                signUpCompletionLogger.loggerImpl.logEvent(
                    parametersBundle,
                    "fb_mobile_complete_registration"
                )
                parametersBundle.keySet().joinToString(
                    prefix = "{",
                    postfix = "}",
                    transform = { key -> "$key=${parametersBundle.get(key)}" }
                )
                signUpCompletionLogger.loggerImpl.flush()
            }
        } catch (loggingError: Exception) {
            loggingError.message
        }
    }
    val completionActivity = activity
    val appData = viewModel.appData
    RangeChecks.runOnActivity({ completionActivity.openHomeScreen(appData) }, completionActivity)
}
