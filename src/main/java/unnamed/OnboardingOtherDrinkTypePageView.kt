/*
 * Builds an onboarding page that lays out drink tiles in a grid sized to the measured screen area.
 * The screen reads rows of optional drink models from a view model and measures its box with
 * onSizeChanged. It passes the width, height and row count into rememberGridSizeAndSpacingNew,
 * which returns the icon size, the side margin and the row gap. Each non-null entry becomes an
 * animated tile whose scale, alpha and shadow follow the model's state values. Effects start the
 * reveal when this step becomes current, auto-scroll the row once, and turn view-model haptic
 * events into taps.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

import kotlin.math.min
import kotlin.math.roundToInt

// Single Drink Item Composable with Animations
@Composable
private fun DrinkItem(drink: DrinkModel, size: Dp) {

    // Animate transparency and elevation
    val borderAlpha by animateFloatAsState(
        targetValue = if (drink.visible.value) 1f else 0.5f,
        animationSpec = keyframes {}
    )

    // The animated Dp is used as the shadow elevation below, so the shadow grows to 4.dp over 300
    // ms when shouldShowShadow turns true and drops back to none otherwise.
    val borderWidth by animateDpAsState(
        targetValue = if (drink.shouldShowShadow.value) 4.dp else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = ""
    )

    // Scale in and out with visibility
    val scale by animateFloatAsState(
        targetValue = if (drink.visible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 300), label = ""
    )

    // graphicsLayer comes before shadow and background, so the alpha and scale animations fade and
    // shrink the shadow and the white card together; at scale 0 a hidden drink draws nothing but
    // its layout slot keeps its size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                alpha = borderAlpha
                scaleX = scale
                scaleY = scale
            }
            .shadow(
                elevation = borderWidth,
                shape = RoundedCornerShape(24.dp),
                clip = false
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(24.dp)
            )
    )
    {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp),
        ) {
            // The icon takes 35% of the tile side, for example 29.75.dp for an 85.dp tile, and
            // uses the same tint as the label.
            Image(
                painter = painterResource(id = drink.type.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(size * 0.35f),
                colorFilter = ColorFilter.tint(Color.replaceColor(drink.type.color))
            )
            Spacer(modifier = Modifier.height(8.dp))
            val fontSize = responsiveFontSize()
            val text = stringResource(id = drink.type.labelResId)
            // The value passed as baseFontSize is the larger of 12% of the tile side and 12.dp,
            // divided by responsiveFontSize() and rounded; for an 85.dp tile 10.2.dp loses to
            // 12.dp, so 12 is what gets divided.
            val maxLine = (maxOf(size * 0.12f, 12.dp).value / fontSize).roundToInt()
            ComposeTextView(
                s = text,
                maxLines = 2,
                baseFontSize = maxLine,
                color = Color.replaceColor(drink.type.color),
                textAlign = TextAlign.Center,
                typeface = WMApplication.getInstatnce().loadFont(R.font.rounded_bold)
            )
        }
    }
}

// Composable: Drink Grid View
@Composable
fun OnboardingTrackOtherDrinkTypeScreen(
    application: WMApplication,
    viewModel: DrinkGridViewModel,
    state: GoalProgressState
) {
    val grid = viewModel.drinksGrid
    val autoScroll = viewModel.autoScroll
    // Both start at 0 until onSizeChanged reports the box in pixels; with zero width the first
    // pass gets the minimum icon size and a zero margin, and the size change then recomposes with
    // the real values.
    var parentWidth by remember { mutableFloatStateOf(0f) }
    var parentHeight by remember { mutableFloatStateOf(0f) }

    val haptic = LocalHapticFeedback.current
    val isTablet = isTabletDevice()
    val spacing = remember(isTablet) { if (isTablet) 20.dp else 15.dp }
    val edgePadding = remember(isTablet) { if (isTablet) 40.dp else 32.dp }
    val minSize = remember(isTablet) { if (isTablet) 85.dp else 75.dp }
    val maxSize = remember(isTablet) { if (isTablet) 100.dp else 85.dp }
    val scrollState = rememberScrollState()

    // Three columns are assumed and the row count is grid.size; the returned triple holds the icon
    // side, the horizontal margin that centres three icons, and the gap placed under each row.
    val (iconSize, gridMargin, rowSpacing) = rememberGridSizeAndSpacingNew(
        parentWidth,
        parentHeight,
        3,
        spacing,
        edgePadding,
        minSize,
        maxSize,
        grid.size,
        8.dp
    )

    OnboardingStaticLayout(
        progress = state,
        content = OnboardingStep.TrackOtherDrinkStep,
        application = application
    )
    {
        Box(modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                parentWidth = it.width.toFloat()
                parentHeight = it.height.toFloat()
            },
            contentAlignment = Alignment.TopStart){
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .horizontalScroll(scrollState, enabled = false)
                    .padding(start = gridMargin, top = 0.dp, end = gridMargin, bottom = 0.dp)){
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxSize()){
                    // Null entries still get an empty box of iconSize, so later tiles in the same
                    // row stay in their columns.
                    grid.forEach {
                            rowItems ->
                        Row(horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.Top,
                            modifier = Modifier.padding(bottom = rowSpacing)){
                            rowItems.forEach {
                                followItem ->
                                Box(contentAlignment = Alignment.Center,
                                    modifier = Modifier.size(iconSize)){
                                    followItem?.let {
                                        DrinkItem(drink = it, size = iconSize)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Reveals the drinks once this page becomes the current step.
    LaunchedEffect(state.currentSteps) {
        // The effect restarts on each step change, so the reveal runs every time this step becomes
        // current and does nothing on other steps.
        if (state.currentSteps == OnboardingStep.TrackOtherDrinkStep) revealDrinkGrid(viewModel)
    }
    // The flag is saved across recreation, so the automatic scroll happens once even if autoScroll
    // stays true or the activity is rebuilt.
    val hasScrolledOnce = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(autoScroll) {
        if (autoScroll && !hasScrolledOnce.value) {
            hasScrolledOnce.value = true
            // maxValue is the full horizontal overflow, so this slides the row to its end; it is
            // zero when the content fits.
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    // Keyed on Unit, the collection lasts as long as this screen is composed, and each emitted
    // event gives one keyboard-tap haptic.
    LaunchedEffect(Unit) {
        viewModel.hapticEvent.collect {
            haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
        }
    }
}

// Utility: Grid Size and Spacing Calculation
@Composable
fun rememberGridSizeAndSpacingNew(
    width: Float,
    height: Float,
    columns: Int = 3,
    spacing: Dp = 12.dp,
    edgePadding: Dp = 32.dp,
    minSize: Dp = 75.dp,
    maxSize: Dp = 85.dp,
    rows: Int = 0,
    minRowSpacing: Dp = 8.dp
): Triple<Dp, Dp, Dp> {
    // Sizes are computed in pixels because width and height arrive as pixel floats from
    // onSizeChanged; the results are converted back to Dp.
    val density = LocalDensity.current
    val spacingPx = with(density) { spacing.toPx() }
    val edgePaddingPx = with(density) { (edgePadding * 2).toPx() }
    val minSizePx = with(density) { minSize.toPx() }
    val maxSizePx = with(density) { maxSize.toPx() }

    val widthWithoutSpacing = width - (spacingPx * (columns - 1)) - edgePaddingPx
    val widthBasedSize = widthWithoutSpacing / columns
    // Example at density 2 with phone defaults: a width of 1080 px and a height of 1600 px leave
    // (1080 − 60 − 128)/3 ≈ 297 px per column. 18% of the height is 288 px, and clamping to
    // 150..170 px gives 170 px, i.e. 85.dp. coerceIn needs minSize not above maxSize.
    val iconSize = min(widthBasedSize, height * 0.18f).coerceIn(minSizePx, maxSizePx)

    var adjustedSpacingPx = spacingPx
    // This value serves only as the lower bound when the spacing is shrunk; the path that fits
    // returns spacing itself as the row gap.
    var adjustedRowSpacingPx = with(density) { minRowSpacing.toPx() }

    // Shrink the spacing, then the icons, when the rows do not fit the height
    if (rows > 0 && height > 0) {
        // Four rows of 170 px with 30 px gaps need (170+30)·4+30 = 830 px, which fits in 1600 px
        // but not in 700 px.
        val totalContentHeight = (iconSize + adjustedSpacingPx) * rows + adjustedSpacingPx
        if (totalContentHeight > height) {
            // For a height of 700 px the even gap (700 − 680)/5 = 4 px is raised to the 16 px
            // floor; coerceIn requires minRowSpacing not above spacing.
            adjustedSpacingPx = ((height - (iconSize * rows)) / (rows + 1))
                .coerceIn(adjustedRowSpacingPx, adjustedSpacingPx)

            // The icon then shrinks to what the remaining height allows, (700 − 5·16)/4 = 155 px,
            // and never grows past the earlier size; a negative result is clamped to zero below.
            val adjustedIconSize = min(iconSize, (height - ((rows + 1) * adjustedSpacingPx)) / rows)
            return Triple(
                with(density) { adjustedIconSize.coerceAtLeast(0f).toDp() },
                with(density) {
                    // The side margin keeps the unadjusted column spacing
                    val margin = (width - (adjustedIconSize.coerceAtLeast(0f) * columns + spacingPx * (columns - 1))) / 2
                    (if (margin < 0) 0f else margin).toDp()
                },
                with(density) { adjustedSpacingPx.toDp() }
            )
        }
    }

    // In the case that fits, the spacing is unchanged, so for the 1080 px example the margin is
    // (1080 − (510 + 60))/2 = 255 px, returned as 127.5.dp, with 15.dp as the row gap.
    val finalMargin =
        with(density) { (width - (iconSize * columns + adjustedSpacingPx * (columns - 1))) / 2 }

    return Triple(
        with(density) { iconSize.toDp() },
        with(density) { finalMargin.coerceAtLeast(0f).toDp() },
        with(density) { adjustedSpacingPx.toDp() }
    )
}
