/*
 * Displays a progress header built from the current snapshot of mt.homeProgressData. It shows the
 * value and percentage on the left, the remaining amount on the right, and an animated horizontal
 * bar beneath them. The bar and the text colours come from two theme attributes, which are read
 * from the activity once and then reused. Once the layout is placed it sets mt.drawCircle to true.
 * The bar animates the percentage through animateFloatValue and hands the drawing to
 * ProgressLineDrawer.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.util.TypedValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.screen.activity.MainActivity

@Composable
fun HydrateProgressView(activity: MainActivity, mt: HydrateButtonState) {

    // collectAsState with no initial value needs a StateFlow, so the screen shows that flow's
    // current value at once, and every later emission recomposes this view.
    val data = mt.homeProgressData.collectAsState()

    // The lookup runs only on first composition inside remember, so later recompositions reuse the
    // same colour Int instead of reading the theme again.
    val attrPrimary = remember {
        val attrs = activity.obtainStyledAttributes(
            TypedValue().data, intArrayOf(
                R.attr.colorPrimary
            )
        )
        // apply recycles the TypedArray but still returns the colour; if the attribute is
        // unresolved, getColor falls back to 0, which is fully transparent.
        attrs.getColor(0, 0).apply {
            attrs.recycle()
        }
    }


    // This uses the same remembered lookup for the colour of the unfilled track behind the bar.
    val progressEmptyColor = remember {
        val attrs = activity.obtainStyledAttributes(
            TypedValue().data, intArrayOf(
                R.attr.progress_empty_color
            )
        )
        attrs.getColor(0, 0).apply {
            attrs.recycle()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned {
                // This fires on every layout or position change, not just the first, so the flag
                // is set again each time (setting it to the same value changes nothing).
                mt.drawCircle.value = true
            }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            VerticalSpace(10.dp)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // For example, value 1200 with percentage 60 renders as "1200 • 60%".
                ComposeTextView(
                    s = "${data.value.value} \u2022 ${data.value.percentage}%",
                    baseFontSize = 20,
                    typeface = mt.appData.loadFont(R.font.rounded_bold),
                    color = if (AppPreferences.instance.getIsMaterialU()) Color(attrPrimary) else colorResource(
                        ColorResources.dark_grey_text
                    ),
                    textAlign = TextAlign.Start
                )

                // The localized label is joined to remainingValue by a single space.
                ComposeTextView(
                    s = stringResource(StringResourceIds.Remaining_KEY) + " " + data.value.remainingValue,
                    baseFontSize = 15,
                    typeface = mt.appData.loadFont(R.font.rounded_medium),
                    color = if (AppPreferences.instance.getIsMaterialU()) Color(attrPrimary) else colorResource(
                        ColorResources.dark_grey_text
                    ),
                    textAlign = TextAlign.Start
                )

            }

            VerticalSpace(10.dp)

            // The marker position and its visibility come from the same snapshot as the fill
            // percentage, so they update together. The fill is always the theme primary colour,
            // whatever the Material-U preference says.
            ProgressBarView(
                percent = data.value.percentage.toFloat(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 3.dp)
                    .height(13.dp),
                trackColor = Color(progressEmptyColor),
                progressColor = Color(attrPrimary),
                markerPercent = data.value.waterIndicatorValue,
                showMarker = data.value.showMarker
            )

            VerticalSpace(10.dp)
        }

    }
}


@Composable
private fun ProgressBarView(
    percent : Float,
    modifier : Modifier,
    progressColor: Color,
    trackColor : Color,
    markerPercent : Float,
    showMarker : Boolean
) {

    // The State object itself goes to the drawer, so the drawer can read the animated value as it
    // changes. Meanwhile the raw target is passed separately as value. If percent moves from 40 to
    // 70, progress climbs from 40 to 70 over 300 ms while value is already 70.
    val animatedFloat = animateFloatValue(targetValue = percent)

    BoxWithConstraints(
        modifier = modifier, contentAlignment = Alignment.Center, propagateMinConstraints = false
    ) {
        // Only draw once the bar has been given a non-empty size
        val maxWidth = this.maxWidth
        if (maxWidth > 0.dp && this.maxHeight > 0.dp) {
            androidx.compose.foundation.Canvas(
                modifier = modifier,
                onDraw = ProgressLineDrawer(
                    trackColor = trackColor,
                    progress = animatedFloat,
                    value = percent,
                    progressColor = progressColor,
                    showMarker = showMarker,
                    markerPercent = markerPercent
                )
            )
        }
    }
}

/**
 * This is a linear 300 ms tween with no delay. If the target changes mid-animation, the animation
 * continues from the current animated value toward the new target rather than jumping.
 */
@Composable
fun animateFloatValue(targetValue: Float): State<Float> {
    return animateFloatAsState(
        targetValue = targetValue,
        animationSpec =
        tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearEasing
        ),
        label = "Progress Animation"
    )
}
