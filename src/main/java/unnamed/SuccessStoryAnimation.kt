/*
 * Provides composable helpers that turn a visibility flag into animated values for droplets, a
 * profile, a statement card and text lines. While visible, each helper uses a tween, keyframes or
 * an endless repeat; while hidden, it uses a snap. Showing therefore animates, but hiding jumps
 * straight to the rest values, ready for the next show. Results come back as a Pair or Triple in
 * the order the values are declared. Helpers that take animationKey wrap their state in key(), so
 * a new key discards the old animation state.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * While isVisible, runs an endless breathing loop: scale and offset each move from their rest
 * values (1 and 0) to a target over 1700 ms and back, again and again. isRight mirrors the motion:
 * the right droplet shrinks to 0.88 while its offset reaches 40, and the left grows to 1.12 while
 * its offset reaches -40. When isVisible turns false, both values snap back to rest.
 */
@Composable
fun rememberDropletBreathAnimation(
    isVisible: Boolean,
    isRight: Boolean
): Pair<Float, Float> {
    // Direction of the breathing offset
    val h: Float = if (isRight) -1f else 1f

    // --- scaleAnim ---
    val scaleAnim: Float by animateFloatAsState(
        targetValue = if (isVisible) (if (isRight) 0.88f else 1.12f) else 1f,
        animationSpec = if (isVisible) {
            // Reverse mode runs each 1700 ms cycle to the target and back along the same linear
            // path, so one full breath takes 3400 ms.
            infiniteRepeatable(
                animation = tween(
                    durationMillis = 1700,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(
                    offsetMillis = 0,
                ),
            )
        } else {
            snap()
        },
        label = "breathScale"
    )

    // --- offsetAnim ---
    val offsetAnim: Float by animateFloatAsState(
        targetValue = if (isVisible) (h * -40f) else 0f,
        animationSpec = if (isVisible) {
            infiniteRepeatable(
                animation = tween(
                    durationMillis = 1700,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(
                    offsetMillis = 0,
                ),
            )
        } else {
            snap()
        },
        label = "breathOffset"
    )

    return Pair(scaleAnim, offsetAnim)
}


/**
 * Returns translateY and scale for a droplet pop that rises, holds and drops within 750 ms once
 * isVisible becomes true. key(animationKey) drops all state remembered inside it, including both
 * animations, so a new key starts fresh states at the current targets.
 */
@Composable
fun rememberDropletScaleAnimation(
    isVisible: Boolean,
    animationKey: Any,
    mainDropletDynamicSize: Boolean
): Pair<Float, Float> {
    return key(animationKey) {

        // customSize dynamic:
        @Suppress("USELESS_CAST")
        val customSizeDynamic: Float = remember(mainDropletDynamicSize) {
            // Sets the rise height: 150 when mainDropletDynamicSize is set, otherwise 180. The
            // keyed remember recomputes it only when that flag changes.
            if (mainDropletDynamicSize) (150f as Float) else (180f as Float)
        }

        // --- translateYAnim ---
        val translateYAnim: Float by animateFloatAsState(
            targetValue = if (isVisible) (-customSizeDynamic) else (-60f),
            animationSpec = if (isVisible) {
                // Positions are fractions of customSizeDynamic. With 150, the droplet is at -30 at
                // 100 ms, -15 at 200 ms, -150 from 400 to 550 ms and -75 at 600 ms: a small hop, a
                // dip, a full rise, a hold and a fall.
                keyframes {
                    durationMillis = 750

                    (-customSizeDynamic * 0.2f) at 100 using FastOutLinearInEasing
                    (-customSizeDynamic * 0.1f) at 200 using FastOutLinearInEasing
                    (-customSizeDynamic * 1.0f) at 400 using LinearOutSlowInEasing
                    (-customSizeDynamic * 1.0f) at 550 using FastOutSlowInEasing
                    (-customSizeDynamic * 0.5f) at 600 using LinearOutSlowInEasing
                    0.0f at 750
                }
            } else {
                // Hiding snaps translateY to -60 with no animation.
                snap()
            },
            label = "translateY",
        )

        // --- scaleAnim ---
        val scaleAnim: Float by animateFloatAsState(
            targetValue = if (isVisible) 1f else 0f,
            animationSpec = if (isVisible) {
                // Follows the same timeline as translateY so size tracks height: 0.1 during the
                // hop, full size through the hold from 400 to 550 ms, and 0 again by 600 ms.
                keyframes {
                    durationMillis = 750

                    0.0f at 0

                    0.1f at 100 using FastOutLinearInEasing
                    0.1f at 200 using FastOutLinearInEasing
                    1.0f at 400 using LinearOutSlowInEasing
                    1.0f at 550 using FastOutSlowInEasing
                    0.0f at 600 using LinearOutSlowInEasing
                    0.0f at 750
                }
            } else {
                snap()
            },
            label = "scale",
        )

        Pair(translateYAnim, scaleAnim)
    }
}

/**
 * Returns alpha, scale and elevation for a profile entry. Showing fades alpha from 0 to 1 in 320
 * ms and grows scale from 0.2 to 1 in 380 ms; hiding snaps both back. Elevation follows
 * isMainProfileFocused instead and animates over 300 ms in both directions, because its spec has
 * no snap branch.
 */
@Composable
fun rememberProfileAnimationState(
    isVisible: Boolean,
    isMainProfileFocused: Boolean,
): Triple<Float, Float, Dp> {
    val timeAnim: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = if (isVisible) {
            tween(
                durationMillis = 320,
                easing = LinearOutSlowInEasing
            )
        } else {
            snap()
        },
        label = "profileAlpha",
    )

    val transformAnim: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0.2f,
        animationSpec = if (isVisible) {
            tween(
                durationMillis = 380,
                easing = LinearEasing
            )
        } else {
            snap()
        },
        label = "profileScale",
    )

    val elevationAnim: Dp by animateDpAsState(
        targetValue = if (isMainProfileFocused) 6.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        ),
        label = "profileElevation",
    )

    return Triple(
        first = timeAnim,
        second = transformAnim,
        third = elevationAnim,
    )
}

