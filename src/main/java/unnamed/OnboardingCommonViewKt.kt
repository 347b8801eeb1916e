package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity

/**
 * Shows the welcome screen or the onboarding steps, depending on the page held by
 * tutorialViewModel.
 */
@Composable
fun OnboardingCommonView(
    activity: NewOnboardingActivity,
    application: WMApplication,
    tutorialManager: TutorialManager,
    tutorialViewModel: TutorialViewModel,
    onboardingViewModel: OnboardingViewModel,
    waterViewModel: WaterViewModel,
    reminderViewModel: ReminderViewModel,
    cupViewModel: CupViewModel
){
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        // Read here during composition, because the welcome callback runs later and only needs the
        // captured view to pass to jump.
        val view= LocalView.current
        when (tutorialViewModel.getTutorialPageEnum()) {
            TutorialPageEnum.WelcomePage -> {
                WelcomeInitView(application,activity,tutorialManager){
                    tutorialViewModel.jump(view)
                }
            }
            TutorialPageEnum.OnboardingPage -> {
                OnboardingStepInitView(
                    application,
                    activity,
                    onboardingViewModel,
                    waterViewModel,
                    reminderViewModel,
                    cupViewModel)
            }
        }
    }
}
