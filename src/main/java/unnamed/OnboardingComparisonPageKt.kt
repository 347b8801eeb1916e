/*
 * Shows one of two onboarding screens, picked from flags on GoalProgressState: a free-trial view,
 * or two comparison cards that animate in. The comparison path measures the available space with
 * BoxWithConstraints and sizes the cards from it. It then sets two saveable visibility flags one
 * after the other, so the first card's animation starts before the second's. Each card gets a
 * horizontal shift and an alpha as a pair from its remember animation helper. These are applied in
 * a graphics layer, so they move and fade the card without changing the Row's layout.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.delay

@Composable
fun OnboardingComparisonPageView(
    application: WMApplication,
    onboardingState: GoalProgressState,
    viewModel: OnboardingViewModel
) {
    // The free-trial flag is checked first, so it wins when both flags are true. When neither flag
    // is set, nothing is drawn.
    when {
        onboardingState.freeTrialAnimationShown -> {
            // Once its animation has played, the free-trial view resets its flag in the state.
            OnboardingFreeTrialView(onFreeTrialClick = {
                viewModel.uiState.value = viewModel.uiState.value.copy(freeTrialAnimationShown = false)
            })
        }
        onboardingState.shownComparisonScreen -> {
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // The BoxWithConstraints receiver is passed on so the helper can read the measured
                // maxWidth and maxHeight.
                renderComparisonContent(onboardingState, application, this)
            }
        }
    }
}

@Composable
private fun renderComparisonContent(
    onboardingState: GoalProgressState,
    application: WMApplication,
    scope: BoxWithConstraintsScope
) {
    val density = LocalDensity.current
    val maxWidth = scope.maxWidth
    val maxHeight = scope.maxHeight

    // Wider screens allow larger cards
    val maxCardWidth = if (maxWidth > 600.dp) 240.dp else 200.dp
    // Width is 48% of the container, capped by the limit above. For example, 400dp gives 192dp,
    // while 800dp gives 384dp capped to 240dp. At exactly 600dp the cap is 200dp, because the
    // comparison is strict.
    val cardWidthDerived by remember(maxWidth, maxCardWidth) {
        derivedStateOf { minOf(maxWidth * 0.48f, maxCardWidth) }
    }
    // The Row is pushed down by 10% of the available height, so 800dp gives 80dp.
    val minSpacingDerived by remember(maxHeight) { derivedStateOf { maxHeight * 0.1f } }

    // Both flags use rememberSaveable, so they survive configuration changes.
    var badCardVisible by rememberSaveable { mutableStateOf(false) }
    var goodCardVisible by rememberSaveable { mutableStateOf(false) }

    // The effect restarts whenever currentSteps changes. The flags copy shownComparisonScreen, so
    // they can also switch back to false. If the key changes during the 300 ms wait, the old run
    // is cancelled before the second flag is set.
    LaunchedEffect(onboardingState.currentSteps) {
        // Reveal the bad card first, then the good one
        badCardVisible = onboardingState.shownComparisonScreen
        delay(300)
        goodCardVisible = onboardingState.shownComparisonScreen
    }

    // Both shifts have the same size but opposite signs. For a 200dp card at density 2, this gives
    // 40px for the first card and -40px for the second.
    val shiftBad = with(density) { (cardWidthDerived * 0.1f).toPx() }
    val shiftGood = -with(density) { (cardWidthDerived * 0.1f).toPx() }
    // The container width in pixels goes to both animation helpers along with each shift.
    val containerWidthPx = with(density) { scope.maxWidth.toPx() }

    val badAnim = rememberBadCardAnimation(badCardVisible, shiftBad, containerWidthPx)
    val goodAnim = rememberGoodCardAnimation(goodCardVisible, shiftGood, containerWidthPx)

    OnboardingStaticLayout(onboardingState, OnboardingStep.ComparisonStep, application) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, minSpacingDerived.roundToPx()) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Bad card
            Box(
                modifier = Modifier
                    .width(cardWidthDerived)
                    .graphicsLayer {
                        // The pair is translationX in pixels, then alpha.
                        this.translationX = badAnim.first
                        this.alpha = badAnim.second
                    }
                    .zIndex(0f),
                contentAlignment = Alignment.TopStart
            ) {
                ComparisonCardView(false, application, cardWidthDerived)
            }

            // Good card
            Box(
                modifier = Modifier
                    .width(cardWidthDerived)
                    .graphicsLayer {
                        // The zIndex of 1 below draws this card over the first one wherever their
                        // translations make them overlap.
                        this.translationX = goodAnim.first
                        this.alpha = goodAnim.second
                    }
                    .zIndex(1f),
                contentAlignment = Alignment.TopStart
            ) {
                ComparisonCardView(true, application, cardWidthDerived)
            }
        }
    }
}
