@file:JvmName("AchievementShieldKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.painterResource

/**
 * Renders an achievement tier shield with a "fill" progress effect.
 *
 * The background tier frame is always shown at full opacity. The achievement
 * shield is revealed gradually from bottom to top using a clip as progress
 * increases.
 *
 * @param achievement Drawable resource for the solid achievement shield
 * @param background  Drawable resource for the background tier/frame
 * @param progress    Achievement progress 0–100
 * @param isEarned    True when the achievement is earned — always shows fully at 100%
 * @param modifier    Modifier for the composable
 */
@Composable
fun AchievementShield(
    achievement: Int,
    background: Int,
    progress: Int,
    isEarned: Boolean,
    modifier: Modifier = Modifier
) {
    // An earned achievement always fills completely. Otherwise progress is clamped first: 150
    // gives 1.0, -5 gives 0, and 40 gives 0.4.
    val fillFraction = if (isEarned) 1f else progress.coerceIn(0, 100) / 100f

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // 1. Background frame — always full opacity and colour
        Image(
            painter = painterResource(background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        // 2. Achievement shield — revealed from bottom upward
        if (fillFraction > 0f) {
            // At zero fill this image is not composed at all, so only the frame is drawn.
            Image(
                painter = painterResource(achievement),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // Clip the coloured shield to show only the filled portion
                        // (fills from bottom upward)
                        val revealedHeight = size.height * fillFraction
                        // For a height of 200 and a fill of 0.25, revealedHeight is 50. The clip
                        // then runs from y 150 to y 200, which is the bottom quarter.
                        clipRect(
                            left = 0f,
                            top = size.height - revealedHeight,
                            right = size.width,
                            bottom = size.height
                        ) {
                            // Drawing inside the clip limits the shield to the revealed band.
                            // Everything above it is left to the background frame.
                            this@drawWithContent.drawContent()
                        }
                    }
            )
        }
    }
}
