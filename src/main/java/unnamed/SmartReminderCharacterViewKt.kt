/*
 * Draws a tappable character icon that fills with an animated wave as a ratio changes, with a
 * second canvas layer drawn over it. SmartReminderCharacterView stacks CharacterView and
 * WaterLevelIndicatorView in one centred Box, both keyed on the provider's current character name,
 * and passes taps to the provider. CharacterView picks the drawables for that name and sizes its
 * canvas from FeatureDispatcher's face scale and the image's aspect ratio. It then hands painters,
 * tint filters and two animated State objects to WaveFillDrawer. An endless coroutine drives the
 * wave phase, and the fill level follows intakeRatio through a 300 ms tween.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.times

/**
 * Both layers show new content at full alpha at once and drop the old one after a zero-length fade
 * delayed by 1 ms, so a name change is a near-instant swap rather than a crossfade. The same
 * modifier sizes this Box and is passed on to CharacterView.
 */
@Composable
fun SmartReminderCharacterView(
    iconSize: Dp,
    iconHeight: Dp,
    onHealthyColor: Color,
    onUnhealthyColor: Color,
    intakeRatio: MutableState<Float>,
    characterProvider: RandomCharacterProvider,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val characterName = characterProvider.getDefaultCharacter()
    val modifier = Modifier
        .height(iconHeight)
        .width(iconSize)

    // indication = null removes the press ripple, and the remembered interaction source keeps
    // click state across recompositions.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { characterProvider.onCharacterClicked(hapticFeedback) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Character image
        AnimatedContent(
            targetState = characterName,
            transitionSpec = {
                (
                        fadeIn(initialAlpha = 1f) togetherWith fadeOut(
                            animationSpec = tween(durationMillis = 0, delayMillis = 1)
                        )
                        ).using(SizeTransform(clip = false))
            }
        ) { targetCharacterName ->
            CharacterView(
                iconSize,
                targetCharacterName,
                onHealthyColor,
                onUnhealthyColor,
                intakeRatio,
                iconHeight,
                modifier
            )
        }

        // Water level indicator (over the character)
        AnimatedContent(
            targetState = characterName,
            transitionSpec = {
                (
                        fadeIn(initialAlpha = 1f) togetherWith fadeOut(
                            animationSpec = tween(durationMillis = 0, delayMillis = 1)
                        )
                        ).using(SizeTransform(clip = false))
            }
        ) { targetCharacterName ->
            WaterLevelIndicatorView(iconSize, iconHeight, onUnhealthyColor, targetCharacterName)
        }
    }
}

@Composable
private fun WaterLevelIndicatorView(
    width: Dp,
    height: Dp,
    onUnhealthyColor: Color,
    characterName: String
) {
    val scale = remember(characterName) { FeatureDispatcher.getFaceScale(characterName) }
    // This is the face scale times 80% of the height. For example, scale 1.5 and height 100.dp
    // give 120.dp, and with width 50.dp the min below clamps that to 100.dp.
    val finalHeight = remember(height, scale) { scale * height * 80 / 100 }
    val characterHeight = min(width * 2, finalHeight)
    val indicatorWidth = remember(width) { 0.65f * width }
    // This centres the indicator: with width 100.dp the indicator is 65.dp and each side gets
    // 17.5.dp.
    val padding = remember(indicatorWidth) { (width - indicatorWidth) / 2f }
    Canvas(
        modifier = Modifier
            .width(width)
            .height(characterHeight),
        onDraw = remember(onUnhealthyColor, padding, indicatorWidth) {
            // The drawer receives the dp amounts as plain floats, and the lambda is rebuilt only
            // when the colour or geometry changes.
            OnboardingBackgroundDrawer(padding.value, onUnhealthyColor, indicatorWidth.value)
        }
    )
}

