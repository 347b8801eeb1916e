/*
 * Drives the welcome page through a WelcomeAnimationState held in a StateFlow. startWelcome turns
 * the screen, character, title, description and button flags on in a timed coroutine. Separately,
 * onLottieProgress turns on the chat bubble from the animation's progress reports. Every change
 * copies the current state with one flag set, so neither path clears a flag the other has set.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of the onboarding welcome page (WelcomeInitView). The page appears, the character
 * animation scales in, the chat bubble pops up once the animation is 65% through, then the title,
 * the description and the continue button follow one after another.
 */
class ChatBubbleHolder : BaseViewModel() {

    @JvmField
    val welcomeState: MutableStateFlow<WelcomeAnimationState> =
        MutableStateFlow(WelcomeAnimationState(false, false, false, false, false, false))

    /**
     * A read-only view of welcomeState for observers; both always show the same value.
     */
    val uiState: StateFlow<WelcomeAnimationState> = welcomeState.asStateFlow()

    private var started = false

    /**
     * Runs the welcome sequence once per view model, so a recreated page keeps its finished state.
     * With waitDelay the page waits a moment before the character appears.
     */
    fun startWelcome(waitDelay: Boolean) {
        if (started) return
        started = true
        // viewModelScope cancels the sequence when the view model is cleared, leaving the flags at
        // the last step reached.
        viewModelScope.launch {
            update { WelcomeAnimationState(true, it.showLottie, it.showChatBubble, it.animateWelcomeText, it.animateDescText, it.continueButton) }
            // Without the wait, the screen and character flags go on at once, the title at 1000
            // ms, the description at 2000 ms and the button at 3200 ms. waitDelay moves everything
            // after the screen flag 300 ms later.
            if (waitDelay) delay(300)
            update { WelcomeAnimationState(it.showScreen, true, it.showChatBubble, it.animateWelcomeText, it.animateDescText, it.continueButton) }
            // Each step starts once the previous one's 1000 ms animation has finished.
            delay(1000)
            update { WelcomeAnimationState(it.showScreen, it.showLottie, it.showChatBubble, true, it.animateDescText, it.continueButton) }
            delay(1000)
            update { WelcomeAnimationState(it.showScreen, it.showLottie, it.showChatBubble, it.animateWelcomeText, true, it.continueButton) }
            delay(1200)
            update { WelcomeAnimationState(it.showScreen, it.showLottie, it.showChatBubble, it.animateWelcomeText, it.animateDescText, true) }
        }
    }

    /** Shows the chat bubble once the character animation reaches 65% of its progress. */
    fun onLottieProgress(progress: Float) {
        // Once the bubble is shown, further progress reports past 0.65 change nothing.
        if (progress >= 0.65f && !welcomeState.value.showChatBubble) {
            update { WelcomeAnimationState(it.showScreen, it.showLottie, true, it.animateWelcomeText, it.animateDescText, it.continueButton) }
        }
    }

    /**
     * Builds the next state from the current value and writes it back as a whole.
     */
    private inline fun update(change: (WelcomeAnimationState) -> WelcomeAnimationState) {
        welcomeState.value = change(welcomeState.value)
    }
}
