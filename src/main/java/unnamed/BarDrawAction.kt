/*
 * Draws a vertical bar with colored waves clipped to its shape, used as a Compose draw lambda. The
 * bar's track and overlay painters are drawn into an offscreen layer first. The waves are drawn
 * with SrcAtop, so they only show where the bar already has pixels. Then a dashed level line is
 * optionally drawn, and the layer is restored. The angle, progress, segment and visibility states
 * are read on each call, so the same instance redraws with new values.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter

class BarDrawAction(
    val barWidth: Float,
    val inset: Float,
    val barHeight: Float,
    val hasTrack: Boolean,
    val trackPainter: Painter,
    val overlayPainter: Painter,
    val trackColorFilter: ColorFilter?,
    val overlayColorFilter: ColorFilter?,
    val hideLabel: Boolean,
    val colorHex: String,
    val labelRes: Int,
    val angleState: State<Number>,
    val segments: List<ColoredProgressSegment>,
    val progress: MutableFloatState,
    val fallbackColor: Int,
    val visibleState: State<Boolean>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas
        val native = canvas.nativeCanvas

        val top = scope.size.height * 0.1f
        val left = (scope.size.width - barWidth) / 2f
        val centerTopOffset = (scope.size.height - (inset + top)) / 2f
        val bottom = barHeight + top

        // The layer spans the bar's columns down to the shifted bottom edge. SrcAtop waves blend
        // only against the bar drawn inside it, not against whatever is already on the canvas.
        val saveCount = native.saveLayer(left, 0f, left + barWidth, bottom + centerTopOffset, null)

        scope.translate(left, centerTopOffset) {
            // The track is drawn only when hasTrack is false, while the overlay is always drawn.
            // Both are sized barWidth by barHeight at the centered origin.
            if (!hasTrack) {
                with(trackPainter) { scope.draw(Size(barWidth, barHeight), colorFilter = trackColorFilter) }
            }
            overlayPainter.run {
                scope.draw(Size(barWidth, barHeight), colorFilter = overlayColorFilter)
            }
        }

        // For a 100-pixel-wide scope, waveScale is 50 and waveHeight is 150. Later the waves are
        // shifted left by 25.
        val waveScale = scope.size.width * 0.5f
        val waveHeight = scope.size.width + waveScale

        scope.translate(0f, centerTopOffset) {
            // The rotation pivots on the horizontal center at half the bar height, inside the same
            // vertical offset as the bar.
            scope.rotate(
                angleState.value.toFloat(),
                Offset(scope.size.width / 2f, barHeight / 2f),
            ) {
                val halfWaveScale = waveScale / 2f
                scope.translate(-halfWaveScale, 0f) {
                    var startX = 0f

                    // Segments are laid end to end. With barHeight 200 and progresses 0.3 and 0.2,
                    // the widths are 60 and 40, starting at 0 and 60.
                    segments.forEach { segment ->
                        val segmentWidth = barHeight * segment.animatedProgress.value.toFloat()
                        scope.drawWave(
                            progress.floatValue,
                            segment.color.copy(alpha = 0.85f),
                            waveHeight,
                            segmentWidth,
                            barHeight,
                            BlendMode.SrcAtop,
                            startX,
                        )
                        startX += segmentWidth
                    }

                    // With no segments, this final wave falls back to the given color int.
                    val waveColor = segments.firstOrNull()?.color ?: Color(fallbackColor)
                    scope.drawWave(
                        progress.floatValue,
                        waveColor.copy(alpha = 0.85f),
                        waveHeight,
                        top,
                        bottom,
                        BlendMode.SrcAtop,
                        0f,
                    )
                }
            }

            if (visibleState.value && !hideLabel) {
                scope.drawDashedLevelLine(
                    labelRes,
                    Color.replaceColor(colorHex),
                    scope.size.width,
                    barHeight,
                )
            }
        }

        // This pops the layer saved above, which composites the clipped waves onto the canvas.
        native.restoreToCount(saveCount)
    }
}
