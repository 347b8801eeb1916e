/*
 * Shows a title-and-subtitle badge that springs in when selected and shrinks, fades and slides
 * away when not. Three float animations drive it: a vertical offset on the whole row, and a scale
 * and alpha on the centre column only. On each change of selected, one effect gets four remembered
 * trigger states. Two of them start one-shot leaf Lottie animations in fixed side slots; the other
 * two fade in pairs of stars in an optional five-star row above the text.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * With selected false the badge rests at scale 0.02, alpha 0 and 150 px up, so a deselected badge
 * stays in the layout but is almost invisible.
 */
@Composable
fun NumberBadgeView(
    resId: Int,
    title: String,
    subtitle: String,
    selected: Boolean,
    showStars: Boolean = false,
    application: WMApplication,
    tinted: Boolean = true,
) {
    // 1. Create a "Bouncy" Spring Animation
    val animatedScale by animateFloatAsState(
        targetValue = if (selected) 1f else 0.02f,
        animationSpec = spring(
            dampingRatio = 0.65f, // Controls the "bounciness"
            stiffness = Spring.StiffnessLow             // Controls the speed
        ),
        label = "scale"
    )
    // The offset is in raw pixels, not dp, so the slide covers a shorter visible distance on
    // denser screens; damping 0.7 makes it overshoot a little less than the scale spring.
    val animatedOffsetY by animateFloatAsState(
        targetValue = if (selected) 0f else -150f, // Slides in from 150px above
        animationSpec = spring(
            dampingRatio = 0.7f,
            stiffness = Spring.StiffnessLow
        ),
        label = "anchorY"
    )
    // A tween cannot overshoot, so the fade ends after 350 ms even while the two springs are still
    // settling.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
        label = "alpha"
    )

    // 1. Define state to trigger the animation
    val playStarsA = remember { mutableStateOf(false) }
    val playStarsB = remember { mutableStateOf(false) }
    // The star flags are read by StarRow and the leaf flags by the two Lottie progress states; all
    // four are passed as holders, not values, so NumberBadgeEffect can change them.
    val playLeaves = remember { mutableStateOf(false) }
    val playRightLeaves = remember { mutableStateOf(false) }

// 2. Load both Lotties
    val compositionLeft by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.leaves_left))
    // With one iteration, progress runs once from 0 to 1 while playLeaves is true and then stays
    // at the end.
    val leftLottieProgress = animateLottieCompositionAsState(
        composition = compositionLeft,
        isPlaying = playLeaves.value, // Plays while the trigger is set
        iterations = 1, // Plays once
        speed = 1f
    )
    val compositionRight by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.leaves_right))
    val rightLottieProgress = animateLottieCompositionAsState(
        composition = compositionRight,
        isPlaying = playRightLeaves.value, // Plays while the trigger is set
        iterations = 1, // Plays once
        speed = 1f
    )

