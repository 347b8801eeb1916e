/*
 * Draws a circular water-intake ring in Compose. WaterRingProgressView sizes the ring from the
 * screen, the layout constraints and the device type, then passes a color and size to
 * WaterIntakeRingContent. That content collects the view model's state and keeps the view model's
 * sweep map in step with the segments still rendered. It builds animated segments through
 * calculateRingSegmentsFromProportions and animatedSegmentAngle. It draws a dashed inner circle
 * and a faint track, then, while showRingProgress is true, either one fill arc or the segments
 * laid end to end.
 */
@file:JvmName("RingProgressViewKt")

package unnamed

import com.ralvotia.waterminder.R

import android.content.res.Configuration
import android.util.TypedValue

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity

import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun WaterRingProgressView(
    application: WMApplication,
    activity: MainActivity,
    viewModel: WaterRingViewModel
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp

    val usedHeight = RingSizeHelper.calculateNonRingHeights(activity)
    // Screen height minus the height reported for the content around the ring. The ring takes 95
    // percent of what remains, so an 800dp screen with 300dp used gives a 475dp ring.
    val availableHeight = screenHeight - usedHeight

    val ringHeight = availableHeight * 95 / 100
    val isTablet = WaterUtils.isTablet(application)

    BoxWithConstraints {
        // Bounded constraints give the smaller side of the box. Unbounded ones fall back to the
        // screen-derived height.
        val effectiveHeight = if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
            min(maxWidth, maxHeight)
        } else {
            ringHeight
        }

        // Landscape uses the constraint size alone. Tablets take the smaller of the two sizes.
        // Portrait phones ignore the constraints.
        val finalHeight = when {
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> effectiveHeight
            isTablet -> min(ringHeight, effectiveHeight)
            else -> ringHeight
        }

        // The rounded dp number is used as the center text size. It is recomputed only when
        // finalHeight changes.
        val heightPx = remember(finalHeight) {
            finalHeight.value.roundToInt()
        }

        // Resolve the theme's primary color
        val typedArray = activity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
        // Only index 0 was requested, and 0 is returned if the attribute is absent. The array is
        // recycled right after this single read.
        val colorPrimary = typedArray.getColor(0, 0)
        typedArray.recycle()

        // Width fills the parent and height is fixed to finalHeight. Padding is 20dp on tablets
        // and 15dp otherwise.
        WaterIntakeRingContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(finalHeight)
                .padding(if (isTablet) 20.dp else 15.dp),
            color = Color.replaceColor("#" + Integer.toHexString(colorPrimary)),
            viewModel = viewModel,
            application = application,
            centerTextSize = heightPx
        )
    }
}


