/*
 * Shows the root onboarding screen as a full-size box aligned to the top start. It picks what to
 * render from the tutorial view model's current page. The welcome page gets a callback that
 * advances the tutorial. The onboarding page receives the remaining view models to drive its
 * steps.
 */
@file:JvmName("OnboardingCommonViewKt")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity

@Composable
fun OnboardingCommonView(
    activity: NewOnboardingActivity,
    application: WMApplication,
    welcomeViewModel: ChatBubbleHolder,
    tutorialViewModel: TutorialViewModel,
    onboardingViewModel: OnboardingViewModel,
    smartReminderViewModel: ReminderSettings,
    otherDrinkViewModel: DrinkGridViewModel,
    successStoryViewModel: StoriesViewModel
){
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        // LocalView can only be read during composition. It is therefore captured here so the
        // later welcome callback can pass it to jump.
        val view= LocalView.current
        // Only these two pages have a view. Any other page value would leave the box empty.
        when (tutorialViewModel.getTutorialPageEnum()) {
            TutorialPageEnum.WelcomePage -> {
                // The trailing lambda is what the welcome view calls to move on. It hands the host
                // view to tutorialViewModel.jump.
                WelcomeInitView(application,activity,welcomeViewModel){
                    tutorialViewModel.jump(view)
                }
            }
            TutorialPageEnum.OnboardingPage -> {
                OnboardingStepInitView(
                    application,
                    activity,
                    onboardingViewModel,
                    smartReminderViewModel,
                    otherDrinkViewModel,
                    successStoryViewModel)
            }
        }
    }
}
