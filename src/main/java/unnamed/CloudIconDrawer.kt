package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale

/**
 * Draws a cloud icon laid out on a 36×36 grid and scaled to the canvas size.
 * - If [showCheck] is set, a checkmark is drawn inside the cloud.
 * - Else if [showDrops] is set, a small card with two white lines rises inside the
 *   cloud as [progress] advances, with a widening ring near the end of the cycle
 *   while [isActive].
 * - Otherwise a faint bar is drawn inside the cloud.
 */
private class CloudIconDrawer(
    private val isActive: Boolean,
    private val progress: Float,
    private val tint: Color,
    private val showCheck: Boolean,
    private val showDrops: Boolean,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val t = tint
        // The path coordinates use a 36-unit grid, so a 72×72 canvas gives sx = sy = 2; a
        // non-square canvas stretches the icon.
        val sx = scope.size.width / 36f
        val sy = scope.size.height / 36f

        with(scope) {
            scale(sx, sy, Offset.Zero) {
                // While inactive, cyc stays at 0.38: phase ≈ 0.53, eased ≈ 0.54, the card rests at
                // top ≈ 18.5 and no ring shows.
                val cyc = if (isActive) progress else 0.38f
                // The card stops rising once cyc reaches 0.72.
                val phase = (cyc / 0.72f).coerceIn(0f, 1f)
                // smoothstep of the phase: how far the card has risen (0..1)
                val eased = (3f - 2f * phase) * (phase * phase)
                // ring progress over the last 38% of the cycle (0..1)
                val squeeze = ((cyc - 0.62f) / 0.38f).coerceIn(0f, 1f)

                // ── Cloud body ────────────────────────────────────────────────────
                val cloud = Path().apply {
                    moveTo(10f, 24f)
                    cubicTo(1f, 24f,  1f, 14f,  8f, 13f)
                    cubicTo(8f,  3f, 23f,  2f, 26f, 12f)
                    cubicTo(34f, 11f, 36f, 24f, 27f, 24f)
                    lineTo(10f, 24f)
                    close()
                }
                // The gradient's start and end Y values are in grid units, because they sit inside
                // the scale block.
                drawPath(
                    path = cloud,
                    brush = Brush.verticalGradient(
                        listOf(t.copy(0.05f), t.copy(0.22f)), startY = 5f, endY = 24f
                    ),
                )
                // The outline leaves the bottom edge between x = 11 and x = 25 unstroked, while
                // the filled body above is closed.
                drawPath(
                    path = Path().apply {
                        moveTo(11f, 24f); lineTo(10f, 24f); cubicTo(1f, 24f,  1f, 14f,  8f, 13f)
                        cubicTo(8f,  3f, 23f,  2f, 26f, 12f); cubicTo(34f, 11f, 36f, 24f, 27f, 24f)
                        lineTo(25f, 24f)
                    },
                    color = t,
                    style = Stroke(width = 1.9f, cap = StrokeCap.Round),
                )

                if (showCheck) {
                    drawPath(
                        path = Path().apply {
                            moveTo(13f, 16f); lineTo(17f, 20f); lineTo(24f, 13f)
                        },
                        color = t,
                        style = Stroke(width = 2.3f, cap = StrokeCap.Round),
                    )
                } else if (showDrops) {
                    // ── Card rising inside the cloud ──────────────────────────────
                    // Fades in over the first 12% of the cycle and out between 55% and 75%
                    val ink = if (isActive)
                        (cyc / 0.12f).coerceIn(0f, 1f) * (1f - ((cyc - 0.55f) / 0.20f).coerceIn(0f, 1f))
                    else 1f

                    val d = ink * (if (showDrops) 1f else 0.85f)
                    // Moves from y = 25 at eased 0 to y = 13 at eased 1, so the card's bottom goes
                    // from 35 to 23.
                    val top = 25f - eased * 12f
                    drawRoundRect(
                        color = t.copy(alpha = d),
                        topLeft = androidx.compose.ui.geometry.Offset(14f, top),
                        size = androidx.compose.ui.geometry.Size(8f, 10f),
                        cornerRadius = CornerRadius(2f),
                    )
                    drawLine(Color.White.copy(alpha = d),
                        androidx.compose.ui.geometry.Offset(16f, top + 3.5f),
                        androidx.compose.ui.geometry.Offset(20f, top + 3.5f),
                        strokeWidth = 1.2f, cap = StrokeCap.Round)
                    drawLine(Color.White.copy(alpha = d),
                        androidx.compose.ui.geometry.Offset(16f, top + 6.5f),
                        androidx.compose.ui.geometry.Offset(18.5f, top + 6.5f),
                        strokeWidth = 1.2f, cap = StrokeCap.Round)
                    // The ring appears only after cyc passes 0.62. At cyc = 1 its radius is 10 and
                    // its alpha is 0.
                    if (isActive && squeeze > 0f) {
                        drawCircle(t.copy(alpha = (1f - squeeze) * 0.4f),
                            radius = 3f + 7f * squeeze,
                            center = androidx.compose.ui.geometry.Offset(18f, 17f),
                            style = Stroke(width = 1.1f))
                    }
                } else {
                    drawRoundRect(
                        color = t.copy(alpha = 0.22f),
                        topLeft = androidx.compose.ui.geometry.Offset(13f, 16f),
                        size = androidx.compose.ui.geometry.Size(10f, 3f),
                        cornerRadius = CornerRadius(1.5f),
                    )
                }
            }
        }
    }
}
