/*
 * Draws two pieces of the onboarding goal page. GoalTitleView shows only the goal step's title,
 * centred and bold, in the compact layout, and the full title view otherwise.
 * CalculateGoalProgressView collects the view model's calculateUiState. It switches from an
 * endless spinner to a full ring with the goal text when showGoalTextAnimation turns on.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The goal page's title (WaterGoalComposable): the step's title and description, or only the title
 * in the compact layout.
 */
@Composable
fun GoalTitleView(isCompact: Boolean, application: WMApplication) {
    if (isCompact) {
        // A maxLines of Integer.MAX_VALUE lets a long title wrap instead of being cut off.
        ComposeTextView(
            s = OnboardingStep.CalculateGoalStep.title,
            maxLines = Integer.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.dark_grey_text),
            typeface = application.loadFont(R.font.rounded_bold),
            baseFontSize = 20
        )
    } else {
        OnboardingTitleView(application, OnboardingStep.CalculateGoalStep)
    }
}

/**
 * The compact goal page's progress: a ring in the page's colour that turns while the goal is being
 * worked out, then the goal with its unit in its middle once the goal text is shown.
 */
@Composable
fun CalculateGoalProgressView(progressColor: Color, viewModel: OnboardingViewModel) {
    // collectAsState recomposes this view whenever calculateUiState emits a new state.
    val goalState by viewModel.calculateUiState.collectAsState()
    Box(modifier = Modifier.size(160.dp), contentAlignment = Alignment.Center) {
        if (goalState.showGoalTextAnimation) {
            // A fixed progress of 1 draws a closed ring at the spinner's 160 dp, so the switch
            // does not move the layout.
            CircularProgressIndicator(progress = { 1f }, modifier = Modifier.size(160.dp), color = progressColor)
            ComposeTextView(
                s = viewModel.getWaterGoalText(true),
                textAlign = TextAlign.Center,
                color = progressColor,
                typeface = viewModel.appData.loadFont(R.font.rounded_bold),
                baseFontSize = 28
            )
        } else {
            // With no progress given, the indicator spins indefinitely.
            CircularProgressIndicator(modifier = Modifier.size(160.dp), color = progressColor)
        }
    }
}
