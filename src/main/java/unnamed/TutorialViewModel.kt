package unnamed

import androidx.compose.runtime.mutableStateOf

class TutorialViewModel: BaseViewModel() {

    /**
     * Starts on WelcomePage; reads in composition recompose on change.
     */
    val tutorialPageState = mutableStateOf(TutorialPageEnum.WelcomePage)

    fun getTutorialPageEnum(): TutorialPageEnum {
        return tutorialPageState.value
    }
}
