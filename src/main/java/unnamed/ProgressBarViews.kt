/*
 * Draws a pill-shaped horizontal progress bar in Compose. MultiLayeredHorizontalProgressView reads
 * the track colour from the theme, a snapshot of the progress figures from the activity's view
 * model, and the segment list, then hands them to WaveProgressBar. WaveProgressBar runs a
 * lifecycle-bound animation into a float state and measures two text labels. It then passes that
 * state, the segments, pixel sizes and the label layouts to BarChartLabelPainter inside a clipped
 * box whose width is a fraction of the available space. waveHeight and clampedWaveHeight compute a
 * sine-wave height around a baseline from a horizontal position, the animation time and a
 * per-layer phase.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.TypedValue

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

import kotlin.math.sin

@Composable
fun MultiLayeredHorizontalProgressView(
    activity: MainActivity,
    application: WMApplication
) {
    val typedValue = TypedValue()
    // Asks for the single attribute progress_empty_color_multicolor, so it sits at index 0 of the
    // returned array, which is what getColor reads below before the array is recycled.
    val attrs: TypedArray = activity.obtainStyledAttributes(
        typedValue.data, intArrayOf(
            R.attr.progress_empty_color_multicolor
        )
    )

    // When the attribute yields no colour, fully transparent is used.
    val defaultColor = 0x00000000
    val progressFillColorValue = attrs.getColor(0, defaultColor)
    attrs.recycle()


    // The ARGB int is written as a hex string with a leading '#' for Color.replaceColor, and the
    // result becomes the track background of the bar.
    val colorList =
        Color.replaceColor("#" + Integer.toHexString(progressFillColorValue))


    val mainViewModel = activity.mainViewModel
    // The flow's current value is read once at this point. Without a view model, a default
    // ProgressInfo is shown instead.
    val waterWaveModel: ProgressInfo = if (mainViewModel != null) {
        val waterWaveModelFlow = mainViewModel.waterWaveModelObj
        waterWaveModelFlow.value
    } else {
        ProgressInfo()
    }

    val listPrimaryGreyWhitePrimary =
        animateColorListData(
            false,
            activity.mainViewModel,
            true,
            colorResource(R.color.colorPrimary),
            "layered_progress"
        )

    // The same value is the outer box's minimum height and the bar's own height, so the box is
    // always at least as tall as the bar.
    val customHeight = getDpValue(32)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = customHeight),
        contentAlignment = Alignment.Center
    ) {
        WaveProgressBar(
            segments = listPrimaryGreyWhitePrimary,
            progress = waterWaveModel.totalProgress,
            consumptionValue = waterWaveModel.consumptionValue,
            remainingString = waterWaveModel.remainingString,
            height = customHeight,
            color = colorList,
            application = application,
            animate = activity.mainViewModel?.animateWave?.value ?: false
        )
    }

}

@Composable
private fun WaveProgressBar(
    segments: List<ColoredProgressSegment>,
    progress: Int,
    consumptionValue: String,
    remainingString: String,
    modifier: Modifier = Modifier,
    fraction: Float = .90f,
    height: Dp,
    color: Color = Color(0xFFE0EAF4),
    application: WMApplication,
    animate: Boolean
) {
    // Remembered so the animated value survives recomposition. The state object itself, not its
    // current value, is what the painter receives.
    val progressState = remember { mutableFloatStateOf(0f) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and animate: a change to either one cancels the running effect
    // and starts a new one with the current values.
    LaunchedEffect(lifecycleOwner, animate) {
        ProgressAnimationEffect(lifecycleOwner, animate, progressState)
    }

    val textMeasurer = rememberTextMeasurer()
    val density: Density = LocalDensity.current

    // For example, consumptionValue "1200 ml" and progress 60 give "1200 ml • 60%".
    val progressText = "$consumptionValue \u2022 $progress%"
    val remainingText =
        stringResource(R.string.Remaining_KEY) + " " + remainingString
    val progressTextSize = 16.nonScaledSp
    val remainingTextSize = 14.nonScaledSp
    val mediumColorRemaining = colorResource(id = R.color.dark_grey_text)



    val roundedBoldTypeface: Typeface =
        application.loadFont(R.font.rounded_bold)
    val roundedBold: FontFamily = FontFamily(roundedBoldTypeface)
    // Measured during composition so the painter gets finished layouts: the bold progress text
    // becomes the end label and the regular remaining text becomes the start label.
    val progressLayout = textMeasurer.measure(
        progressText,
        TextStyle(
            fontSize = progressTextSize,
            fontFamily = roundedBold
        )
    )

    val roundedRegularTypeface: Typeface =
        application.loadFont(R.font.rounded_regular)
    val roundedRegular: FontFamily = FontFamily(roundedRegularTypeface)
    val remainingLayout = textMeasurer.measure(
        remainingText,
        TextStyle(
            fontSize = remainingTextSize,
            fontFamily = roundedRegular
        )
    )



    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // For example, a maxWidth of 400dp with the default fraction 0.9 gives 360dp, centred in
        // the available width.
        val containerWidth = maxWidth * fraction

        // Canvas drawing works in pixels, so widths and heights are converted with the current
        // density. At density 2.0, 360dp becomes 720px.
        val totalWidthPx = with(density) { containerWidth.toPx() }
        val heightPx = with(density) { height.toPx() }
        val mediumGapWidthPx = with(density) { getDpValue(16).toPx() }

        // The clip comes before the background, so both the fill and the Canvas content are cut to
        // the rounded ends of CircleShape.
        Box(
            modifier = Modifier
                .width(containerWidth)
                .height(height)
                .clip(CircleShape)
                .background(color),
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(modifier = Modifier.matchParentSize()) {
                // The painter is built inside the draw lambda and applied straight away to this
                // DrawScope.
                BarChartLabelPainter(
                    progressState = progressState,
                    bars = segments,
                    startPadding = mediumGapWidthPx,
                    totalWidth = totalWidthPx,
                    endLabel = progressLayout,
                    height = heightPx,
                    startLabel = remainingLayout,
                    labelColor = mediumColorRemaining
                ).invoke(this)
            }
        }
    }
}

/**
 * Adds a sine wave of amplitude 5 to baseline, so the result stays within baseline ± 5. Every 20
 * units of animationProgress shift the phase by one radian, and x is used directly in radians. For
 * example, with x, layerPhase and animationProgress all 0 the result is exactly baseline.
 */
fun waveHeight(x: Float, baseline: Float, animationProgress: Float, layerPhase: Float): Float {
    return sin(animationProgress / 20f + (x + layerPhase)) * 5f + baseline
}

// Only one bound is applied: when maxHeight is given, minHeight is ignored.
fun clampedWaveHeight(x: Float, baseline: Float, animationProgress: Float, layerPhase: Float,
    maxHeight: Float?, minHeight: Float?): Float {
    // The same wave as waveHeight, computed before any bound is applied.
    val h = sin(animationProgress / 20f + (x + layerPhase)) * 5f + baseline
    // When both bounds are null, the raw wave height is returned unchanged.
    return when {
        maxHeight != null -> if (h < maxHeight) maxHeight else h
        minHeight != null && h > minHeight -> minHeight
        else -> h
    }
}
