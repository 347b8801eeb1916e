/*
 * Builds the home screen around the water ring: RingHomeScreen picks one of four layout modes from
 * the phone type and orientation, and one of three size sets. It then places the same three slots
 * (title, ring, cups pager) either through StackedArrangement or through inline Row/Column
 * layouts. Cup taps play haptic feedback and are then logged through the view model. The two cup
 * colors are read from theme attributes and remembered per activity. In the large two-pane mode, a
 * second pane shows the insights with two click actions.
 */
@file:JvmName("RingHomeScreenKt")

package unnamed

import com.ralvotia.waterminder.R

import android.content.res.Configuration
import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.ParcelableCommonCup

@Composable
fun RingHomeScreen(
    viewModel: WaterRingViewModel,
    insightsState: HomeInsightsState,
    activity: MainActivity,
    application: WMApplication,
    phoneType: PhoneType,
) {
    // Large-screen flags are checked before orientation, so a large screen never uses the
    // PhoneLandscape layout; for example, a landscape phone gives isLargeScreen false and
    // isLandscape true, which selects PhoneLandscape.
    val isLargeScreen = phoneType.isLargeScreen
    val isTwoPane = phoneType.isTwoPane
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // two-pane only on large two-pane screens; landscape phones side by side, the rest stacked
    val layoutMode = when {
        isLargeScreen && isTwoPane -> RingLayoutMode.LargeTwoPane
        isLargeScreen -> RingLayoutMode.LargeStacked
        isLandscape -> RingLayoutMode.PhoneLandscape
        else -> RingLayoutMode.PhoneStacked
    }
    // Phones always get defaultSizes, even when tall; only large screens split into tall
    // (resource-based) and fixed large sizes.
    val sizes = when {
        !isLargeScreen -> defaultSizes
        phoneType.isTallScreen -> tallLargeScreenSizes()
        else -> largeSizes
    }

    val context = LocalContext.current
    val isTablet = WaterUtils.isTablet(context)
    // tablets outside two-pane mode fit more cups per page
    val gridColumns = if (isTablet && !isTwoPane) 3 else 2
    // Both choices give two rows per page: 3 columns × 2 rows = 6, or 2 columns × 2 rows = 4.
    val pageSize = if (isTablet && !isTwoPane) 6 else 4
    // The cups list is collected as state, so each new list emitted by the view model recomposes
    // the pager.
    val cups by viewModel.cups.collectAsState()
    val cupCardMetrics = rememberCupCardMetrics(CupMetricsSpec.of(phoneType))
    // cup colors come from the activity theme
    val primaryColorStart = remember(activity) {
        // Reads the single requested attribute at index 0, with 0 as the default if it is unset.
        // The typed array is recycled right after the read, and remember keyed on activity repeats
        // this lookup only when the activity changes.
        activity.obtainStyledAttributes(
            TypedValue().data, intArrayOf(R.attr.colorPrimary),
        ).let { array -> array.getColor(0, 0).also { array.recycle() } }
    }

    val primaryColorEnd = remember(activity) {
        activity.obtainStyledAttributes(
            TypedValue().data, intArrayOf(R.attr.cups_color)
        ).let { array -> array.getColor(0, 0).also { array.recycle() } }
    }

    val view = LocalView.current
    // Remembering the lambda keeps its identity stable across recompositions for the same view
    // model, activity and view. Haptic feedback runs before the cup is logged.
    val onCupClick: (ParcelableCommonCup) -> Unit = remember(viewModel, activity, view) {
        { cup ->
            activity.hapticPerform(view)
            viewModel.logCup(cup)
        }
    }

    // Each slot is a lambda so that every layout mode can decide where and how large it is, while
    // the same slots are reused across all four modes.
    val titleContent: @Composable () -> Unit = { RingHomeTitle(sizes, application) }
    val ringContent: @Composable () -> Unit = { WaterRingProgressView(application, activity, viewModel) }
    // pager (+ indicator) sits at its sized height below the ring
    val cupsContent: @Composable (Modifier) -> Unit = { modifier ->
        RingCupsPager(
            cups = cups, layout = gridColumns, cupCountPerPage = pageSize, cupMetrics = cupCardMetrics,
            pagerHeight = sizes.pagerHeight, dotsStripHeight = sizes.dotsHeight,
            materialColorPrimary = primaryColorStart, materialColorAccent = primaryColorEnd,
            onCupClick = onCupClick, modifier = modifier,
        )
    }

    // The 16dp top padding applies to every layout mode, since all of them are children of this
    // Box.
    val outerModifier = Modifier
        .fillMaxSize()
        .padding(top = 16.dp)
    // Every group below is top-anchored.
    Box(modifier = outerModifier, contentAlignment = Alignment.TopStart) {
        when (layoutMode) {
            // On phones the ring gets 20dp insets on all sides, and the title-plus-ring column may
            // use up to 70% of the height.
            RingLayoutMode.PhoneStacked -> StackedArrangement(
                sizes, maxHeightFraction = 0.7f,
                insets = PaddingValues(20.dp),
                titleContent = titleContent, ringContent = ringContent, cupsContent = cupsContent,
            )

            // Large stacked screens get wide side insets and no top inset, with up to 75% of the
            // height for title and ring.
            RingLayoutMode.LargeStacked -> StackedArrangement(
                sizes, maxHeightFraction = 0.75f,
                insets = PaddingValues(start = 45.dp, end = 45.dp, bottom = 12.dp),
                titleContent = titleContent, ringContent = ringContent, cupsContent = cupsContent,
            )

            RingLayoutMode.PhoneLandscape -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    titleContent()
                    // Weight 1f gives the row all of the height left under the title; its two
                    // weighted children then split the width in half.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The ring square fits the smaller of its half width and the row height,
                        // because RingSquare applies aspectRatio(1f) inside the padded area.
                        RingSquare(PaddingValues(16.dp), modifier = Modifier.weight(1f), ringContent)
                        // pager centered within what is left
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            cupsContent(
                                Modifier
                                    .fillMaxWidth()
                                    .height(sizes.pagerContainerHeight),
                            )
                        }
                    }
                }
            }

            RingLayoutMode.LargeTwoPane -> {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Left pane: title on top, the ring taking whatever height remains, then the
                    // pager at its container height plus 8dp of bottom padding.
                    AdaptivePane(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),  //   column top-anchored
                        content = {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    titleContent()
                                    RingSquare(
                                        PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                                        modifier = Modifier.weight(1f), //  ring fills the leftover space
                                        ringContent,
                                    )
                                    // pager at its fixed height
                                    cupsContent(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 8.dp)
                                            .height(sizes.pagerContainerHeight),
                                    )
                                }
                        },
                    )
                    // Right pane: the insights, tinted with the theme's primary color and given
                    // two remembered click actions.
                    AdaptivePane(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize(),
                        content = {
                            val fallbackColor = remember(activity) {
                                // The color int is formatted as a hex string prefixed with '#';
                                // for example, 0xFF2196F3 becomes "#ff2196f3" before being passed
                                // to Color.replaceColor.
                                val colorInt = activity.obtainStyledAttributes(
                                    TypedValue().data,
                                    intArrayOf(R.attr.colorPrimary),
                                ).let { array ->
                                    array.getColor(0, 0).also { array.recycle() }
                                }
                                Color.replaceColor(Integer.toHexString(colorInt).let { "#$it" })
                            }
                            val onTodayLogsClick: () -> Unit = remember(activity) {
                                // The trailing semicolon keeps the following lambda from being
                                // parsed as a trailing lambda argument to MainActivityAction. The
                                // action is created once per activity, and the lambda returns Unit
                                // explicitly.
                                val action = MainActivityAction(activity, 8);
                                { action.invoke(); Unit }
                            }
                            val onCaffeineClick: () -> Unit = remember(activity) {
                                val action = MainActivityAction(activity, 9);
                                { action.invoke(); Unit }
                            }
                            HomeInsightsPane(
                                homeState = insightsState,
                                application = application,
                                activity = activity,
                                color = fallbackColor,
                                onTodayLogsClick = onTodayLogsClick,
                                onCaffeineClick = onCaffeineClick,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws the hydration title in full width, with the text size and padding taken from the active
 * size set.
 */
@Composable
private fun RingHomeTitle(sizes: RingLayoutSizes, application: WMApplication) {
    val textStyle = TextStyle(
        color = colorResource(id = ColorResources.dark_grey_text),
        fontSize = sizes.titleSize,
        fontFamily = remember {
            // remember has no keys here, so the font is loaded once for the lifetime of this
            // composition even if a different application instance is passed.
            FontFamily(application.loadFont(R.font.rounded_bold))
        },
        letterSpacing = themeLetterSpacing,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    Text(
        stringResource(StringResourceIds.str_current_hydration),
        modifier = Modifier.fillMaxWidth().padding(horizontal = sizes.titlePaddingH, vertical = sizes.titlePaddingV),
        style = textStyle
    )
}

/** Centers [content] in a square area. */
@Composable
private fun RingSquare(insets: PaddingValues, modifier: Modifier, content: @Composable () -> Unit) {
    // The outer box takes the width (and any weight the caller gives) minus the insets. The inner
    // box uses aspectRatio(1f) to make the largest square that fits those constraints, and the
    // content starts at that square's top-left corner.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(insets),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.aspectRatio(1f),
            contentAlignment = Alignment.TopStart,
        ) { content() }
    }
}

// Title and ring on top, the cups pager pinned to the bottom
@Composable
private fun StackedArrangement(
    sizes: RingLayoutSizes,
    maxHeightFraction: Float,
    insets: PaddingValues,
    titleContent: @Composable () -> Unit,
    ringContent: @Composable () -> Unit,
    cupsContent: @Composable (Modifier) -> Unit,
) {
    // BoxWithConstraints exposes maxHeight, so the upper column can be sized against the real
    // available height.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The column gets the smaller of the fraction and the space left above the pager, so the
        // two never overlap. For example, at 800dp with 0.7 and 190dp: min(560, 610) = 560dp. At
        // 500dp: min(350, 310) = 310dp. Below 190dp the value is clamped to 0dp.
        val wantedHeight = minOf(maxHeight * maxHeightFraction, maxHeight - sizes.pagerContainerHeight).coerceAtLeast(0.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(wantedHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            titleContent()
            // Weight 1f lets the ring take all of the column height that the title leaves.
            RingSquare(insets, modifier = Modifier.weight(1f), ringContent)
        }
        // The pager is aligned to the bottom of the constrained box and sized to the container
        // height, independent of the column above it.
        cupsContent(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(sizes.pagerContainerHeight),
        )
    }
}

// phones
private val defaultSizes = RingLayoutSizes(
    titleSize = 26.sp,
    titlePaddingH = 19.dp,
    titlePaddingV = 6.dp,
    pagerContainerHeight = 190.dp,
    pagerHeight = 170.dp,
    dotsHeight = 20.dp,
)

// large screens
private val largeSizes = RingLayoutSizes(
    titleSize = 30.sp,
    titlePaddingH = 20.dp,
    titlePaddingV = 8.dp,
    pagerContainerHeight = 212.dp,
    pagerHeight = 196.dp,
    dotsHeight = 16.dp,
)

// tall large screens: sizes follow the sdp dimension resources
@Composable
private fun tallLargeScreenSizes(): RingLayoutSizes {
    // Density is needed to turn the title's dp dimension into sp, because dimensionResource
    // returns Dp.
    val density = LocalDensity.current
    val titleSizeDp = dimensionResource(id = R.dimen._12sdp)
    val titlePaddingHDp = dimensionResource(id = R.dimen._9sdp)
    val titlePaddingVDp = dimensionResource(id = R.dimen._6sdp)
    // As in the fixed size sets, the container height equals pager height plus dots height,
    // provided these resources keep that relation (117 + 12 = 129 by name).
    val pagerContainerHeightDp = dimensionResource(id = R.dimen._129sdp)
    val pagerHeightDp = dimensionResource(id = R.dimen._117sdp)
    val dotsHeightDp = dimensionResource(id = R.dimen._12sdp)
    // Every input is a remember key, so the sizes are rebuilt only when the density or one of the
    // resolved dimensions changes, for example after a configuration change.
    return remember(density, titleSizeDp, titlePaddingHDp, titlePaddingVDp, pagerContainerHeightDp, pagerHeightDp, dotsHeightDp) {
        RingLayoutSizes(
            titleSize = with(density) { titleSizeDp.toSp() },
            titlePaddingH = titlePaddingHDp,
            titlePaddingV = titlePaddingVDp,
            pagerContainerHeight = pagerContainerHeightDp,
            pagerHeight = pagerHeightDp,
            dotsHeight = dotsHeightDp,
        )
    }
}
