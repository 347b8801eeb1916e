/*
 * Renders an onboarding call-to-action button whose content swaps between a loading spinner and a
 * one-line text label, depending on showProgress. The button's width is a fraction of the screen
 * width, chosen from the current screen width. The click callback and background colour go to
 * ButtonBox, and both states sit stacked in one centred Box, so the spinner and the label
 * cross-fade in place.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The tag colour is passed to ButtonBox as its start colour, and title falls back to the CONTINUE
 * string resource when the caller gives none.
 */
@Composable
fun OnBoardingButtonView(
    tag: Color,
    title: String = stringResource(StringResourceIds.CONTINUE),
    showProgress: Boolean = false,
    onClickBtn: () -> Unit = {}
) {
    val screenWidth = ScreenMetrics.screenWidthDp()
    // This is keyed on screenWidth, so it is recomputed only when the width changes; for example,
    // 400 dp gives 0.6 and 800 dp gives 0.4.
    val containerWidthFraction = remember(screenWidth) {
        if (screenWidth < 600.dp) 0.6f else 0.4f
    }

    // Remembering the wrapper per onClickBtn hands ButtonBox the same lambda instance across
    // recompositions until the callback itself changes.
    ButtonBox(
        onClick = remember(onClickBtn) { { onClickBtn() } },
        startColor = tag,
        radius = 35
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(containerWidthFraction)
                .padding(vertical = getDpValue(16)),
            contentAlignment = Alignment.Center
        ) {
            // The spinner exits with argument 0 while the label uses 100 for both enter and exit,
            // so the two do not leave with the same timing.
            AnimatedVisibility(
                visible = showProgress,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation(0)
            ) {
                // A 25 dp round-capped spinner in the button text colour, as the app's progress
                // indicator draws it.
                CircularProgressIndicator(
                    modifier = Modifier.size(getDpValue(25)).padding(getDpValue(2)),
                    color = buttonTextColor(),
                    strokeWidth = getDpValue(3),
                    strokeCap = StrokeCap.Round
                )
            }
            AnimatedVisibility(
                visible = !showProgress,
                enter = enterFadeInAnimation(100),
                exit = exitFadeOutAnimation(100)
            ) {
                buttonLabel(title)
            }
        }
    }
}

/**
 * The label is declared on AnimatedVisibilityScope so it can only be called inside the visibility
 * block, and it loads the rounded font through the application instance on every composition.
 */
@Composable
private fun AnimatedVisibilityScope.buttonLabel(title: String) {
    ComposeTextView(
        title,
        maxLines = 1,
        baseFontSize = 19,
        typeface = WMApplication.getInstatnce().loadFont(R.font.rounded_semi_bold),
        color = buttonTextColor(),
        textAlign = TextAlign.Center
    )
}
