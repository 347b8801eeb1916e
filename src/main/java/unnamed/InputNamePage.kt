/*
 * Shows the name entered so far, or a placeholder prompt while it is empty, centred inside the
 * shared onboarding layout for the name step. The name from progress sets both the text and its
 * colour, so each change to the name recomposes this view. Tapping the text gives a haptic tick
 * and then calls the view model.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun InputNamePageView(
    application: WMApplication,
    viewModel: OnboardingViewModel,
    progress: GoalProgressState,
) {
    val name = progress.name
    val view = LocalView.current

    // The colour blends linearly over 200 ms each time the name switches between empty and
    // non-empty; typing the first character fades it from grayish to dark grey, and deleting the
    // last fades it back.
    val textColor by animateColorAsState(
        targetValue = colorResource(
            if (name.isEmpty()) ColorResources.grayish else ColorResources.dark_grey_text
        ),
        animationSpec = tween(durationMillis = 200, easing = LinearEasing)
    )

    OnboardingStaticLayout(
        progress = progress,
        content = OnboardingStep.InputNameStep,
        application = application
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The placeholder is used only for an empty name, so the animation's target changes
            // with every edit, not just when the name is first entered.
            val text = name.ifEmpty { stringResource(StringResourceIds.str_enter_your_name) }

            // Each new text replaces the shown one through the shared content transform.
            AnimatedContent(
                targetState = text,
                transitionSpec = { TransitionSpecs.contentTransform(16) }
            ) { displayedText ->

                ComposeTextView(
                    s = displayedText,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(onClick = remember(view, viewModel) {
                            {
                                // Remembering the lambda on view and viewModel keeps one callback
                                // across name changes. Because clip and clickable come before
                                // padding, the whole padded rounded area reacts to taps.
                                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                viewModel.onNameClick()
                            }
                        })

                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    maxLines = Int.MAX_VALUE,
                    typeface = application.loadFont(R.font.rounded_semi_bold),
                    baseFontSize = 38,
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
