/*
 * Paints a clock-like icon onto a Compose DrawScope: a soft radial glow, a dashed circular track,
 * a marker that travels along the upper half of that track, and a hub at the track's top. Every
 * input is a constructor value read only in invoke, so an instance always draws the same frame,
 * and a different frame needs a new instance with other progress or dashPhase values. The flags
 * isDark, isHighlighted and isPm choose between two layouts. Progress drives a timeline of easing,
 * fades, trail dots and pulses, which applies only when isAnimated is set. Shapes are painted in
 * sequence, so later ones, with the hub last, cover earlier ones.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements the function type (DrawScope) -> Unit, so an instance can be passed anywhere a draw
 * lambda of that type is expected; progress is compared against thresholds between 0 and 1, and
 * dashPhase is taken in dp.
 */
class ClockIconPainter(
    val baseColor: Color,
    val centerColor: Color,
    val ringColor: Color,
    val progress: Float,
    val dashPhase: Float,
    val isDark: Boolean,
    val isHighlighted: Boolean,
    val isPm: Boolean,
    val isAnimated: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope): Unit = drawScope.run {
        val c = center
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(baseColor.copy(alpha = 0.24f), Color.Transparent),
                center = c,
                radius = 100.dp.toPx(),
            ),
            radius = 100.dp.toPx(),
            center = c,
        )
        // The special layout applies in PM mode, or when dark and highlighted together; it changes
        // the track, the hand's range, the trail, the fade timing and the hub glyph.
        val specialHand = (isDark && isHighlighted) || isPm
        val arcRadius = 108.dp.toPx()
        val arcTopLeft = c - Offset(arcRadius, arcRadius)
        val arcSize = Size(arcRadius * 2f, arcRadius * 2f)
        // Angles run clockwise from the positive x axis with y pointing down, so 0 to 180 degrees
        // is the lower half of the ring; this faint half is drawn in every mode.
        drawArc(
            color = baseColor.copy(alpha = 0.18f),
            startAngle = 0f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(
                width = 1.5.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(2.dp.toPx(), 6.dp.toPx()),
                    phase = 0f,
                ),
            ),
        )
        // Special layout: the whole upper half, from 180 to 360 degrees, as one stronger stroke
        // whose dashes shift with dashPhase.
        if (specialHand) {
            drawArc(
                color = baseColor.copy(alpha = 0.65f),
                startAngle = 180f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(
                    width = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(4.dp.toPx(), 8.dp.toPx()),
                        phase = dashPhase.dp.toPx(),
                    ),
                ),
            )
        } else {
            // Otherwise the upper half is split into a bright 78 degree segment from the left end
            // (180 to 258) and a dim one ending at the right (282 to 360), leaving a gap around
            // 270 degrees where the hub sits; 78/180 ≈ 0.433, near the hand's 0.435 cap.
            drawArc(
                color = baseColor.copy(alpha = 0.60f),
                startAngle = 180f,
                sweepAngle = 78f,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(
                    width = 1.5.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(2.dp.toPx(), 6.dp.toPx()),
                        phase = 0f,
                    ),
                ),
            )
            drawArc(
                color = baseColor.copy(alpha = 0.20f),
                startAngle = 282f,
                sweepAngle = 78f,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = Stroke(
                    width = 1.5.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(2.dp.toPx(), 6.dp.toPx()),
                        phase = 0f,
                    ),
                ),
            )
        }
        // Without animation the frame is frozen at 0.46: the special hand then sits at
        // 0.46*180+180 = 262.8 degrees, and the normal hand falls in the 0.44 to 0.54 step-back
        // phase.
        val animationProgress = if (isAnimated) progress else 0.46f
        // Position of the hand along the upper half of the arc (0 = left end, 1 = right end)
        val handProgress = when {
            // Progress maps straight to position, so the special hand sweeps the whole upper half
            // once.
            specialHand -> animationProgress
            // Normal phases: from 0 to 0.40 the hand eases out to 0.435, from 0.40 to 0.44 it
            // holds, from 0.44 to 0.54 it eases back by 0.017, and from 0.54 to 0.90 it eases from
            // 0.418 to 0, then rests; each EaseInOutCubic gets its phase fraction, e.g. progress
            // 0.20 passes 0.20/0.40 = 0.5.
            animationProgress < 0.40f -> EaseInOutCubic(animationProgress / 0.40f) * 0.435f
            animationProgress < 0.44f -> 0.435f
            animationProgress < 0.54f -> 0.435f - EaseInOutCubic((animationProgress - 0.44f) / 0.10f) * 0.017f
            animationProgress < 0.90f -> (1f - EaseInOutCubic((animationProgress - 0.54f) / 0.36f)) * 0.418f
            else -> 0f
        }
        // Position 0..1 becomes 180..360 degrees in radians; e.g. 0.5 gives 270 degrees, cos 0 and
        // sin -1, which is the top of the ring where hubPos lies.
        val handAngle = (handProgress * 180f + 180f) * PI.toFloat() / 180f
        val handPos = c + Offset(
            cos(handAngle) * arcRadius,
            sin(handAngle) * arcRadius,
        )
        val moveAlpha = when {
            !isAnimated -> 1f
            // Special: fades in over the first 0.09 and out over the last 0.09 of progress, e.g.
            // 0.045 gives 0.5. Normal: fades in by 0.06 and out between 0.90 and 0.94, e.g. 0.92
            // gives (0.94-0.92)/0.04 = 0.5, and stays 0 after 0.94.
            specialHand -> (animationProgress / 0.09f).coerceIn(0f, 1f) * ((1f - animationProgress) / 0.09f).coerceIn(0f, 1f)
            else -> (animationProgress / 0.06f).coerceIn(0f, 1f) * ((0.94f - animationProgress) / 0.04f).coerceIn(0f, 1f)
        }
        // PM mode draws no hand or trail.
        if (!isPm) {
            if (isAnimated) {
                // Trail dots follow behind the hand in the direction it is moving
                val reverseTrail = !specialHand && animationProgress >= 0.44f
                repeat(4) { index ->
                    val offset = 0.018f * (index + 1)
                    // Dots sit 0.018, 0.036, 0.054 and 0.072 from the hand, about 3.2 degrees
                    // apart.
                    val trailProgress = if (reverseTrail) handProgress + offset else handProgress - offset
                    // Dots at or past either end of the range are skipped, not clamped; with the
                    // normal cap of 0.435, a first reversed dot at 0.418 + 0.018 = 0.436 is
                    // skipped.
                    if (trailProgress <= 0f || trailProgress >= (if (specialHand) 1f else 0.435f)) return@repeat
                    val trailAlpha = AnimatedContentFilter(index.toFloat(), 0.05f, 0.24f, moveAlpha)
                    // Radii shrink by 0.3 dp per dot: 2, 1.7, 1.4, 1.1 dp.
                    val trailRadius = (2f - index * 0.3f).dp.toPx()
                    val trailAngle = (trailProgress * 180f + 180f) * PI.toFloat() / 180f
                    val trailPos = c + Offset(
                        cos(trailAngle) * arcRadius,
                        sin(trailAngle) * arcRadius,
                    )
                    drawCircle(
                        color = baseColor.copy(alpha = trailAlpha),
                        radius = trailRadius,
                        center = trailPos,
                    )
                }
            }
            drawCircle(
                color = baseColor.copy(alpha = moveAlpha * 0.10f),
                radius = 12.dp.toPx(),
                center = handPos,
            )
            // Half of 10 is 5 and half of 13 is 6.5, so the 10 by 13 dp body is centred on
            // handPos.
            val epX = handPos.x - 5.dp.toPx()
            val epY = handPos.y - 6.5.dp.toPx()
            // Drawn first, 2 dp larger and shifted 1 dp up and left, this rectangle shows as a 1
            // dp border around the body.
            drawRoundRect(
                color = ringColor.copy(alpha = moveAlpha),
                topLeft = Offset(epX - 1.dp.toPx(), epY - 1.dp.toPx()),
                size = Size(12.dp.toPx(), 15.dp.toPx()),
                cornerRadius = CornerRadius(3.dp.toPx()),
            )
            drawRoundRect(
                color = baseColor.copy(alpha = moveAlpha),
                topLeft = Offset(epX, epY),
                size = Size(10.dp.toPx(), 13.dp.toPx()),
                cornerRadius = CornerRadius(2.dp.toPx()),
            )
            // Two white strokes inside the body, 4.5 and 8.5 dp from its top; the second is
            // shorter, ending at 6 dp instead of 7.5 dp.
            repeat(2) { index ->
                val lineColor = Color.White.copy(alpha = moveAlpha)
                val lineY = 4.5f + index * 4f
                drawLine(
                    color = lineColor,
                    start = Offset(epX + 2.5.dp.toPx(), epY + lineY.dp.toPx()),
                    end = Offset(epX + (if (index == 0) 7.5f else 6f).dp.toPx(), epY + lineY.dp.toPx()),
                    strokeWidth = 1.2.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
        // Near the end of the normal cycle a ring expands at the left end of the track, where the
        // hand comes to rest.
        if (!specialHand && isAnimated && animationProgress >= 0.84f) {
            // Over progress 0.84 to 1 the sine makes opacity rise and fall, e.g. 0.92 gives
            // roadAlpha 0.5, opacity 0.25 and radius 26.5 dp.
            val roadAlpha = ((animationProgress - 0.84f) / 0.16f).coerceIn(0f, 1f)
            drawCircle(
                color = baseColor.copy(alpha = sin(roadAlpha * PI.toFloat()) * 0.25f),
                radius = (23f + roadAlpha * 7f).dp.toPx(),
                center = c - Offset(arcRadius, 0f),
                style = Stroke(width = 1.4.dp.toPx()),
            )
        }
        val hubPos = c - Offset(0f, arcRadius)
        val dotColor = if (!specialHand) centerColor else baseColor
        // The pulse spans the hold and step-back phases and peaks at 0.47, where (0.07/0.14)·π =
        // π/2; outside them the glow below is drawn at alpha 0.
        val pulse = if (!specialHand && isAnimated && animationProgress in 0.40f..0.54f) {
            sin((animationProgress - 0.40f) / 0.14f * PI.toFloat())
        } else {
            0f
        }
        drawCircle(
            color = dotColor.copy(alpha = pulse * 0.12f),
            radius = (14f + pulse * 5f).dp.toPx(),
            center = hubPos,
        )
        // The 12 dp disc under the 9.5 dp dot leaves a 2.5 dp ring-coloured border.
        drawCircle(
            color = ringColor,
            radius = 12.dp.toPx(),
            center = hubPos,
        )
        drawCircle(
            color = dotColor,
            radius = 9.5.dp.toPx(),
            center = hubPos,
        )
        // The glyph is two vertical bars in the normal layout, a check mark in PM mode and
        // otherwise an arrow.
        if (!specialHand) {
            for (side in listOf(-1f, 1f)) {
                drawLine(
                    color = Color.White,
                    start = Offset(hubPos.x + side * 2.7.dp.toPx(), hubPos.y - 3.7.dp.toPx()),
                    end = Offset(hubPos.x + side * 2.7.dp.toPx(), hubPos.y + 3.7.dp.toPx()),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        } else if (isPm) {
            // With y pointing down, these points form a check mark: a short stroke down, then a
            // long one up to the right.
            val p = Path().apply {
                moveTo(hubPos.x - 4.dp.toPx(), hubPos.y)
                lineTo(hubPos.x - 1.dp.toPx(), hubPos.y + 3.dp.toPx())
                lineTo(hubPos.x + 4.dp.toPx(), hubPos.y - 3.dp.toPx())
            }
            drawPath(
                path = p,
                color = Color.White,
                style = Stroke(
                    width = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                ),
            )
        } else {
            // A shaft across the hub; the next two strokes meet at its right tip to form the
            // arrowhead.
            drawLine(
                color = Color.White,
                start = hubPos - Offset(4.dp.toPx(), 0f),
                end = hubPos + Offset(4.dp.toPx(), 0f),
                strokeWidth = 1.8.dp.toPx(),
                cap = StrokeCap.Round,
            )
            drawLine(
                color = Color.White,
                start = hubPos + Offset(1.dp.toPx(), -3.dp.toPx()),
                end = hubPos + Offset(4.dp.toPx(), 0f),
                strokeWidth = 1.8.dp.toPx(),
                cap = StrokeCap.Round,
            )
            drawLine(
                color = Color.White,
                start = hubPos + Offset(1.dp.toPx(), 3.dp.toPx()),
                end = hubPos + Offset(4.dp.toPx(), 0f),
                strokeWidth = 1.8.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}