@Composable
private fun WaterIntakeRingContent(
    modifier: Modifier,
    color: Color,
    strokeWidth: Int = 25,
    startAngle: Float = -90f,
    viewModel: WaterRingViewModel,
    application: WMApplication,
    centerTextSize: Int
) {

    val ringUpdateModel = viewModel.ringUpdateModel.collectAsState()
    val segmentList = viewModel.ringProgressList.collectAsState()

    // These collections live on the view model, so they outlast this composable. order sets the
    // draw order, segmentMap holds each id's proportion and color, and sweepMap holds the angle
    // each id starts animating from.
    val renderState = viewModel.ringRenderState
    val sweepMap = renderState.previousSweepMap
    val segmentMap = renderState.renderedSegmentMap
    val order = renderState.renderedSegmentOrder


    // Runs again whenever the segment list changes. An empty list wipes every stored sweep, so
    // segments that appear later animate from 0.
    LaunchedEffect(segmentList.value) {
        if (segmentList.value.isEmpty()) {
            sweepMap.clear()
            return@LaunchedEffect
        }

        // Ids in order that have no entry in segmentMap are dropped.
        val newSegments = order.mapNotNull { id ->

            segmentMap[id]?.let {
                ProportionItem(
                    proportion = it.proportion,
                    color = it.color,
                    id = id,
                    name = it.color.toString()
                )
            }
        }

        // Keep a previous sweep for every segment that is still rendered
        val updatedSweepMap = newSegments.map { it.id to sweepMap[it.id] }.toMap()
            .mapValues { it.value ?: 0f }

        // Clearing first removes sweeps of segments no longer rendered, and new ids enter at 0f.
        // For example, stored {a:90} with a and b rendered becomes {a:90, b:0}.
        sweepMap.clear()
        sweepMap.putAll(updatedSweepMap)
    }

    val progressSegments = calculateRingSegmentsFromProportions(
        order.mapNotNull { id ->
            val previous = segmentMap[id]
            previous?.let {
                ProportionItem(
                    proportion = previous.proportion,
                    color = previous.color,
                    id = id,
                    name = previous.color.toString()
                )
            }
        },
        sweepMap
    )


    // Sum of the target sweeps in degrees. For example, proportions 25 and 50 give 90 + 180 = 270.
    val progressTarget = progressSegments.map { it.sweepAngel }.sum()


    // Fill mode draws a fixed arc, so it gets a constant 0 state instead of the animation.
    val animatedProgress = if (!ringUpdateModel.value.isColorFill) {
        animatedRingValue(progressTarget)
    } else {
        remember { mutableFloatStateOf(0f) }
    }


    // Maps a percentage to degrees, so 40 gives 144. The result is 0 when the indicator is off or
    // its value is not positive.
    val waterIndicatorSweepAngel =
        if (ringUpdateModel.value.isWaterIndicator && ringUpdateModel.value.waterIndicatorValue > 0) {
            (ringUpdateModel.value.waterIndicatorValue / 100f) * 360f
        } else {
            0f
        }

    Box(modifier = modifier) {


        // Composed before the canvases, so the ring layers are drawn over the text.
        RingCenterText(
            centerTextSize,
            application,
            ringUpdateModel.value
        )


        Canvas(modifier = modifier) {
            val radius = size.minDimension / 2
            // The inner circle sits four stroke widths inside the outer radius. With the default
            // stroke of 25, that is 100px in, and the drawn circle is then 10px larger.
            val innerRadius = radius - (strokeWidth * 4).toFloat()

            drawCircle(
                color = Color.Black,
                radius = innerRadius + 10f,
                style = Stroke(width = 6f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)))
            )

            // Background track of the ring
            drawArc(
                color = color.copy(alpha = 0.2f),
                startAngle = startAngle,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = strokeWidth.toFloat(), cap = StrokeCap.Butt)
            )
        }

        // Only the progress layer fades; the track and the dashed circle stay visible.
        AnimatedVisibility(
            visible = viewModel.showRingProgress.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Canvas(modifier = modifier) {
                val currentState = ringUpdateModel.value
                // When the indicator angle exceeds 2 degrees, 2 degrees come off the segment
                // total, so 270 becomes 268.
                val totalSweep =
                    animatedProgress.value - (if (waterIndicatorSweepAngel > 2f) 2f else 0f)

                // With an indicator value of 50, the fill arc spans 180 - 2 = 178 degrees.
                if (currentState.isColorFill) {
                    drawArc(
                        color = color,
                        startAngle = startAngle,
                        sweepAngle = if (currentState.isWaterIndicator && currentState.waterIndicatorValue > 0) {
                            waterIndicatorSweepAngel - 2
                        } else {
                            360f
                        },
                        useCenter = false,
                        style = Stroke(width = strokeWidth.toFloat())
                    )
                } else if (progressTarget > 0f) {
                    // Each segment takes its share of the animated total
                    var accumulated = 0f
                    // Each segment's animated sweep is scaled by totalSweep / progressTarget so
                    // the arcs share the animated total. For example, sweeps of 90 and 180 with a
                    // target of 270 and a total of 135 draw 45 and 90. The progressTarget check
                    // keeps this division off zero, and the first segment is half transparent.
                    progressSegments.forEachIndexed { index, segment ->
                        val sweep = segment.animatedSweepAngel.value / progressTarget * totalSweep
                        drawArc(
                            color = segment.color.copy(alpha = if (index == 0) 0.5f else 1f),
                            startAngle = startAngle + accumulated,
                            sweepAngle = sweep,
                            useCenter = false,
                            style = Stroke(width = strokeWidth.toFloat(), cap = StrokeCap.Butt)
                        )
                        // Moving the start angle forward by each drawn sweep lays the arcs end to
                        // end.
                        accumulated += sweep
                    }
                }
            }
        }
    }



    // Keyed on Unit, so the view model's delayed show action starts once, when this content enters
    // composition.
    LaunchedEffect(Unit) {
        viewModel.delayRingShowAction()
    }
}

@Composable
private fun animatedRingValue(target: Float): State<Float> {
    // A 300 ms linear tween. A new target continues from the current value.
    return animateFloatAsState(
        targetValue = target,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = ""
    )
}

@Composable
private fun animatedSegmentAngle(segmentId: String, from: Float, to: Float): State<Float> {
    // One Animatable per segment id, created at from. Later changes to from are ignored while the
    // id stays the same.
    val animatable = remember(segmentId) { Animatable(from) }
    // Restarts when the target changes and carries over the current velocity, so an interrupted
    // animation keeps moving smoothly.
    LaunchedEffect(segmentId, to) {
        val currentRotation = animatable.value
        val initialVelocity = animatable.velocity
        // Differences of 0.1 degree or less snap instead of animating.
        val shouldAnimate = abs(currentRotation - to) > 0.1f

        if (shouldAnimate) {
            animatable.animateTo(
                targetValue = to,
                initialVelocity = initialVelocity,
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
        } else {
            animatable.snapTo(to)
        }
    }
    return animatable.asState()
}

@Composable
fun calculateRingSegmentsFromProportions(
    ringProgressList: List<ProportionItem>,
    sweepMap: Map<String, Float>
): List<ProgressSegment> {
    // Converts each percentage to degrees, so 25 gives 90. The composable calls inside map have no
    // key(), so each Animatable is tied to its list position and is recreated when the id at that
    // position changes.
    return ringProgressList.map { proportion ->
        val sweep = (proportion.proportion / 100f) * 360f
        val id = proportion.id
        val animatedSweep = animatedSegmentAngle(
            segmentId = id,
            from = sweepMap[proportion.id] ?: 0f,
            to = sweep
        )

        // sweepAngel is the target angle in degrees, and animatedSweepAngel is the value moving
        // toward it.
        ProgressSegment(
            animatedSweepAngel = animatedSweep,
            sweepAngel = sweep,
            color = proportion.color,
            proportion = proportion.proportion
        )
    }
}
