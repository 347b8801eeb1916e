/*
 * Draws the floating hydrate button, its fan of cup shortcuts, a second button for other drinks
 * and a dimming scrim, all driven by a shared HydrateButtonState. HydrateBottomButtonView stacks
 * the scrim, a tap-to-close layer, OtherDrinkButtonView and PlusButtonView in one bottom-aligned
 * box. Opening and closing read showMenu and animate over openCloseMenuDuration milliseconds. With
 * more than six cups, PlusButtonView places each cup by its own precomputed translation and
 * rotation models. With six or fewer, it spreads the cups evenly around the plus button, and their
 * radius and spin are staggered in time. Taps go to ToggleMenuAction, HapticClickAction,
 * CupClickAction and OtherDrinkClickAction, which receive the state and activity.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.util.TypedValue
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import kotlin.math.cos

/**
 * Full-screen host for the menu. It fills the parent, draws the fading scrim behind everything and
 * then places the two buttons at the bottom centre.
 */
@Composable
fun HydrateBottomButtonView(
    application: WMApplication,
    activity: MainActivity,
    buttonState: HydrateButtonState
) {
    val isOpen = buttonState.showMenu.value
    val duration = buttonState.openCloseMenuDuration
    // Scrim opacity runs linearly from 0 to 0.7 while opening and back to 0 while closing, over
    // the same duration as the menu itself.
    val animatedReveal by animateFloatAsState(
        targetValue = if (isOpen) .7f else 0f,
        animationSpec = tween(duration, easing = LinearEasing),
        label = "Background Color Animation"
    )
    // Remembered without a key, so the size is read once from the state when this composable first
    // enters composition.
    val cupViewSize = remember { buttonState.cupViewSize }

    // The background is applied before the bottom padding, so the scrim covers the whole area
    // while the buttons sit above a strip of bottomProgressHeight.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(ColorResources.scrim).copy(animatedReveal))
            .padding(bottom = buttonState.bottomProgressHeight.value),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only while open, a transparent full-size clickable layer lies under the buttons and
        // closes the menu on any tap outside them. It comes before the buttons in the Box, so the
        // buttons are drawn above it and keep their own clicks.
        if (isOpen) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { ToggleMenuAction(buttonState, activity) },
                contentAlignment = Alignment.TopStart
            ) {}
        }
        OtherDrinkButtonView(cupViewSize, buttonState, activity)
        PlusButtonView(application, activity, buttonState, cupViewSize)
    }
}

/**
 * Round button beside the plus button that opens the other-drink flow. It shares the plus button's
 * circular box size and is shifted right by a start padding.
 */
@Composable
private fun OtherDrinkButtonView(
    cupViewSize: Dp,
    buttonState: HydrateButtonState,
    activity: MainActivity
) {
    val view = LocalView.current
    // The tint is computed once per composition lifetime. When the isMaterialU preference is set,
    // it is the theme's primary colour. getColor falls back to 0 when the attribute is absent.
    val tintColor = remember {
        if (AppPreferences.instance.isMaterialU) {
            val array = activity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
            val color = array.getColor(0, 0)
            array.recycle()
            Color(color)
        } else {
            Color.replaceColor("#4B6075")
        }
    }
    val buttonSize = remember { 48.dp }
    // The start padding of cupViewSize + 48dp + 30dp moves the button past the cup size, its own
    // width and a 30dp gap. For example, a 40dp cup size gives 118dp.
    Box(
        modifier = Modifier
            .padding(start = cupViewSize + buttonSize + 30.dp)
            .size(buttonState.circularRadius),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .clickable(onClick = OtherDrinkClickAction(view, activity)),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(Drawables.other_drink_svg),
                contentDescription = "Other Drink Button",
                modifier = Modifier
                    .matchParentSize()
                    .padding(5.dp),
                colorFilter = ColorFilter.tint(tintColor)
            )
        }
    }
}

/**
 * Plus button plus cup shortcuts. buttonSize here is the cup view size passed by the caller, and
 * it also sizes the plus button.
 */
