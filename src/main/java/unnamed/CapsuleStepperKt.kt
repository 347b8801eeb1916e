/*
 * Draws a row of rounded bars that show how far a stepper has come, filling each bar up to the
 * selected step. One Animatable per bar, holding 0 for empty to 1 for full, is shared by two
 * parts. A LaunchedEffect keyed on selectedIndex moves these values in order. The Canvas reads
 * them while drawing, painting each bar's fill over its track. In right-to-left layouts the bars
 * run from the right, and each fill grows from its bar's right edge.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

@Composable
fun CapsuleStepperView(
    count: Int,                         // number of bars
    selectedIndex: Int,                 // index of the current step
    itemSize: Float = 70f,              // width of each bar
    barHeight: Float = 20f,             // height of each bar
    spacing: Float = 20f,
    progressColor: Color,
    trackColor: Color,
) {

    // Fill progress (0f..1f) for every bar
    val widthsPx = remember {
        List(count) { Animatable(0f) } // 0f means not filled
    }

    val isRTL = ScreenMetrics.isRTLView()
    // A new selectedIndex cancels the running loop and starts it again from bar 0. Each animateTo
    // suspends, so bars fill one after another rather than together.
    LaunchedEffect(selectedIndex) {
        // Animate each bar in order up to the selected index
        for (i in 0 until count) {
            if (isRTL) {
                // Bars from 1 up to but not including the selected one fill with the default spec,
                // and only when still empty. Bar 0 and the selected bar fill the same way, then
                // wait 375 ms. Bars past the selection empty at once.
                val isPreviousOfSelect = if (i in 1..<selectedIndex) i else -1
                val isSelectedTile = if (i in 0..selectedIndex) i else -1
                if (i <= isPreviousOfSelect) {
                    if (widthsPx[isPreviousOfSelect].value <= 0) {
                        widthsPx[isPreviousOfSelect].animateTo(1f)
                    }
                } else if (i <= isSelectedTile) {
                    if (widthsPx[isSelectedTile].value <= 0) {
                        widthsPx[isSelectedTile].animateTo(1f)
                        delay(375)
                    }
                } else {
                    widthsPx[i].snapTo(0f)
                }

            } else {
                // For selectedIndex 2, bars 0, 1 and 2 each take a 600 ms linear fill in turn, and
                // every later bar snaps to empty.
                if (i <= selectedIndex) {
                    widthsPx[i].animateTo(
                        targetValue = 1f,
                        animationSpec = tween(durationMillis = 600, easing = LinearEasing)
                    )
                } else {
                    widthsPx[i].snapTo(0f)
                }

            }
        }
    }

    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(getDpValue(barHeight))
    ) {
        // vertical centre of the bars
        val yCenter = barHeight / 2

        // Draw every bar's track, then its fill
        for (i in 0 until count) {


            if (isRTL) {
                // Positions are mirrored from the total row width. With count 3, itemSize 70 and
                // spacing 20, the width is 250, so bars 0, 1 and 2 start at x 180, 90 and 0.
                val x = (count * itemSize) + (count - 1) * spacing - (i + 1) * itemSize - i * spacing // right‑to‑left
                val start = Offset(x, yCenter)
                val h = barHeight

                drawRoundRect(
                    color = trackColor,               // grey background bar
                    topLeft = Offset(x, start.y - h / 2),
                    size = Size(itemSize, h),
                    cornerRadius = CornerRadius(h / 2, h / 2)
                )

                // Fill
                val fillW = widthsPx[i].value * itemSize
                // An empty bar draws only its track.
                if (fillW > 0) {
                    drawRoundRect(
                        color =  progressColor,
                        topLeft = Offset(x + itemSize-fillW, start.y - h / 2),
                        size = Size(fillW, h),
                        cornerRadius = CornerRadius(h / 2, h / 2)
                    )
                }

            } else {
                // LTR
                val x = i * (itemSize + spacing)
                val start = Offset(x, yCenter)
                val h = barHeight


                drawRoundRect(
                    color = trackColor,               // background bar
                    topLeft = Offset(start.x, start.y - h / 2),
                    size = Size(itemSize, h),
                    cornerRadius = CornerRadius(h / 2, h / 2)
                )

                val fillW = widthsPx[i].value * itemSize
                if (fillW > 0) {
                    drawRoundRect(
                        color = progressColor,
                        topLeft = Offset(start.x, start.y - h / 2),
                        size = Size(fillW, h),
                        cornerRadius = CornerRadius(h / 2, h / 2)
                    )
                }
            }


        }
    }

}
