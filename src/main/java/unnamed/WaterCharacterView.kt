/*
 * Draws a character figure that fills with water as the day's intake grows. The main composable
 * sizes the character, builds tint filters for its mask and fill, and computes tilt, a reminder
 * indicator and fill segments, then hands them all to BarDrawAction to paint on a Canvas.
 * animateColorListData turns today's logs into animated fill segments in one of three modes: a
 * fixed preview, one segment per log, or a single summed fill. Several mutable states link the
 * parts. onSizeChanged writes measuredHeight, which feeds the next sizing pass. TiltSensorEffect
 * feeds floatState, which a spring turns into tilt. ProgressAnimationEffect drives
 * segmentProgressState, which the draw action reads.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.TypedValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

/**
 * With no activity there is no view model, so logs are empty and isActive defaults to true.
 * maxWidth defaults to the screen width, and containerHeight, when given, replaces the measured
 * height.
 */
@Composable
@JvmName("WaterCharacterProgressView_8ZD4lOU")
fun WaterCharacterProgressView(
    baseActivity: PremiumActions,
    application: WMApplication,
    baseSize: Float,
    isLayered: Boolean,
    isPreview: Boolean = false,
    activity: MainActivity? = null,
    characterName: String,
    topOffset: Dp = 0.dp,
    bottomSpacing: Dp = 12.dp,
    maxWidth: Dp? = null,
    containerHeight: Dp? = null,
) {
    val mainViewModel = activity?.mainViewModel
    val lifecycleOwner = LocalLifecycleOwner.current
    val density = LocalDensity.current
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val widthLimit = maxWidth ?: configuration.screenWidthDp.dp
    val rememberedName = remember(characterName) {
        CharacterImageUtils.resolveCharacterName(context, characterName)
    }
    val activeValue = mainViewModel?.activeState?.value
    // The value is re-read only when activeState's value changes, and it falls back to true when
    // there is no view model.
    val isActive = remember(activeValue) {
        mainViewModel?.activeState?.value ?: true
    }
    val tiltOffsetState = remember { mutableFloatStateOf(0f) }
    val manager = remember {
        baseActivity.getSystemService("sensor") as SensorManager
    }
    // getDefaultSensor returns null when the device has no gravity sensor, and that value is
    // passed as is to TiltSensorEffect.
    val sensor = remember {
        manager.getDefaultSensor(Sensor.TYPE_GRAVITY)
    }
    val tiltEnabled = rememberUpdatedState(AppPreferences.getPreferences().getBoolean("isWaterFillTiltEnabled", true))
    val floatState = remember { mutableFloatStateOf(0f) }
    // The target is 0 when tilt is off or in preview, so the water springs back level. A damping
    // ratio below 1 lets it overshoot slightly before settling.
    val tilt = animateFloatAsState(
        targetValue = if (tiltEnabled.value && !isPreview) floatState.floatValue else 0f,
        animationSpec = spring(dampingRatio = 0.6f, stiffness = 200f),
        label = "waterTilt",
    )
    val scale = remember(rememberedName) {
        ScaleFactors.scaleFactor(rememberedName, false)
    }
    // The when always takes the CHARACTER branch because its type is fixed. For example, baseSize
    // 200 and scale 1.0 give 200dp × 76/100 = 152dp, or 180dp in preview.
    val characterHeight = remember(baseSize, scale, isPreview) {
        val type = CupTheme.ListItemType.CHARACTER
        val scaledSize = (baseSize * scale).dp
        when (type) {
            CupTheme.ListItemType.CHARACTER -> scaledSize * (if (isPreview) 90 else 76) / 100f
            CupTheme.ListItemType.SPACER -> scaledSize * 2f / 100f
            CupTheme.ListItemType.CUPLISTING -> scaledSize * 14f / 100f
            CupTheme.ListItemType.PROGRESSVIEW -> scaledSize * 8f / 100f
        }
    }
    val measuredHeight = remember { mutableIntStateOf(0) }
    // The measured height is 0 until the first layout, so on the first pass fittedHeight is just
    // characterHeight.
    val heightPx = if (containerHeight != null) {
        with(density) { containerHeight.roundToPx() }
    } else {
        measuredHeight.intValue
    }
    // Shrinks the character so it fits between the top offset and the bottom spacing.
    val fittedHeight = remember(characterHeight, heightPx, topOffset, bottomSpacing) {
        if (topOffset > 0.dp && heightPx > 0) {
            val totalHeight = with(density) { heightPx.toDp() }
            // Example with total 300dp, character 152dp, top 100dp and bottom 12dp: margin = (300
            // − 152 − 30)/2 = 59dp, so available = 300 − 100 − 12 − 59 = 129dp, which is less than
            // 152dp, so 129dp is used.
            val margin = (totalHeight - characterHeight - totalHeight * 0.1f) / 2f
            val available = totalHeight - topOffset - bottomSpacing - margin
            // A non-positive space keeps the full height instead of shrinking the figure to
            // nothing, and enough space also keeps it unchanged.
            if (available <= 0.dp || available >= characterHeight) {
                characterHeight
            } else {
                available
            }
        } else {
            characterHeight
        }
    }
    val segmentProgressState = remember { mutableFloatStateOf(0f) }
    val isSingleImage = remember(rememberedName) {
        CharacterImageUtils.getCharacterNames().contains(rememberedName)
    }
    val maskResId = remember(isSingleImage, rememberedName) {
        // Names in the single-image list use their own drawable as the mask. All others look up a
        // separate drawable with the "_mask" suffix.
        val maskName = if (isSingleImage) rememberedName else rememberedName + "_mask"
        context.getResources().getIdentifier(maskName, "drawable", context.getPackageName())
    }
    val maskPainter = painterResource(maskResId)
    val characterPainter = painterResource(context.getResources().getIdentifier(rememberedName, "drawable", context.getPackageName()))
    val drawHeight = remember(widthLimit, fittedHeight) {
        // Height is capped at twice the width limit.
        min(widthLimit * 2f, fittedHeight)
    }
    val intrinsicSize = maskPainter.intrinsicSize
    val drawWidth = remember(widthLimit, fittedHeight, intrinsicSize) {
        // Width follows the mask's aspect ratio, capped at widthLimit. For example, a 100×200 mask
        // at a fitted height of 152dp gives 76dp.
        min(widthLimit, fittedHeight * (maskPainter.intrinsicSize.width / maskPainter.intrinsicSize.height))
    }
    val drawHeightPx = remember(drawHeight) {
        with(density) { drawHeight.toPx() }
    }
    val drawWidthPx = remember(drawWidth) {
        with(density) { drawWidth.toPx() }
    }
    // This uses the unfitted characterHeight under the same cap, so the draw action gets both the
    // full and the fitted size.
    val characterHeightPx = remember(widthLimit, characterHeight) {
        with(density) { min(widthLimit * 2f, characterHeight).toPx() }
    }
    val primaryColor = remember(baseActivity) {
        // The attribute is read into a styled array that is recycled right after. getColor falls
        // back to 0 when the attribute is missing.
        val array = baseActivity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
        val color = array.getColor(0, 0)
        array.recycle()
        color
    }
    val rowBackgroundColor = remember(baseActivity) {
        val array = baseActivity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.row_backgroundColor))
        val color = array.getColor(0, 0)
        array.recycle()
        color
    }
    // Only characters with a separate mask get their mask tinted with the row background colour.
    val maskFilter = remember(isSingleImage) {
        if (!isSingleImage) {
            ColorFilter.tint(Color(rowBackgroundColor))
        } else {
            null
        }
    }
    // darkModeColor can yield null, and then no fill filter is applied.
    val fillColor: Color? = remember(primaryColor, rememberedName) {
        Dispatcher2.darkModeColor(primaryColor, rememberedName, false)
    }
    val fillFilter = remember(fillColor) {
        fillColor?.let {
            ColorFilter.tint(it)
        }
    }
    // The preference value is part of the key, so toggling colour fill recomputes this.
    val showSegments = remember(isLayered, isPreview, AppPreferences.isColorFillEnabled()) {
        !isPreview && (isLayered || AppPreferences.isColorFillEnabled())
    }
    val listData = animateColorListData(
        isPreview,
        mainViewModel,
        showSegments,
        Color(primaryColor),
        when {
            // The state key keeps layered and plain characters' segment state apart in the view
            // model.
            isLayered -> "layered_character"
            else -> "character"
        },
    )
    val indicatorEnabled = rememberUpdatedState(AppPreferences.isWaterIndicatorActive())
    val refreshValue = mainViewModel?.refreshIndicator?.value
    // This yields a pair of the expected percentage and the indicator colour. If the current
    // percentage is ahead of the expected one, the colour is translucent white, or translucent
    // black in a light theme. Otherwise it is the theme's primary colour. For example, expected 40
    // + 1 = 41 against current 50 counts as ahead.
    val indicator = remember(refreshValue, indicatorEnabled.value, isPreview) {
        if (indicatorEnabled.value && !isPreview) {
            var indicatorColor = "#80FFFFFF"
            val expectedPercentage = DispatcherSchedule.getCurrentReminderPercentage(false) + 1
            val currentPercentage = DispatcherSchedule.INSTANCE.currentPercentage
            val themeColor = "#" + Integer.toHexString(primaryColor)
            if (currentPercentage > expectedPercentage) {
                if (!application.isDarkTheme()) {
                    indicatorColor = "#8C000000"
                }
            } else {
                indicatorColor = themeColor
            }
            Pair(expectedPercentage, indicatorColor)
        } else Pair(0, "#80FFFFFF")
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { measuredHeight.intValue = it.height },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            onDraw = BarDrawAction(
                drawWidthPx,
                characterHeightPx,
                drawHeightPx,
                isSingleImage,
                maskPainter,
                characterPainter,
                maskFilter,
                fillFilter,
                isPreview,
                indicator.second,
                indicator.first,
                tilt,
                listData,
                segmentProgressState,
                primaryColor,
                indicatorEnabled,
            ),
        )
        // The animation restarts whenever the lifecycle owner or the active flag changes.
        LaunchedEffect(lifecycleOwner, isActive) {
            ProgressAnimationEffect(lifecycleOwner, isActive, segmentProgressState)
        }
        if (tiltEnabled.value && !isPreview) {
            // The sensor registration is released when the effect leaves composition or its keys
            // change.
            DisposableEffect(lifecycleOwner, isActive) {
                val registration = TiltSensorEffect(lifecycleOwner, tiltOffsetState, floatState, isActive, manager, sensor)
                onDispose { registration.dispose() }
            }
        } else {
            // This resets the raw tilt so nothing stale remains if tilt is turned on again.
            LaunchedEffect(Unit) { floatState.floatValue = 0f }
        }
    }
}