@Composable
private fun CharacterView(
    iconSize: Dp,
    characterName: String,
    onHealthyColor: Color,
    onUnhealthyColor: Color,
    intakeRatio: MutableState<Float>,
    height: Dp,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val scale = remember(characterName) { FeatureDispatcher.getFaceScale(characterName) }
    val finalHeight = remember(height, scale) { scale * height * 80 / 100 }
    // This uses the same formula as the indicator, so both layers get the same canvas height for a
    // given name and size.
    val characterHeight = min(2 * iconSize, finalHeight)

    val isTopFaceImageAvailable =
        remember(characterName) { FeatureDispatcher.isAgeRangeSupported(characterName) }
    // Without a top face image the "_mask" variant of the drawable is used
    val resId = remember(characterName, isTopFaceImageAvailable) {
        val name = if (isTopFaceImageAvailable) characterName else characterName + "_mask"
        context.resources.getIdentifier(name, "drawable", context.packageName)
    }
    val imagePainter = painterResource(resId)
    // This is always the plain drawable; when isTopFaceImageAvailable is true it is the same
    // resource as imagePainter.
    val painter = painterResource(
        context.resources.getIdentifier(
            characterName,
            "drawable",
            context.packageName
        )
    )
    val originalAspectRatio = imagePainter.intrinsicSize.width / imagePainter.intrinsicSize.height
    // The width is the smaller of iconSize and the aspect ratio applied to the unclamped
    // finalHeight. For example, ratio 0.5, finalHeight 120.dp and iconSize 50.dp give min(50, 60)
    // = 50.dp.
    val finalInitialWidth = min(iconSize, originalAspectRatio * finalHeight)

    // Only the mask image is tinted, with onHealthyColor.
    val topFaceColorFilter = remember(isTopFaceImageAvailable) {
        if (!isTopFaceImageAvailable) {
            ColorFilter.tint(onHealthyColor)
        } else null
    }
    val backgroundColor = remember(characterName, onUnhealthyColor) {
        val unhealthyArgb = onUnhealthyColor.toArgb()
        if (FeatureDispatcher.isAgeRangeSupported(characterName).not())
            // toArgb puts alpha in the top byte, so any colour with alpha 0x80 or more is a
            // negative Int and falls back to (70, 95, 119); opaque white, for example, is -1.
            if (unhealthyArgb > 0) Color(unhealthyArgb) else Color(70, 95, 119)
        else null
    }
    val backgroundColorFilter = remember(backgroundColor) {
        backgroundColor?.let { ColorFilter.tint(it) }
    }
    // The state holder is passed whole so drawing can read the current phase. It is not a remember
    // key, so phase ticks don't rebuild the draw lambda.
    val wavePhase = remember { mutableFloatStateOf(0f) }
    // Reading intakeRatio.value here recomposes on each change. The drawer gets the State object
    // and so sees the eased value.
    val animatedFillProgress = animateFloatAsState(
        targetValue = intakeRatio.value,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "waveProgress"
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .height(characterHeight)
                .width(finalInitialWidth),
            onDraw = remember(
                isTopFaceImageAvailable,
                imagePainter,
                topFaceColorFilter,
                painter,
                backgroundColorFilter,
                characterHeight,
                animatedFillProgress,
                onUnhealthyColor
            ) {
                WaveFillDrawer(
                    isTopFaceImageAvailable,
                    imagePainter,
                    painter,
                    characterHeight.value,
                    wavePhase,
                    onUnhealthyColor,
                    topFaceColorFilter,
                    backgroundColorFilter,
                    animatedFillProgress
                )
            }
        )
    }

    // Keyed on Unit, this starts once when this CharacterView enters composition and is cancelled
    // when it leaves, for example when AnimatedContent swaps in another character.
    LaunchedEffect(Unit) {
        val waveAnimatable = Animatable(0f)
        waveAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 2000,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            )
        ) {
            // This maps each 2 s cycle's 0..1 progress to radians; for example, 0.25 gives about
            // 1.571, and each restart jumps back to 0.
            wavePhase.floatValue = value * 2f * Math.PI.toFloat()
        }
    }
}
