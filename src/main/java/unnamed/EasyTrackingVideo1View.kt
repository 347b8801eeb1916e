/*
 * Builds one ExoPlayer per uri with remember, ties its release to a DisposableEffect, and drives
 * play state from a LaunchedEffect. A PlayerView hosted through AndroidView draws the player.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Demo video of one easy-tracking page, looped and muted, without controls. It plays while
 * isLayoutReady is true (its page is shown and the onboarding is on this step) and rewinds to the
 * start when it stops. A null videoUri leaves the box empty. The player is released when the view
 * leaves composition or the uri changes.
 */
@Composable
fun EasyTrackingVideo1View(
    videoUri: String?,
    isLayoutReady: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (videoUri != null) {
            // Remembered by uri, so recomposition reuses the prepared player and only a new uri
            // builds and prepares a fresh one.
            val player = remember(videoUri) {
                ExoPlayer.Builder(context).build().apply {
                    setMediaItem(MediaItem.fromUri(videoUri))
                    repeatMode = Player.REPEAT_MODE_ALL
                    volume = 0f
                    prepare()
                }
            }
            // Keyed on the player instance, so each player built is released exactly once, and its
            // decoder does not outlive the screen.
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            // Runs again whenever readiness flips. Pausing also seeks to 0, so the next showing
            // starts from the beginning.
            LaunchedEffect(player, isLayoutReady) {
                player.playWhenReady = isLayoutReady
                if (!isLayoutReady) player.seekTo(0)
            }
            // update reattaches the current player because factory runs only once per view and
            // would otherwise keep the first player after a uri change.
            AndroidView(
                factory = { PlayerView(it).apply { useController = false; this.player = player } },
                update = { it.player = player },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