@Composable
private fun PlusButtonView(
    application: WMApplication,
    activity: MainActivity,
    buttonState: HydrateButtonState,
    buttonSize: Dp
) {
    val view = LocalView.current
    val cups = buttonState.cupsDataList
    val targetRadius = buttonState.targetRadius
    val radius = buttonState.circularRadius
    val duration = buttonState.openCloseMenuDuration
    // Per-cup stagger in milliseconds, truncated to Int. For example, a baseSize of 400 gives 38,
    // so each successive cup starts its animation 38ms later.
    val totalAngularDistance = remember { (buttonState.baseSize * 0.095).toInt() }
    val isOpen = buttonState.showMenu.value
    // The plus icon turns 45 degrees when open and back to 0 when closed, in step with the scrim.
    val plusRotation by animateFloatAsState(
        targetValue = if (isOpen) 45f else 0f,
        animationSpec = tween(duration, easing = LinearEasing)
    )
    val primary = remember {
        val array = activity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
        val color = array.getColor(0, 0)
        array.recycle()
        Color(color)
    }
    // Icon tint on the primary background. It is the theme's on-primary colour in dark theme and
    // white otherwise, and it is recomputed only when the dark-theme flag changes.
    val primaryContrast = remember(application.isDarkTheme()) {
        if (application.isDarkTheme()) Color(onPrimaryColor(activity)) else whiteColor
    }
    val castSystemColorCheck = remember(AppPreferences.instance.getIsCupSystemColorEnabled()) {
        AppPreferences.instance.getIsCupSystemColorEnabled()
    }
    // Colour passed to each cup. It is the on-primary colour only in dark theme with the
    // cup-system-colour preference on, and white in every other case. It is recomputed only when
    // that preference's value changes.
    val cornerCups = remember(AppPreferences.instance.getIsCupSystemColorEnabled()) {
        if (application.isDarkTheme()) {
            if (AppPreferences.instance.getIsCupSystemColorEnabled()) {
                Color(onPrimaryColor(activity))
            } else {
                whiteColor
            }
        } else {
            whiteColor
        }
    }
    // More than six cups use per-cup animation models instead of the even circular layout below.
    if (cups.size > 6) {
        Box(
            modifier = Modifier.size(buttonState.circularRadius),
            contentAlignment = Alignment.Center
        ) {
            // clickCupIndex holds the index of the tapped cup, or -1 for none.
            val clickCupIndex = buttonState.clickCupIndex
            // The tapped cup grows to 2.2x over 400ms while fading to transparent over 200ms after
            // a 100ms delay. Once the index returns to -1, both tweens get a 0ms duration, so
            // every cup snaps back to full size and opacity.
            cups.forEachIndexed { index, cupData ->
                val scale by animateFloatAsState(
                    targetValue = if (clickCupIndex.intValue == index) 2.2f else 1f,
                    animationSpec = tween(if (clickCupIndex.intValue == -1) 0 else 400, easing = LinearEasing),
                    label = "scale"
                )
                val alpha by animateFloatAsState(
                    targetValue = if (clickCupIndex.intValue == index) 0f else 1f,
                    animationSpec = tween(if (clickCupIndex.intValue == -1) 0 else 200, 100, LinearEasing),
                    label = "alpha"
                )
                val rotationModel = cupData.rotationModel
                val xTransitionDataModel = cupData.xTransitionDataModel
                val yTransitionDataModel = cupData.yTransitionDataModel
                // While open, each cup travels to the offsets given by its transition models.
                // While closed, it returns to 0, the centre of the box.
                val xTarget = if (isOpen) Dp(xTransitionDataModel.targetValue) else 0.dp
                val translationX by animateDpAsState(
                    targetValue = xTarget,
                    animationSpec = getXTransitionAnimationSpec(isOpen, xTransitionDataModel),
                    label = "Translate X Dp Animation"
                )
                val yTarget = if (isOpen) Dp(yTransitionDataModel.targetValue) else 0.dp
                val yTranslation by animateDpAsState(
                    targetValue = yTarget,
                    animationSpec = getXTransitionAnimationSpec(isOpen, yTransitionDataModel),
                    label = "Translate Y Dp Animation"
                )
                // Rotation runs the other way from the translation: a cup rests at 0 degrees when
                // open and at its model's target angle when closed.
                val rotTarget = if (isOpen) 0f else rotationModel.targetValue
                val animatedRotationZ by animateFloatAsState(
                    targetValue = rotTarget,
                    animationSpec = getRotationAnimationSpec(isOpen, rotationModel),
                    label = "Rotation Animation"
                )
                val interactionSource = remember { MutableInteractionSource() }
                CupItemView(
                    Modifier
                        .offset {
                            // The animated values are read inside the offset lambda, so each
                            // frame's change takes effect at placement without recomposing the
                            // cup.
                            IntOffset(
                                x = translationX.roundToPx(),
                                y = yTranslation.roundToPx()
                            )
                        }
                        .rotate(animatedRotationZ)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            CupClickAction(buttonState, index, activity, view, cupData)
                        }
                        .graphicsLayer {
                            this.scaleX = scale
                            this.scaleY = scale
                            this.alpha = alpha
                        },
                    cupData.commonCup,
                    buttonState,
                    primary,
                    castSystemColorCheck,
                    cornerCups
                )
            }
            // Composed after the cups, so the plus button draws on top of them at the centre of
            // the box.
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .rotate(plusRotation)
                    .clip(CircleShape)
                    .background(primary)
                    .clickable {
                        HapticClickAction(activity, view, buttonState)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(Drawables.ic_plus),
                    contentDescription = "Toggle Menu",
                    modifier = Modifier
                        .matchParentSize()
                        .padding(15.dp),
                    colorFilter = ColorFilter.tint(primaryContrast)
                )
            }
        }
    } else {
        // At most six cups reach this branch, so take(6) keeps them all. With an empty list,
        // nothing is composed here, not even the plus button, because the plus button is created
        // inside the per-cup loop.
        val nSixCups = cups.take(6)
        val noOfCups = nSixCups.size
        // The angle between cups is 360/n for five or six cups and 180/(n-1) for two to four. That
        // gives 60 for six, 72 for five, 60 for four, 90 for three, 180 for two and 0 for one.
        val stepAngleOffset = remember(noOfCups) {
            if (noOfCups > 4) 360 / noOfCups else if (noOfCups > 1) 180 / (noOfCups - 1) else 0
        }
        // Starting angle for the first cup. Cup i sits at start + i*step, so four cups land at
        // -90, -30, 30 and 90, and five cups start at -72.
        val startAngleOffset = (if (noOfCups == 5) -72 else -90).toFloat()
        val bottomProgressHeight = buttonState.bottomProgressHeight.value
        // The circle's centre lies half the box size plus the bottom padding above the bottom
        // edge.
        val centerOffset = (radius / 2f) + bottomProgressHeight
        // With six cups, shrink the radius so the lowest cup stays clear of the bottom edge.
        val desiredRadius = remember(noOfCups, centerOffset) {
            if (noOfCups == 6) {
                val cupViewSize = buttonState.cupViewSize
                val minRadius = 72.dp
                // For six cups at -90, -30, 30, 90, 150 and 210 degrees, the largest -cos is about
                // 0.866. The radius becomes (centerOffset - cupViewSize/2 - 4dp) / 0.866, clamped
                // between 72dp and targetRadius. For example, with centerOffset 120dp and cup size
                // 40dp this gives 96/0.866 ≈ 110.9dp.
                val lowestReach = (0 until noOfCups).maxOf {
                    -cos(Math.toRadians((startAngleOffset + it * stepAngleOffset).toDouble()))
                }
                if (lowestReach <= 0.0) {
                    targetRadius
                } else {
                    ((centerOffset - cupViewSize / 2f - 4.dp) / lowestReach.toFloat()).coerceIn(minRadius, targetRadius)
                }
            } else targetRadius
        }
        // One transition on isOpen drives the radius and spin of every cup, so they all flip
        // direction together when the menu toggles.
        val plusAnimation = updateTransition(isOpen, "menuAnimation")

        val clickCupIndex = buttonState.clickCupIndex
        // reverseIndex counts down from the number of cups to 1, so the last cup has the shortest
        // delay when closing.
        nSixCups.forEachIndexed { index, cupData ->
            val reverseIndex = nSixCups.size - index
            val scale by animateFloatAsState(
                targetValue = if (clickCupIndex.intValue == index) 2.2f else 1f,
                animationSpec = tween(if (clickCupIndex.intValue == -1) 0 else 400, easing = LinearEasing),
                label = "scale"
            )
            val alpha by animateFloatAsState(
                targetValue = if (clickCupIndex.intValue == index) 0f else 1f,
                animationSpec = tween(if (clickCupIndex.intValue == -1) 0 else 200, delayMillis = 100, easing = LinearEasing),
                label = "alpha"
            )
            // Opening holds cup i at radius 0 until i*stagger ms, then moves it linearly out to
            // desiredRadius by duration + i*stagger. Closing mirrors this with reverseIndex. For
            // example, with duration 300 and stagger 10 over six cups, cup 0 opens from 0 to 300ms
            // and cup 5 from 50 to 350ms. When closing, cup 5 moves from 10 to 310ms and cup 0
            // from 60 to 360ms.
            val animValue = plusAnimation.animateDp(
                transitionSpec = {
                    if (targetState) {
                        keyframes {
                            durationMillis = duration + index * totalAngularDistance
                            0.dp at index * totalAngularDistance using LinearEasing
                            desiredRadius at durationMillis using LinearEasing
                        }
                    } else {
                        keyframes {
                            durationMillis = duration + reverseIndex * totalAngularDistance
                            desiredRadius at reverseIndex * totalAngularDistance using LinearEasing
                            0.dp at durationMillis using LinearEasing
                        }
                    }
                },
                label = "radius"
            ) { open ->
                if (open) desiredRadius else 0.dp
            }
            // The spin follows the same timing as the radius: 180 to 0 degrees while opening and 0
            // to 180 while closing.
            val angle = plusAnimation.animateFloat(
                transitionSpec = {
                    if (targetState) {
                        keyframes {
                            durationMillis = duration + index * totalAngularDistance
                            180f at index * totalAngularDistance using LinearEasing
                            0f at durationMillis using LinearEasing
                        }
                    } else {
                        keyframes {
                            durationMillis = duration + reverseIndex * totalAngularDistance
                            0f at reverseIndex * totalAngularDistance using LinearEasing
                            180f at durationMillis using LinearEasing
                        }
                    }
                },
                label = "rotation"
            ) { open ->
                if (open) 0f else 180f
            }
            // Each cup gets its own Circular container of the full box size with a centred plus
            // button. The radius is passed as a lambda, so the animated value is read only where
            // Circular uses it.
            Circular(
                Modifier.size(radius),
                { animValue.value },
                centerContent = {
                    Box(
                        modifier = Modifier
                            .size(buttonSize)
                            .rotate(plusRotation)
                            .clip(CircleShape)
                            .background(primary)
                            .clickable {
                                HapticClickAction(activity, view, buttonState)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(Drawables.ic_plus),
                            contentDescription = "Toggle Menu",
                            modifier = Modifier
                                .matchParentSize()
                                .padding(15.dp),
                            colorFilter = ColorFilter.tint(primaryContrast)
                        )
                    }
                }
            ) {
                val interactionSource = remember { MutableInteractionSource() }
                CupItemView(
                    Modifier
                        .then(CircularAngleElement(startAngleOffset + index * stepAngleOffset))
                        .rotate(angle.value)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            CupClickAction(buttonState, index, activity, view, cupData)
                        }
                        .graphicsLayer {
                            this.scaleX = scale
                            this.scaleY = scale
                            this.alpha = alpha
                        },
                    cupData.commonCup,
                    buttonState,
                    primary,
                    castSystemColorCheck,
                    cornerCups
                )
            }
        }
    }
}

