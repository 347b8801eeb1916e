/*
 * Converts the rounded goal from the chosen unit into ounces and runs completeOnboarding on the IO
 * dispatcher. If that step fails, it clears isCompleting, shows a retry toast and stops. If it
 * succeeds, it logs two Firebase events and, when allowed, a Facebook registration event, then
 * moves on to MainActivity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun finishOnboarding(
    viewModel: OnboardingViewModel,
    activity: NewOnboardingActivity
) {
    val roundedValue = viewModel.roundedGoalValue
    // The goal is turned into a string and parsed together with the unit's raw value, then widened
    // to Double because completeOnboarding takes ounces as a Double.
    val userGoalOz = WaterGoalUpdater.parseAmountToOz(
        viewModel.uiState.value.waterUnit.rawValue,
        roundedValue.toString()
    ).toDouble()
    val sanitizedGoalOz = viewModel.roundedGoalValue
    val goalOz = viewModel.uiState.value.waterGoalInUseOz

    // A thrown exception is handled the same way as a false result, so both paths reach the
    // failure branch below.
    val completed = try {
        withContext(Dispatchers.IO) {
            viewModel.completeOnboarding(userGoalOz)
        }
    } catch (exception: Exception) {
        exception.message
        false
    }

    if (!completed) {
        // isCompleting is reset only on this failure path; on success it stays set while the
        // activity finishes.
        viewModel.isCompleting.set(false)
        val fallbackMessage = activity.getString(StringResourceIds.pleasetryagain)
        activity.showToast(fallbackMessage)
        return
    }

    val onboardingEventName = "onboarding_completed"

    activity.firebaseAnalytics?.logEvent(onboardingEventName, null)

    val signUpCompletedEventName = "sign_up_completed"
    activity.firebaseAnalytics?.logEvent(signUpCompletedEventName, null)

    // A missing preference counts as enabled. Any exception inside is swallowed, so logging
    // problems never stop the move to the main screen.
    if (WMApplication.getBoolean("isFacebookAnalyticsEnabled", true)) {
        try {
            if (FacebookSdk.isInitialized()) {
                val signUpCompletionLogger = AppEventsLogger.newLogger(WMApplication.getInstatnce())
                val registrationMethod = "onboarding"
                val parametersBundle = Bundle().apply {
                    putString("fb_registration_method", registrationMethod)
                }
                signUpCompletionLogger.logEvent(
                    "fb_mobile_complete_registration",
                    parametersBundle
                )
                parametersBundle.keySet().joinToString(
                    prefix = "{",
                    postfix = "}",
                    transform = { key -> "$key=${parametersBundle.get(key)}" }
                )
                signUpCompletionLogger.flush()
            }
        } catch (loggingError: Exception) {
            loggingError.message
        }
    }
    val completionActivity = activity
    // The tutorial is marked finished by completeOnboarding; the app continues in the main screen.
    completionActivity.runOnUiThread {
        completionActivity.startActivity(Intent(completionActivity, MainActivity::class.java))
        completionActivity.finish()
    }
}