// 3. Drive the star and leaf triggers whenever the selection changes
    LaunchedEffect(selected) {
        // The effect is keyed on selected, so each change cancels any running block and starts a
        // new one with the new value.
        NumberBadgeEffect(
            selected,
            playStarsA,
            playStarsB,
            playLeaves,
            playRightLeaves,
        )

    }

    // The offset is on the Row, so the side leaves slide with the badge, but only the centre Box
    // scales and fades; the 130 dp height keeps the row from resizing as content appears.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                translationY = animatedOffsetY
            }
            .height(130.dp),  // ← give Row a fixed height
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left Lottie — fixed size, outside the bouncing Box
        SideSlot(width = 50.dp) {
            // The leaves are composed only while selected, so they vanish at once on deselect
            // while the centre is still animating out. Progress is passed as a lambda, so its
            // changes are read by the animation and not by this composable's body.
            if (selected) {
                LottieAnimation(
                    composition = compositionLeft,
                    progress = { leftLottieProgress.progress },
                    modifier = Modifier.size(40.dp, 120.dp)
                )
            }
        }

        Box(
            modifier = Modifier
                // Apply the scale to this parent
                .graphicsLayer {
                    // The default centre transform origin makes the badge grow and shrink about
                    // its middle.
                    scaleX = animatedScale
                    scaleY = animatedScale
                    alpha = animatedAlpha
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Inner Column: This stays for vertical layout
            Column(
                modifier = Modifier
                    .widthIn(min = 160.dp), // ✅ so Alignment actually works
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // resId is drawn as five stars or as one 30 dp icon; the dark grey tint applies
                // only to the single icon.
                if (showStars) {
                    StarRow(
                        resId,
                        starStateA = playStarsA.value,
                        starStateB = playStarsB.value
                    )
                } else {
                    Image(
                        painter = painterResource(resId),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        colorFilter = if (tinted) ColorFilter.tint(colorResource(R.color.dark_grey_text)) else null
                    )
                }
                // The star row gets a 10 dp gap instead of 8 dp before the title.
                VerticalSpace(if (showStars) 10.dp else 8.dp)

                // Both text lines are centred and cut to one line, so long titles do not grow the
                // 130 dp row.
                ComposeTextView(
                    s = title,
                    typeface = application.loadFont(R.font.rounded_bold),
                    baseFontSize = 23,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                VerticalSpace(3.dp)
                ComposeTextView(
                    s = subtitle,
                    typeface = application.loadFont(R.font.rounded_regular),
                    baseFontSize = 16,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }


        }
        SideSlot(width = 50.dp) {
            if (selected) {
                LottieAnimation(
                    composition = compositionRight,
                    progress = { rightLottieProgress.progress },
                    modifier = Modifier.size(40.dp, 120.dp)
                )
            }
        }
    }

}

// Fixed-size, centered slot beside the badge
@Composable
private fun SideSlot(width: Dp, content: @Composable BoxScope.() -> Unit) {
    // Each slot keeps its 50 by 120 dp size whether or not a Lottie is inside, so the centre badge
    // does not shift sideways when the leaves appear or disappear.
    Box(
        modifier = Modifier
            .width(width)
            .height(120.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Draws five copies of one drawable in a bottom-aligned row; the centre star is always shown and
 * the other two pairs fade with the two flags.
 */
@Composable
private fun StarRow(@DrawableRes id: Int, starStateA: Boolean, starStateB: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Bottom
    ) {

        val staticSize = 22.dp
        val centerSize = 30.dp

        val defaultSize = 15.dp


        // The count is fixed at 5, so each animateFloatAsState inside the loop keeps its place in
        // composition from one recomposition to the next.
        repeat(5) { index ->
            val isStatic = index == 1 || index == 3
            val isCenter = index == 2
            val isDefault = index == 0 || index == 4

            // Sizes by index come out as 15, 22, 30, 22, 15 dp, so the row peaks in the middle.
            val scaleSize = when {
                isCenter -> centerSize
                isStatic -> staticSize
                isDefault -> defaultSize
                else -> 15.dp
            }

            // Only the outer stars get the extra 8 dp lift, applied later in the graphics layer.
            val padding = if (index == 0 || index == 4) 8.dp else 0.dp

// Vertical offsets for the "Crown" shape
            val verticalOffsets = listOf(-30f, -20f, 0f, 20f, 30f)
            // Positive translationY moves a star down, so index 0 is drawn 30 px up and index 4 is
            // drawn 30 px down before the padding is applied.
            val targetOffsetY = verticalOffsets[index]

            // Indices 1 and 3 follow starStateA and indices 0 and 4 follow starStateB.
            val targetAlpha = when (index) {
                0, 4 -> if (starStateB) 1f else 0f
                2 -> 1f
                1, 3 -> if (starStateA) 1f else 0f
                else -> 0f
            }

            // Damping 0.4 gives the fade a springy overshoot, with a separate label for each star.
            val starAlpha by animateFloatAsState(
                targetValue = targetAlpha,
                animationSpec = spring(dampingRatio = 0.4f, stiffness = Spring.StiffnessLow),
                label = "star-$index"
            )

            Image(
                painter = painterResource(id),
                contentDescription = null,
                modifier = Modifier
                    .size(scaleSize)
                    .graphicsLayer {
                        alpha = starAlpha // Handles the "Blinking" trigger
                        translationY = targetOffsetY
                        // The padding is turned into pixels at draw time; at density 2, index 0
                        // ends at -30 - 16 = -46 px.
                        translationY -= padding.toPx()
                        transformOrigin = TransformOrigin.Center
                    }
            )
        }
    }
}
