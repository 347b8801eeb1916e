/*
 * Renders a Health Connect header card with the provider icon, a connection title, a status
 * subtitle and, only when connected, a round sync button. The caller passes a count of active
 * syncs, and any positive count puts the whole card into its syncing state. In that state the
 * subtitle shows the syncing text, the button stops taking clicks and its icon spins. Otherwise
 * the subtitle comes from lastSyncedText, which turns the last sync timestamp into a short
 * relative phrase. No state is kept here beyond the animation and the remembered click handler.
 */
package unnamed

import android.text.format.DateUtils
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Header card for the Health Connect provider: icon, connection state and sync status.
 *
 * When connected it carries a round sync button, which rotates while a sync is running.
 */
@Composable
fun HCConnectionHeaderView(
    application: WMApplication,
    color: Color,
    activeSyncs: Int,
    lastSyncedAt: Long,
    connected: Boolean,
    onSyncClick: () -> Unit
) {
    // Any positive count counts as syncing, so two parallel syncs give true, while zero or a
    // negative value gives false.
    val isSyncing = activeSyncs > 0
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        Column(
            modifier = Modifier.padding(getDpValue(16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    modifier = Modifier.size(getDpValue(40)),
                    painter = painterResource(R.drawable.health_connect),
                    contentDescription = null
                )

                HorizontalSpace(getDpValue(12))

                // The weight makes the text column fill the leftover width, which pushes the sync
                // button to the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ComposeTextView(
                        s = stringResource(if (connected) R.string.str_hc_connected else R.string.str_hc_not_connected),
                        baseFontSize = 17,
                        typeface = application.loadFont(R.font.rounded_medium),
                        color = colorResource(id = R.color.dark_grey_text)
                    )

                    VerticalSpace(getDpValue(2))

                    // The branch order sets priority: a running sync shows the syncing text even
                    // when not connected, and the last-synced phrase appears only when connected
                    // and idle.
                    ComposeTextView(
                        s = when {
                            isSyncing -> stringResource(R.string.str_syncing)
                            !connected -> stringResource(R.string.str_hc_allow_below)
                            else -> lastSyncedText(lastSyncedAt)
                        },
                        baseFontSize = 14,
                        typeface = application.loadFont(R.font.rounded_regular),
                        color = colorResource(id = R.color.dark_grey_subheader)
                    )
                }

                if (connected) {
                    HorizontalSpace(getDpValue(8))
                    SyncButton(color = color, isSyncing = isSyncing, onClick = onSyncClick)
                }
            }
        }
    }
}

@Composable
private fun SyncButton(color: Color, isSyncing: Boolean, onClick: () -> Unit) {
    val view = LocalView.current
    // The transition runs on every composition whether or not a sync is active; only the rotate
    // modifier below decides if its angle is used.
    val infiniteTransition = rememberInfiniteTransition(label = "HC sync spin")
    // The angle goes linearly from 0 to -360 over 1000 ms and then jumps back to 0, which gives a
    // steady counter-clockwise spin.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "HC sync angle"
    )
    // The handler is keyed on view and onClick, so it is rebuilt when either changes and never
    // calls a stale callback.
    val handleClick = remember(view, onClick) {
        {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onClick()
        }
    }
    Box(
        modifier = Modifier
            .size(getDpValue(40))
            .clip(CircleShape)
            .border(
                width = getDpValue(1),
                color = color.copy(alpha = if (isSyncing) 0.4f else 1f),
                shape = CircleShape
            )
            .clickable(enabled = !isSyncing, onClick = handleClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier
                .size(getDpValue(22))
                .rotate(if (isSyncing) rotation else 0f),
            painter = painterResource(R.drawable.ic_sync),
            contentDescription = stringResource(R.string.str_sync_now),
            colorFilter = ColorFilter.tint(color)
        )
    }
}


@Composable
private fun lastSyncedText(lastSyncedAt: Long): String {
    // A zero or negative timestamp is treated as never synced.
    if (lastSyncedAt <= 0L) {
        return stringResource(R.string.str_hc_not_synced_yet)
    }
    // Integer division truncates, so 59,999 ms gives 59 s and "just now", while 60,000 ms gives 60
    // and the relative phrase. A future timestamp gives a negative value and also lands on "just
    // now".
    val secondsAgo = (System.currentTimeMillis() - lastSyncedAt) / 1000L
    return if (secondsAgo < 60L) {
        stringResource(R.string.str_hc_synced_just_now)
    } else {
        // The phrase is built at composition time with at least minute resolution and abbreviated
        // units, so it only updates when the caller recomposes.
        val ago = DateUtils.getRelativeTimeSpanString(
            lastSyncedAt,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
        stringResource(R.string.str_hc_synced_ago, ago)
    }
}