/**
 * Returns the segments to draw, each holding its target progress and an animated value.
 */
@Composable
fun animateColorListData(
    isPreview: Boolean,
    mainViewModel: WaterHomeViewModel?,
    showSegments: Boolean,
    color: Color,
    stateKey: String,
): List<ColoredProgressSegment> {
    val todayLogs = if (mainViewModel != null) {
        mainViewModel.todayLogList.collectAsState().value
    } else {
        emptyList<RingSegmentData>()
    }

    // The locally remembered state is only a fallback. With a view model, getOrPut creates the
    // state once per key and reuses it on later calls.
    var segmentRenderState = remember { SegmentRenderState() }
    if (mainViewModel != null) {
        segmentRenderState = mainViewModel.segmentRenderStates.getOrPut(stateKey) { SegmentRenderState() }
    }
    val previousProgressMap = segmentRenderState.previousProgressMap
    val renderedSegmentMap = segmentRenderState.renderedSegmentMap
    val renderedSegmentOrder = segmentRenderState.renderedSegmentOrder

    // SegmentProgressAnimator fills the previous-progress map, the segment map and the order list,
    // which the code below reads when it builds segments. It reruns whenever the logs or the flags
    // change.
    LaunchedEffect(todayLogs, showSegments, isPreview) {
        SegmentProgressAnimator(
            showSegments,
            isPreview,
            previousProgressMap,
            renderedSegmentMap,
            renderedSegmentOrder,
            todayLogs,
        )
    }
    val list: List<ColoredProgressSegment>
    when {
        isPreview -> {
            // Preview shows a constant 55% fill.
            val value = 0.55f
            val invoke = CharacterAnimationHelper.animatedRingValue(value)
            list = listOf(
                ColoredProgressSegment("character_preview", color, value, invoke),
            )
        }
        showSegments -> {
            val segments = ArrayList<ColoredProgressSegment>()
            // renderedSegmentOrder sets the drawing order. Ids missing from renderedSegmentMap are
            // skipped.
            for (segmentId in renderedSegmentOrder) {
                val segment = renderedSegmentMap[segmentId]
                val item = if (segment == null) {
                    null
                } else {
                    val previous = previousProgressMap[segmentId]
                    // Each segment animates from its previous progress, or 0 for a new one, to its
                    // target.
                    val animated = CharacterAnimationHelper.animatedSegmentValue(
                        segmentId,
                        previous ?: 0f,
                        segment.targetProgress,
                    )
                    ColoredProgressSegment(segmentId, segment.color, segment.targetProgress, animated)
                }
                if (item != null) {
                    segments.add(item)
                }
            }
            list = segments
        }
        else -> {
            // Negative progress counts as 0, and the running total is capped at 1 after each log.
            // For example, 0.4, −0.2, 0.5 and 0.3 give 0.4, 0.4, 0.9 and then 1.0 instead of 1.2.
            val total = remember(todayLogs) {
                var n = 0f
                for (log in todayLogs) {
                    val progress = if (log.progress < 0f) 0f else log.progress
                    n += progress
                    if (n > 1f) n = 1f
                }
                n
            }
            val invoke2 = CharacterAnimationHelper.animatedRingValue(total)
            list = listOf(
                ColoredProgressSegment("single_fill", color, total, invoke2),
            )
        }
    }
    return list
}
