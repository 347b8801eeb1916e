/*
 * Draws a mock notification card with a bell animation, the app name, a "now" label and a
 * hydration message, and shows it once the notification is triggered. The card starts hidden. A
 * LaunchedEffect calls triggerNotification with two callbacks: onPlaySound plays the notification
 * sound a given number of times, and onShowNotification sets two shared flags. Setting isVisible
 * drives three float animations (scale bounce, fade and vertical slide), which are all applied
 * through one graphicsLayer. Setting isPlaying starts a single pass of the bell animation.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay

@Composable
fun SmartReminderNotificationView(
    modifier: Modifier = Modifier,
    scale: Float,
    textColor: Color,
    application: WMApplication
) {
    val context = LocalContext.current
    // Both offsets grow with scale. For example, scale 100 gives 1 dp when hidden and 5 dp when
    // shown.
    val defaultPaddingY = 0.01f * scale
    val defaultPaddingX = 0.05f * scale
    val density: Density = LocalDensity.current
    // The values are converted to pixels because graphicsLayer translationY works in px, not dp.
    val offsetYOff =  with(density) { defaultPaddingY.dp.toPx() }
    val offsetYOn = with(density) { defaultPaddingX.dp.toPx() }

    // These flags are remembered so they survive recomposition. This function only ever sets them
    // to true, so the card never animates back out.
    val isVisible = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }

    val targetScale = if (isVisible.value) 1f else 0f
    // The keyframes overshoot: scale goes 0 to 1.2 by 100 ms and settles at 1 by 150 ms, giving a
    // quick bounce.
    val scaleAnim by animateFloatAsState(
        targetValue = targetScale,
        animationSpec = keyframes {
            durationMillis = 150
            0f at 0
            1.2f at 100
            1f at 150
        },
        label = "NotificationBounceScaleSmoothFast"
    )
    val targetAlpha = if (isVisible.value) 1f else 0f
    // Alpha holds at 0 for the first 50 ms, while scale is only around 0.6 with linear keyframe
    // easing. The card is fully opaque at 100 ms, when scale peaks at 1.2.
    val alphaAnim by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = keyframes {
            durationMillis = 100
            0f at 0
            0f at 50
            1f at 100
        },
        label = "NotificationAlphaMatched"
    )
    val targetOffsetY = if (isVisible.value) offsetYOn else offsetYOff
    // The slide runs 600 ms, well after the bounce and fade have finished. With scale 100 it moves
    // the card from about 1 dp to 5 dp down, in pixels.
    val offsetYAnim by animateFloatAsState(
        targetValue = targetOffsetY,
        animationSpec = tween(600, easing = FastOutSlowInEasing),
        label = "NotificationOffsetSlide"
    )
    // --- Lottie setup ---
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.bell)
    )
    // Progress stays at 0 until isPlaying is true and the composition has loaded. It then runs
    // from 0 to 1 once and stops.
    val progress by animateLottieCompositionAsState(
        composition, isPlaying.value,
        iterations = 1
    )

    // Scale, alpha and translation are applied in the draw layer, so the animation does not change
    // layout size. The Center origin makes the bounce grow from the card's middle.
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scaleAnim
                scaleY = scaleAnim
                alpha = alphaAnim
                translationY = offsetYAnim
                transformOrigin = TransformOrigin.Center
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The card height is capped at 110 via getDpValue. The text can wrap to 4 lines inside
        // this cap. The gradient border uses two identical colours, so it draws as a solid line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = getDpValue(110))
                .clip(RoundedCornerShape(getDpValue(16)))
                .background(Color(0xF2FFFFFF))
                .border(
                    getDpValue(1),
                    Brush.linearGradient(
                        listOf(
                            Color(0xFF1B8CE5),
                            Color(0xFF1B8CE5)
                        )
                    ), RoundedCornerShape(getDpValue(16))
                )
                .padding(horizontal = getDpValue(16), vertical = getDpValue(10)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A 34-unit rounded tile holds the 24-unit bell animation, centred.
            Box(
                modifier = Modifier
                    .size(getDpValue(34))
                    .clip(RoundedCornerShape(getDpValue(9)))
                    .background(Color(0xFFFFF6D5)),
                contentAlignment = Alignment.Center
            ) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(getDpValue(24), getDpValue(24))
                )
            }
            Spacer(modifier = Modifier.width(getDpValue(12)))

            // Text Content
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The !! throws if a font resource cannot be loaded. The fonts are fetched
                    // again on every recomposition.
                    ComposeTextView(
                        s = stringResource(R.string.app_name),
                        baseFontSize = 15,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                        color = textColor,
                    )
                    // The weighted spacer takes all the leftover row width, pushing the "now"
                    // label to the far end, opposite the app name.
                    Spacer(modifier = Modifier.weight(1f))
                    ComposeTextView(
                        s = stringResource(R.string.str_now),
                        baseFontSize = 12,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                        color = colorResource(R.color.dark_grey_text),
                    )

                }
                Spacer(modifier = Modifier.height(3f.dp))
                ComposeTextView(
                    s = stringResource(R.string.str_you_should_be_at_75_of_your_daily_hydration_goal_so_you_need_to_hydrate),
                    baseFontSize = 16,
                    maxLines = 4,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                    color = colorResource(R.color.dark_grey_text),
                )
            }
        }
    }

    // Keyed on Unit, so this effect runs once each time the view enters composition. If the view
    // leaves first, the effect is cancelled, which also cancels any pending delay.
    LaunchedEffect(Unit) {
        // Play sound repeatedly with interval
        triggerNotification(context,
            onPlaySound = { count, interval ->
                val soundUri = UtilFunctions.getNotificationSoundUri(context)
                repeat(count){
                    // For example, with count 3 and interval 500 the sequence is sound, 500 ms,
                    // sound, 500 ms, sound. That gives two waits and no trailing pause.
                    UtilFunctions.playNotificationSound(context, soundUri, true)
                    if (it < count - 1) delay(interval) // wait BEFORE next sound
                }
            },
            onShowNotification = {
                isVisible.value = true
                isPlaying.value = true
            }
        )
    }
}
