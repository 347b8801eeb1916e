/*
 * Shows a formatted number as a row of glyphs in which each digit slides vertically when it
 * changes, while commas and periods are drawn without animation. The numeric value only sets the
 * slide direction. It is compared during composition with the value kept from the previous change,
 * and an effect then stores the new value. The text supplies the glyphs, so both inputs should
 * describe the same number.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun NumericAnimatedTextViewNew(
    targetText: String,
    targetNumber: Float,
    modifier: Modifier = Modifier,
    application: WMApplication
) {
    // Starts at the first value given, so the first composition is never counted as an increment.
    val currentNumber = remember { mutableFloatStateOf(targetNumber) }
    // Read before the effect below runs, so it compares the new value with the previous one. For
    // example, 250 to 300 gives true, and 300 to 300 gives false, which takes the shrinking path.
    val isIncrement = targetNumber > currentNumber.floatValue
    LaunchedEffect(targetNumber) {
        // Keep the latest value so the next change knows its direction
        currentNumber.floatValue = targetNumber
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each character position keeps its own slot across recompositions, so only positions
        // whose character changed play an animation.
        targetText.forEach { char ->

            if (char != ',' && char != '.') {

                // Digits slide in from below when the value grows, from above when it shrinks
                val transition: AnimatedContentTransitionScope<Char>.() -> ContentTransform =
                    remember(isIncrement) {
                        {
                            // When the value grows, the new digit starts one full height below and
                            // the old digit leaves one height upward.
                            if (isIncrement) {
                                slideInVertically { height -> height } togetherWith
                                    slideOutVertically { height -> -height }
                            } else {
                                // When the value shrinks, the new digit enters from above and the
                                // old digit leaves downward.
                                slideInVertically { height -> -height } togetherWith
                                    slideOutVertically { height -> height }
                            }
                        }
                    }

                // The transition is remembered per direction, so this lambda is rebuilt only when
                // the direction flips.
                AnimatedContent(
                    targetState = char,
                    transitionSpec = transition,
                    label = "AnimatedDigit"
                ) { targetDigit ->

                    ComposeTextView(
                        s = targetDigit.toString(),
                        modifier = Modifier.wrapContentSize(),
                        baseFontSize = 38,
                        typeface = application.loadFont(R.font.rounded_semi_bold),
                        color = colorResource(R.color.dark_grey_text),
                        textAlign = TextAlign.Center,
                    )
                }

            } else {
                // Separators use the same font, size and colour as digits so they line up, but
                // they are swapped without animation.
                ComposeTextView(
                    s = char.toString(),
                    modifier = Modifier.wrapContentSize(),
                    baseFontSize = 38,
                    typeface = application.loadFont(R.font.rounded_semi_bold),
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
