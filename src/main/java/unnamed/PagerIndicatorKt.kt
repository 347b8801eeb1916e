package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable that renders an animated dot indicator for a pager.
 *
 * The active dot scales up and becomes fully opaque, while inactive dots
 * remain smaller and semi-transparent.
 *
 * @param pageCount The number of dots to draw.
 * @param pagerState The [PagerState] used to determine the current page.
 * @param modifier Optional [Modifier] for the root row.
 * @param activeColor The color of the dots; inactive dots use it at reduced alpha.
 * @param dotSize The base size for each dot.
 * @param spacing The horizontal space between dots.
 */
@Composable
fun PagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.White,
    dotSize: Dp = 6.dp,
    spacing: Dp = 6.dp,
) {
    // Read once per composition so every dot compares against the same page. If currentPage is not
    // below pageCount, no dot is drawn as active.
    val currentPage = pagerState.currentPage

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot's animation state belongs to its position in this loop. A pageCount of zero
        // draws an empty row.
        repeat(pageCount) { index ->
            val isActive = index == currentPage

            // Animate the scale of the dot
            val scale by animateFloatAsState(
                targetValue = if (isActive) 1.4f else 1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow,
                ),
                label = "dotScale",
            )

            // Animate the alpha of the dot
            val alpha by animateFloatAsState(
                targetValue = if (isActive) 1f else 0.3f,
                label = "dotAlpha",
            )

            // Half the spacing goes on each side, so neighbouring dots sit a full spacing apart:
            // 6.dp gives 3.dp + 3.dp. The first and last dots keep a half-spacing margin at the
            // row's edges.
            Box(
                modifier = Modifier
                    .padding(horizontal = spacing / 2)
                    .size(dotSize)
                    .graphicsLayer {
                        // Scaling in the graphics layer leaves the measured size alone, so the
                        // active dot grows without moving its neighbours. At 1.4 a 6.dp dot draws
                        // at 8.4.dp, 1.2.dp past each edge, which fits inside the 3.dp padding.
                        // The clip and background come after the layer, so they scale with it.
                        scaleX = scale
                        scaleY = scale
                    }
                    .clip(CircleShape)
                    .background(activeColor.copy(alpha = alpha)),
            )
        }
    }
}