/**
 * Returns alpha and an anchor offset for a card that moves from startWidth to 0 in 480 ms while
 * fading in over 420 ms, so the fade ends 60 ms before the movement does.
 */
@Composable
fun rememberStatementCardAnimation(
    isVisible: Boolean,
    animationKey: Any,
    startWidth: Float,
): Pair<Float, Float> {

    return key(animationKey) {

        // --- cardAlphaAnim ---
        val cardAlphaAnim: Float by animateFloatAsState(
            targetValue = if (isVisible) 1f else 0.0f,
            animationSpec = if (isVisible) {
                tween(
                    durationMillis = 420,
                    easing = LinearEasing
                )
            } else {
                snap()
            },
            label = "cardAlpha",
        )


        // When hidden, the anchor holds at startWidth, so each show starts from there. With
        // startWidth 200, the linear tween puts it at 100 after 240 ms.
        val cardAnchorTargetValue: Float = if (isVisible) 0.0f else startWidth
        val cardAnchorAnim: Float by animateFloatAsState(
            targetValue = cardAnchorTargetValue,
            animationSpec = if (isVisible) {
                tween(
                    durationMillis = 480,
                    easing = LinearEasing
                )
            } else {
                snap()
            },
            label = "cardAnchor",
        )

        Pair(cardAlphaAnim, cardAnchorAnim)
    }
}

/**
 * Returns elevation and shadow colour, which rise together over 800 ms: from 0 dp to 10 dp and
 * from transparent to half-transparent black. Hiding snaps both back to 0 dp and transparent.
 * key(animationKey) resets both states when the key changes.
 */
@Composable
fun rememberStoryCardElevationColorAnimation(
    isVisible: Boolean,
    animationKey: Any,
): Pair<Dp, Color> {
    return key(animationKey) {

        // --- elevationAnim ---
        val elevationAnim: Dp by animateDpAsState(
            targetValue = if (isVisible) 10.dp else 0.dp,
            animationSpec = if (isVisible) {
                tween(
                    durationMillis = 800,
                    easing = LinearEasing
                )
            } else {
                snap()
            },
            label = "elevation",
        )

        // --- shadowColorAnim ---
        val shadowColorAnim: Color by animateColorAsState(
            targetValue = if (isVisible) Color.Black.copy(alpha = 0.5f) else Color.Transparent,
            animationSpec = if (isVisible) {
                tween(800, easing = LinearEasing)
            } else {
                snap()
            },
            label = "elevationColor",
        )

        Pair(elevationAnim, shadowColorAnim)
    }
}

/**
 * Staggers three 200 ms fades, each starting 100 ms after the previous one: the first line fades
 * in from 0 to 200 ms, the middle text from 100 to 300 ms and the second line from 200 to 400 ms.
 * Hiding snaps all three to 0 at once.
 */
@Composable
fun rememberUsingTextAnimation(
    isVisible: Boolean,
): Triple<Float, Float, Float> {
    // --- lineAlpha1Anim ---
    val lineAlpha1Anim: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = if (isVisible) {
            tween(
                durationMillis = 200,
                delayMillis = 0,
                easing = LinearEasing
            )
        } else {
            snap()
        },
        label = "Line1Alpha",
    )

    // --- usingAlphaAnim ---
    val usingAlphaAnim: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = if (isVisible) {
            tween(
                durationMillis = 200,
                delayMillis = 100,
                easing = LinearEasing
            )
        } else {
            snap()
        },
        label = "UsingTextAlpha",
    )

    // --- lineAlpha2Anim ---
    val lineAlpha2Anim: Float by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = if (isVisible) {
            tween(
                durationMillis = 200,
                delayMillis = 200,
                easing = LinearEasing
            )
        } else {
            snap()
        },
        label = "Line2Alpha",
    )

    return Triple(
        first = lineAlpha1Anim,
        second = usingAlphaAnim,
        third = lineAlpha2Anim,
    )
}
