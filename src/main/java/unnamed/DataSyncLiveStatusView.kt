/*
 * Shows a pill-shaped row reporting the live data-sync state, with a ring indicator, an icon and a
 * caption. All three parts follow the same priority: success first, then syncing, then connecting.
 * One animated color tints the ring, the icon, the caption and the border. The caption text also
 * serves as the only accessibility description for the whole row.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Draws the status row. Success decides the color and the ring style. Live mode decides whether
 * changes animate and whether the ring spins.
 */
@JvmName("DataSyncLiveStatusView_sW7UJKQ")
@Composable
fun DataSyncLiveStatusView(
    application: WMApplication,
    subtitleColor: Color,
    isSyncing: Boolean,
    isSuccess: Boolean,
    isLive: Boolean
) {
    // Moves toward the success color only when isSuccess is true, and otherwise toward
    // subtitleColor. A zero-length tween when isLive is false makes the color change at once, with
    // no fade.
    val statusColor by animateColorAsState(
        targetValue = if (isSuccess) colorResource(R.color.data_sync_success) else subtitleColor,
        animationSpec = tween(if (isLive) 450 else 0),
        label = "connection color"
    )
    // The ring spins only while live and not yet successful. It sweeps 0 to 360 degrees in 2200 ms
    // with linear easing and then restarts, so at 1100 ms the arc starts at 180 degrees.
    val sweep = if (isLive && !isSuccess) {
        val transition = rememberInfiniteTransition(label = "live connection")
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(2200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "status orbit"
        ).value
    } else {
        // When the ring is not spinning, the arc rests at a fixed 45-degree start.
        45f
    }
    // Success wins over syncing. If isSuccess and isSyncing are both true, the success title is
    // shown.
    val status = stringResource(
        if (isSuccess) {
            R.string.str_data_sync_prompt_success_title
        } else if (isSyncing) {
            R.string.str_data_sync_live_syncing
        } else {
            R.string.str_data_sync_live_connecting
        }
    )
    val rowBackground = colorResource(R.color.row_background)

    // clearAndSetSemantics drops the semantics of the children. Screen readers therefore hear only
    // the status string, which matches the icon's null contentDescription.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).clearAndSetSemantics {
            contentDescription = status
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // CircleShape gives the row rounded ends. The background is drawn at 55% alpha and the
        // border uses the status color at 10% alpha.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(rowBackground.copy(alpha = 0.55f), CircleShape)
                .border(1.dp, statusColor.copy(alpha = 0.1f), CircleShape)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(26.dp), contentAlignment = Alignment.Center) {
                Canvas(modifier = Modifier.size(26.dp)) {
                    // The inset is half the stroke width. For the success circle it keeps the 4 dp
                    // stroke inside the 26 dp canvas: the radius is 13 dp minus 2 dp, or 11 dp.
                    val stroke = 4.dp.toPx()
                    val inset = stroke / 2f
                    // Success shows a closed solid circle. Every other state shows a faint track
                    // with a moving arc on top.
                    if (isSuccess) {
                        drawCircle(color = statusColor, radius = (size.minDimension / 2f) - inset, style = Stroke(width = stroke))
                    } else {
                        // Faint full ring at 22% alpha that acts as the track under the moving
                        // arc.
                        drawArc(
                            color = statusColor.copy(alpha = 0.22f),
                            startAngle = 0f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = stroke, cap = StrokeCap.Round)
                        )
                        // Draws a 255-degree arc from the current sweep. At 45 degrees it covers
                        // 45 to 300 degrees, leaving a 105-degree gap that shows the track.
                        drawArc(
                            color = statusColor,
                            startAngle = sweep,
                            sweepAngle = 255f,
                            useCenter = false,
                            style = Stroke(width = stroke, cap = StrokeCap.Round)
                        )
                    }
                }
                Icon(
                    painter = painterResource(
                        when {
                            // The icon follows the same success, syncing, connecting priority as
                            // the caption.
                            isSuccess -> R.drawable.ic_check_right_sign
                            isSyncing -> R.drawable.ic_data_sync_cloud
                            else -> R.drawable.person_square_fill
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = statusColor
                )
            }
            // Spacer that separates the indicator from the caption.
            Spacer(Modifier.width(10.dp))
            // A new transition starts only when the status string changes. weight(1f) gives the
            // caption all remaining row width, and maxLines of Int.MAX_VALUE lets long captions
            // wrap.
            AnimatedContent(
                targetState = status,
                modifier = Modifier.weight(1f),
                label = "live status caption"
            ) { caption ->
                ComposeTextView(
                    s = caption,
                    modifier = Modifier.fillMaxWidth(),
                    typeface = application.loadFont(R.font.rounded_semi_bold)!!,
                    color = statusColor,
                    textAlign = TextAlign.Start,
                    maxLines = Int.MAX_VALUE,
                    baseFontSize = 14
                )
            }
        }
    }
}
