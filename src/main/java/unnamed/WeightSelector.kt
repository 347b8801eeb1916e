/*
 * Draws a horizontal weight ruler that scrolls under a fixed centre guide line. From the state's
 * current value it finds the fractional tick under the centre. It draws only the nearby ticks
 * inside the range, each shifted by its pixel distance from the centre, and makes every whole unit
 * a taller, labelled tick. Drags and flings reach the state through a pointer-input coroutine, and
 * topSection gets the value snapped to 0.2.
 */
package unnamed

import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun WeightSelectorSliderNew(
    modifier: Modifier = Modifier,
    state: WeightSelectorState,
    linesPerStep: Int = 12,
    viewModel: OnboardingViewModel,
    nameInputState: GoalProgressState,
    indicatorColor: Color = colorResource(R.color.dark_grey_text),
    guideLineColor: Color,
    textColor: Color = colorResource(R.color.grey_sub_header),
    topSection: @Composable (Float) -> Unit = {},
    bottomSection: @Composable (Int) -> Unit = {},
    scope: CoroutineScope,
) {
    val lineThickness = 3
    val lineHeight = 120
    val indicatorOverhang = 30
    (state as? WeightSelectorStateImpl)?.HandleCurrentValueChange()
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) { WeightDragHandler(scope, state, linesPerStep) },
            contentAlignment = Alignment.TopCenter
        ) {
            val screenWidth = maxWidth
            val charWidth = screenWidth / linesPerStep
            // Pixel spacing between neighbouring ticks: a 1200 px wide box with 12 lines per step
            // gives 100 px.
            val totalLineWidthPx = constraints.maxWidth / linesPerStep.toFloat()
            val centerYPx = constraints.maxWidth / 2f
            val stepIndicator = state as WeightSelectorStateImpl
            // Each tick stands for 0.2 units of weight
            val centerLine = stepIndicator.currentValue / 0.2f
            val radius = (linesPerStep + 1) / 2
            // The radius, 6 ticks for 12 lines per step, is clamped to the range converted to
            // ticks, and toInt truncates. With centre 376.5 and range 35..200 this gives ticks 370
            // through 382.
            val minVal = max(
                (centerLine - radius).toInt(),
                (stepIndicator.range.start.toFloat() / 0.2f).toInt()
            )
            val maxVal = min(
                (radius + centerLine).toInt(),
                (stepIndicator.range.endInclusive.toFloat() / 0.2f).toInt()
            )

            for (i in minVal..maxVal) {
                // Because centerLine is fractional, the ticks slide smoothly as the value changes:
                // tick 375 at centre 376.5 sits 150 px left.
                val offsetX = (i - centerLine) * totalLineWidthPx
                val normalizedPos = (offsetX / centerYPx).absoluteValue
                val alpha = 1f - normalizedPos * 0f
                // Five 0.2 ticks make one whole unit, so every fifth tick is a step and gets the
                // label i / 5, e.g. tick 375 is 75.
                val isStep = i % 5 == 0
                val weight = i / 5

                Column(
                    modifier = Modifier
                        .width(charWidth)
                        .graphicsLayer(alpha = alpha, translationX = offsetX),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Box(
                        modifier = Modifier
                            .width(lineThickness.dp)
                            .height(lineHeight.dp)
                            .padding(top = if (isStep) 0.dp else lineHeight.dp / 1.9f)
                            .background(if (isStep) indicatorColor else textColor)
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    // Labels (only for every 5th line)
                    if (isStep && weight > 0) {
                        bottomSection(weight)
                    }
                }
            }

            // The guide line stays at the top centre, untranslated, and is 30 dp taller than the
            // ticks, shifted up by that overhang so it rises above them.
            Box(
                modifier = Modifier
                    .width(lineThickness.dp)
                    .height((lineHeight + indicatorOverhang).dp)
                    .offset(y = (-indicatorOverhang).dp)
                    .background(guideLineColor)
            )
        }

        val resting = state as WeightSelectorStateImpl
        // roundToInt throws on NaN, so topSection is skipped until the value is a number.
        if (!resting.currentValue.isNaN()) {
            // This snaps to the nearest 0.2 tick: 75.33 is 376.65 ticks, which rounds to 377 and
            // is passed as about 75.4.
            topSection((resting.currentValue / 0.2f).roundToInt() * 0.2f)
        }
    }
    // Runs on first composition and again whenever the selected weight unit changes.
    LaunchedEffect(nameInputState.selectedWeightUnit) {
        WeightUnitChangeEffect(viewModel)
    }
}

/**
 * Drag and fling handling of the slider: a drag moves the value, the release flings it with a
 * spline decay. Runs until the pointer input is cancelled.
 */
private suspend fun PointerInputScope.WeightDragHandler(
    scope: CoroutineScope,
    state: WeightSelectorState,
    linesPerStep: Int,
) {
    FlingGestureCoroutine(this, state, linesPerStep, splineBasedDecay(this)).invoke(scope)
}

/** Runs after a kg/lbs switch: the slider has taken the new unit, so the change flag is cleared. */
private fun WeightUnitChangeEffect(viewModel: OnboardingViewModel) {
    val state = viewModel.uiState.value
    if (state.isWeightUnitChanged) {
        viewModel.uiState.value = state.copy(isWeightUnitChanged = false)
    }
}

private val Float.absoluteValue: Float
    get() = abs(this)

@Composable
fun rememberWeightSelectorState(
    startValue: Float = 75f, range: ClosedRange<Int> = 35..200
): WeightSelectorState {
    // startValue and range are used only when no saved state exists; later changes to them don't
    // rebuild the state.
    return rememberSaveable(saver = WeightSelectorStateImpl.Companion.saver) {
        WeightSelectorStateImpl(initialValue = startValue, initialRange = range)
    }.apply {
        // Runs once on entering composition, not on each recomposition, and sends the state's own
        // value, restored ones included, through moveTo.
        LaunchedEffect(Unit) { moveTo(currentValue) }
    }
}
