/*
 * A suspend lambda class holding the captured pager, steps, view model and activity; invoke either
 * moves the pager one step on or, when the activity is finishing, only resets the view model's
 * advancing flag. The scope argument is not read.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding pager's step forward that PagerScrollInvoker launches once the view model lets the
 * pager scroll: the page after the current step becomes the current one
 * (OnboardingViewModel.moveToNextStep, which also clears the view model's advancing flag). Nothing
 * moves while the activity is finishing. completion and kind are the constructor slots of the
 * suspend lambda its callers name; kind 0 is the only one they build.
 */
class PagerScrollJob(
    private val pagerState: PagerState,
    private val steps: List<OnboardingStep3>,
    private val viewModel: OnboardingViewModel,
    private val activity: NewOnboardingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // moveToNextStep is skipped on this path, so the flag it would clear is cleared here
        // directly.
        if (activity.isFinishing) {
            viewModel.advancing.set(false)
            return
        }
        viewModel.moveToNextStep(pagerState, steps)
    }
}