/**
 * Standalone scrim that uses the caller's modifier for size and position. It fades between 0 and
 * 0.7 opacity like the main view and closes the menu when tapped while open.
 */
@Composable
fun HydrateMenuScrim(
    activity: MainActivity,
    buttonState: HydrateButtonState,
    modifier: Modifier = Modifier
) {
    val isOpen = buttonState.showMenu.value
    val duration = buttonState.openCloseMenuDuration
    val animatedReveal by animateFloatAsState(
        targetValue = if (isOpen) .7f else 0f,
        animationSpec = tween(duration, easing = LinearEasing),
        label = "Menu Scrim Animation"
    )

    Box(
        modifier = modifier
            .background(colorResource(ColorResources.scrim).copy(animatedReveal)),
        contentAlignment = Alignment.TopStart
    ) {
        if (isOpen) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { ToggleMenuAction(buttonState, activity) },
                contentAlignment = Alignment.TopStart
            ) {}
        }
    }
}

/** The theme's colour for content drawn on the primary colour. */
private fun onPrimaryColor(activity: MainActivity): Int {
    // Reads colorOnPrimary from the activity theme, with 0 as the fallback if the attribute is
    // absent. The TypedArray is recycled before the colour is returned.
    val array = activity.obtainStyledAttributes(intArrayOf(R.attr.colorOnPrimary))
    val color = array.getColor(0, 0)
    array.recycle()
    return color
}
