/*
 * Draws a ring-shaped drink chart in Compose. PieChartView turns each segment's share of the total
 * drink amount into a sweep angle, then stacks the ring canvas, the rotated percentage labels and
 * a centre panel in one box. The view model's selectedPiePos controls two things: which arc's
 * stroke bounces wider, and which segment's details appear in the centre. Taps on the ring go to
 * viewModel.onTap along with the angle list and a position measured from the chart centre.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.launch

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * Draws one arc per segment in list order, so angles must have at least as many entries as drinks
 * because angles[i] is indexed directly. Arcs start at 0 degrees, which is the 3 o'clock position
 * in Compose.
 */
@Composable
private fun PieChartCanvas(
    drinks: List<PieChartSegment>,
    angles: List<Float>,
    viewModel: ChartViewModel,
    size: Dp,
    strokeWidth: Dp,
    onTap: (Offset) -> Unit
) {
    val selected by viewModel.selectedPiePos
    // Keeps one scale animation per segment, starting at 1f (normal stroke width). The animations
    // are rebuilt only when the segment count changes.
    val anims = remember(drinks.size) { List(drinks.size) { Animatable(1f) } }

    // Launches each animation in its own coroutine so all segments animate at once. The selected
    // segment springs to 1.125 and the rest return to 1. A selection index that matches no segment
    // leaves every arc at 1.
    LaunchedEffect(selected, anims.size) {
        anims.indices.forEach { i ->
            launch {
                val target = if (i == selected) 1.125f else 1f
                anims[i].animateTo(target, animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy))
            }
        }
    }

    Canvas(
        modifier = Modifier.size(size).pointerInput(angles, drinks) {
            detectTapGestures { tap ->
                val radius = size.toPx() / 2f
                val distance = (tap - Offset(radius, radius)).getDistance()
                // only taps on the ring select a segment
                if (distance <= radius && distance >= radius - strokeWidth.toPx()) {
                    onTap(tap)
                }
            }
        }
    ) {
        // Each arc starts where the previous one ended, so the segments sit edge to edge around
        // the ring.
        var startAngle = 0f
        drinks.forEachIndexed { i, segment ->
            val sweep = angles[i]
            val stroke = strokeWidth.toPx() * anims[i].value
            // Insetting by half the scaled stroke keeps the arc's outer edge on the canvas bounds,
            // so a selected arc thickens inward. For example, 35dp times 1.125 gives 39.375dp,
            // inset about 19.7dp.
            val inset = stroke / 2f
            drawArc(
                color = segment.color,
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = Size(this.size.width - stroke, this.size.height - stroke),
                style = Stroke(width = stroke)
            )
            startAngle += sweep
        }
    }
}

/**
 * Shows the selected segment's display name, its formatted amount with the unit label, and its
 * percentage, stacked top to bottom.
 */
@Composable
private fun PieChartCenterContent(segment: PieChartSegment, application: WMApplication) {
    val name = remember(segment.name) { OtherDrinkModel.getDrinkNameForDisplay(segment.name, application) }
    // Keyed only on the amount, so the unit label is read again only when the amount changes.
    val amount = remember(segment.drinkAmount) {
        WaterVolumes.formatVolume(segment.drinkAmount) + " " + ProfileSettingsRepository.instance.getUnitLabel()
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedContent(
            targetState = name,
            transitionSpec = { createContentTransform(200) }
        ) { nameValue ->
            ComposeTextView(
                s = nameValue,
                color = colorResource(R.color.dark_grey_text),
                typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                baseFontSize = 15,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE
            )
        }

        AnimatedContent(
            targetState = amount,
            transitionSpec = { createContentTransform(200) }
        ) { amountValue ->
            ComposeTextView(
                s = amountValue,
                color = segment.color,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                baseFontSize = 24,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }

        // Using 0 here makes the new percentage appear at once while the old one fades out over
        // 100ms.
        AnimatedContent(
            targetState = "${segment.percentage}%",
            transitionSpec = { createContentTransform(0) }
        ) { percentage ->
            ComposeTextView(
                s = percentage,
                color = colorResource(R.color.dark_grey_text),
                typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                baseFontSize = 15,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * Fades the new content in over delayDuration milliseconds and fades the old content out over a
 * fixed 100 milliseconds, both linear.
 */
fun createContentTransform(delayDuration: Int): ContentTransform {
    return fadeIn(animationSpec = tween(delayDuration, easing = LinearEasing)).togetherWith(
        fadeOut(
            animationSpec = tween(
                100,
                easing = LinearEasing
            )
        )
    )
}

/**
 * Places a white percentage label on each segment by rotating it to the segment's middle angle. It
 * is then pushed outward from the centre and turned 90 degrees.
 */
@Composable
private fun PieChartLabels(
    drinks: List<PieChartSegment>,
    angles: List<Float>,
    size: Dp,
    application: WMApplication
) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        val center = remember(size) {
            // Half the chart size in dp becomes the outward push. At 250dp, each label moves 125dp
            // along its segment's mid-angle direction.
            val c = size / 2f
            Offset(c.value, c.value)
        }
        var startAngle = 0f
        drinks.forEachIndexed { i, segment ->
            val sweep = angles[i]
            if (segment.percentage > 3) {
                ComposeTextView(
                    s = "${segment.percentage}%",
                    modifier = Modifier.rotate(startAngle + sweep / 2f)
                        .offset(x = center.x.dp, y = 0.dp)
                        .rotate(90f),
                    color = Color.White,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                    baseFontSize = 13,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            startAngle += sweep
        }
    }
}

@Composable
fun PieChartView(
    application: WMApplication,
    viewModel: ChartViewModel,
    size: Dp = 250.dp
) {
    // The ring thickness is 14 percent of the chart size, so 250dp gives a 35dp stroke.
    val strokeWidth = remember(size) { size * 0.14f }
    val drinks = viewModel.pieChartSegmentList.value
    // Recomputed whenever the segment list changes. For amounts 300 and 100, the total is 400,
    // giving 75% → 270 degrees and 25% → 90 degrees. A zero total gives every segment 0 degrees,
    // so no arcs are drawn. Label text uses segment.percentage, not these angles.
    val angles = remember(drinks) {
        val total = drinks.sumOf { it.drinkAmount.toDouble() }.toFloat()
        drinks.map { d ->
            val percentage = if (total > 0f) (d.drinkAmount * 100f / total) else 0f
            percentage * 360f / 100f
        }
    }
    val selectedPiePos by viewModel.selectedPiePos

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            // Keyed on the angles so tap hit-testing always uses the current segment layout.
            // Taps are handed over relative to the chart centre.
            val radiusPx = with(LocalDensity.current) { size.toPx() } / 2f
            val onTap = remember(angles, viewModel, radiusPx) {
                { tap: Offset -> viewModel.onTap(angles, tap - Offset(radiusPx, radiusPx)) }
            }
            // Box stacks its children in call order: the ring is drawn first, the labels over it,
            // and the centre panel last.
            PieChartCanvas(drinks, angles, viewModel, size, strokeWidth, onTap)
            PieChartLabels(drinks, angles, size, application)
            // getOrNull means a negative or out-of-range selection simply shows no centre panel.
            val selected = drinks.getOrNull(selectedPiePos)
            if (selected != null) {
                PieChartCenterContent(selected, application)
            }
        }
    }
}
