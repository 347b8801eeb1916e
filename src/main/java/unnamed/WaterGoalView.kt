/*
 * Shows the water goal amount and its unit side by side in a tappable row, cross-fading each text
 * when its string changes. The whole row plays a keyframed scale animation whenever
 * uiState.showGoalTextAnimation becomes true. A launched effect keyed on the same flag reports
 * back through viewModel.onGoalTextShown once that animation has had time to finish. Tapping the
 * row gives haptic feedback and calls viewModel.onGoalWeightEditClick.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay

@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun WaterGoalView(uiState: OnboardingGoalUiState, viewModel: OnboardingViewModel, progressState: GoalProgressState, application: WMApplication, view: View) {
    // The unit label is cached per waterUnit, and the goal text per waterUnit plus
    // waterGoalInUseOz, so changes to anything else that getWaterGoalText reads do not refresh
    // what is shown.
    val s = remember(progressState.waterUnit) { ProfileSettingsRepository.getInstance().getUnitLabelFor(progressState.waterUnit.toInt()) }
    val goal = remember(progressState.waterUnit, progressState.waterGoalInUseOz) { viewModel.getWaterGoalText(false) }
    val animatedTextScale by animateFloatAsState(
        targetValue = if (uiState.showGoalTextAnimation) 1f else 0f,
        animationSpec = keyframes {
            // The bounce runs 0 at 0 ms, 1 at 50 ms, 0.8 at 70 ms and back to 1 at 120 ms.
            durationMillis = 120
            0f at 0
            1f at 50 using LinearEasing
            0.8f at 70 using LinearEasing
            1f at 120
        },
        label = "TextScale"
    )
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .graphicsLayer {
                // Scaling in the graphics layer changes only how the row is drawn, not its
                // measured size, so nearby layout does not shift during the bounce.
                scaleX = animatedTextScale
                scaleY = animatedTextScale
            }
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // FLAG_IGNORE_VIEW_SETTING plays the haptic even when the view has haptic feedback
                // disabled; clipping before clickable keeps the ripple inside the rounded corners.
                view.performHapticFeedback(
                    HapticFeedbackConstants.GESTURE_START,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                viewModel.onGoalWeightEditClick()
            }
            .padding(horizontal = 32.dp)
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // alignByBaseline puts the amount and the unit on a shared text baseline even though they
        // use different fonts.
        AnimatedContent(goal, modifier = Modifier
            .wrapContentSize()
            .alignByBaseline(), transitionSpec = { fadeIn() togetherWith fadeOut() }) { amount ->
            GoalAmountText(application, amount)
        }
        HorizontalSpace(3.dp)
        AnimatedContent(s, modifier = Modifier
            .wrapContentSize()
            .alignByBaseline(), transitionSpec = { fadeIn() togetherWith fadeOut() }) { unit ->
            GoalUnitText(application, unit)
        }
    }

    LaunchedEffect(uiState.showGoalTextAnimation) {
        if (uiState.showGoalTextAnimation) {
            // The 140 ms wait outlasts the 120 ms animation; if the flag changes earlier, the
            // effect is cancelled and onGoalTextShown is never called.
            delay(140)
            viewModel.onGoalTextShown(progressState)
        }
    }
}

@Composable
@SuppressLint("UnusedContentLambdaTargetStateParameter")
private fun GoalAmountText(application: WMApplication, amount: String) {
    ComposeTextView(
        s = amount,
        baseFontSize = 50,
        typeface = application.loadFont(R.font.rounded_bold),
        color = colorResource(ColorResources.dark_grey_text),
        textAlign = TextAlign.Center
    )
}

/**
 * The unit uses the same base size as the amount but is semi-bold and in the subheader grey.
 */
@Composable
@SuppressLint("UnusedContentLambdaTargetStateParameter")
private fun GoalUnitText(application: WMApplication, unit: String) {
    ComposeTextView(
        s = unit,
        baseFontSize = 50,
        typeface = application.loadFont(R.font.rounded_semi_bold),
        color = colorResource(ColorResources.dark_grey_subheader),
        textAlign = TextAlign.Center
    )
}
