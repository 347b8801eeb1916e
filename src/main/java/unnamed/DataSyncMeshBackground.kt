/*
 * Draws the data-sync visuals: a translucent rounded card with a border and shadow that depend on
 * the theme, plus a full-screen animated background. The background takes two independent 0..1
 * phases from one infinite transition, with 16 s and 19 s tweens that reverse. It hands them, with
 * a base color, to OnboardingBackgroundDrawer, which serves as the Canvas draw lambda. When
 * animation is off, fixed factors stand in for the phases.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun DataSyncGlassCard(modifier: Modifier = Modifier, color: Color, content: @Composable BoxScope.() -> Unit) {
        val shape = RoundedCornerShape(24.dp)
        val dark = isSystemInDarkTheme()
        // The row background resource is made partly translucent, slightly more opaque in light
        // mode (0.66) than in dark mode (0.62).
        val backgroundColor = colorResource(ColorResources.row_background).copy(alpha = if (dark) 0.62f else 0.66f)
        val borderColor = if (dark) Color.White.copy(alpha = 0.10f) else color.copy(alpha = 0.10f)
        // Dark mode uses a stronger black shadow, and light mode uses a fixed color at 14% alpha.
        val shadowColor = if (dark) Color.Black.copy(alpha = 0.50f) else Color(0xFF144682).copy(alpha = 0.14f)
        // Order matters here. The shadow comes before clip and uses clip = false, so it falls
        // outside the rounded shape. Clip then bounds the background, and the border is drawn last
        // along the same shape.
        Box(
                modifier =
                        modifier.shadow(
                                        elevation = 10.dp,
                                        shape = shape,
                                        clip = false,
                                        ambientColor = shadowColor,
                                        spotColor = shadowColor,
                                )
                                .clip(shape)
                                .background(backgroundColor)
                                .border(1.dp, borderColor, shape),
                contentAlignment = Alignment.TopStart,
                content = content,
        )
}

@Composable
fun DataSyncMeshBackground(color: Color, success: Boolean, animate: Boolean) {
        // On success, the sync-success color resource replaces the caller's color.
        val baseColor = if (success) colorResource(ColorResources.data_sync_success) else color
        val transition = rememberInfiniteTransition("data sync mesh")
        val firstPhase =
                transition.animateFloat(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(animation = tween(16000), repeatMode = RepeatMode.Reverse),
                        label = "first mesh blob",
                )
        // Its period differs from the first (19 s vs 16 s), so the two phases drift apart instead
        // of moving in lockstep.
        val secondPhase =
                transition.animateFloat(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(animation = tween(19000), repeatMode = RepeatMode.Reverse),
                        label = "second mesh blob",
                )
        // When animate is false, the fixed factors 0.35 and 0.45 give a still frame. The
        // transition is still created, but its values are not read.
        val firstFactor = if (animate) firstPhase.value else 0.35f
        val secondFactor = if (animate) secondPhase.value else 0.45f
        // Keyed on both factors, so while animating a new drawer is built on every frame where a
        // phase changes. When still, the same drawer is reused.
        val drawer =
                remember(baseColor, firstFactor, secondFactor) {
                        OnboardingBackgroundDrawer(baseColor, firstFactor, secondFactor)
                }
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = drawer)
}
