package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.mutableStateOf

class TutorialViewModel: BaseViewModel() {

    /**
     * Starts on WelcomePage; reads in composition recompose on change.
     */
    val tutorialPageState = mutableStateOf(TutorialPageEnum.WelcomePage)

    fun getTutorialPageEnum(): TutorialPageEnum {
        return tutorialPageState.value
    }

    /**
     * Moves from the welcome screen to the onboarding steps; the click feedback plays first.
     */
    fun jump(view: View) {
        performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, view)
        tutorialPageState.value = TutorialPageEnum.OnboardingPage
    }
}
