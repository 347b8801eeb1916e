/*
 * Composes a home screen panel from three layers: a character progress view filling the area, a
 * date-and-share row drawn over it below the status bar, and a bottom block with the cup list and
 * a horizontal progress bar. The bottom block reports its measured height into the view model's
 * bottomMenuHeightPx state. Reading that state on the next composition sizes the character so it
 * ends above the block. The panel either fills the parent's height or is capped at the character
 * height.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun MultiLayeredInitView(
    activity: MainActivity,
    application: WMApplication,
    viewModel: DateShareViewModel,
    dp: Dp? = null,
    fillHeight: Boolean = false
) {

    // Remembered without keys, so the colour is computed once when the view enters composition and
    // then kept.
    val backgroundColor: Color = remember { themeBackgroundColor(activity) }
    // Despite its name, this holds the screen height in dp, not a Configuration.
    val configuration = LocalConfiguration.current.screenHeightDp.dp
    val characterHeight = characterViewHeight(configuration, activity)

    val bottomMenuHeightPx = viewModel.bottomMenuHeightPx

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (fillHeight) Modifier.fillMaxHeight() else Modifier.heightIn(max = characterHeight))
            .background(backgroundColor)
    ) {

        val view = LocalView.current

        // Unbounded constraints are treated as zero height
        val screenHeightPx = if (constraints.hasBoundedHeight) constraints.maxHeight else 0

        // Pixels left for the character above the bottom block, e.g. a 2000px container and a
        // 600px block give 1400px. Before the block is first measured the state is 0, so the
        // character starts at size 0 and is resized on recomposition. A block taller than the
        // container makes this negative, which the call below clamps to 0.
        val progressBarHeight = if (bottomMenuHeightPx.intValue > 0) {
            (screenHeightPx - bottomMenuHeightPx.intValue)
        } else 0

        // Later children of a Box draw above earlier ones, so the date row is drawn over the
        // character.
        Box(modifier = Modifier.fillMaxSize()) {

            Box(modifier = Modifier.matchParentSize()) {
                WaterCharacterProgressView(
                    baseActivity = activity,
                    application = application,
                    baseSize = WaterUtils.pixelsToDp(
                        if (progressBarHeight < 0) 0 else progressBarHeight
                    ),
                    isLayered = true,
                    activity = activity,
                    characterName = activity.mainViewModel?.getUserCharacter()
                        ?: ProfileSettingsRepository.getInstance().getCharacterName(),
                    topOffset = dp ?: 0.dp,
                    bottomSpacing = WaterUtils.pixelsToDp(bottomMenuHeightPx.intValue).dp,
                    containerHeight = WaterUtils.pixelsToDp(screenHeightPx).dp,
                )
            }
            // The status bar height is added to both the top and bottom padding, not only the top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        horizontal = getDpValue(16),
                        vertical = 16.dp + WindowInsetsUtils.statusBarHeight()
                    )
            ) {
                DateAndShareView(
                    activity, application, view, viewModel
                )
            }
        }
        // Drawn last, so it sits over the character at the bottom. The size reported here includes
        // the 5dp bottom padding applied after it and is at least 150dp. Keying the remembered
        // lambda on the state object keeps one callback instance across recompositions.
        Box(
            modifier = Modifier

                .fillMaxWidth()
                .heightIn(min = getDpValue(150))
                .onGloballyPositioned(
                    remember(bottomMenuHeightPx) {
                        { coordinates: LayoutCoordinates ->
                            bottomMenuHeightPx.intValue = coordinates.size.height
                        }
                    }
                )
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = getDpValue(5)
                ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                MultiLayeredCupListing(activity, viewModel, application)
                VerticalSpace(getDpValue(20))
                MultiLayeredHorizontalProgressView(
                    activity, application
                )
            }

        }
    }

    // Keyed on Unit, so it runs once each time this view enters composition: publishes today's
    // date row and loads the cups of the cup row (MultiTaskSuspendLambda kind 7).
    LaunchedEffect(Unit) {
        viewModel.dateShareView.value = todayDateShare(application)
        MultiTaskSuspendLambda(viewModel, null, 7).run()
    }
}

/**
 * Height for the character: the screen height less the home top bar and bottom navigation (as
 * measured by the main view model; 50dp and 65dp until measured).
 */
private fun characterViewHeight(screenHeight: Dp, activity: MainActivity): Dp {
    val viewModel = activity.mainViewModel
    val bottomBar = viewModel?.getBottomHeightDpValue() ?: 65.dp
    val topBar = viewModel?.getTopHeightDpValue() ?: 50.dp
    // For example, a 700dp screen with 65dp and 50dp bars gives 585dp. Bars taller than the screen
    // give 0 rather than a negative height.
    return (screenHeight - bottomBar - topBar).coerceAtLeast(0.dp)
}

/**
 * Today's date row as the classic home shows it: the day of the month and the weekday name, the
 * calendar tile and the share button each shown unless turned off in the settings ("wmce",
 * "wmsse").
 */
private fun todayDateShare(application: WMApplication): DateShareData {
    val today = SettingsHolder.dayBoundaries.atDayStart(Date())
    val preferences = application.getPreferences()
    // Arguments must follow DateShareData's parameter order: the weekday name comes first, then
    // the day of month. Both use the default locale, so the weekday is localized, and "d" gives
    // the day without a leading zero, e.g. "5", not "05".
    return DateShareData(
        SimpleDateFormat("EEEE", Locale.getDefault()).format(today),
        SimpleDateFormat("d", Locale.getDefault()).format(today),
        preferences.getBoolean("wmce", true),
        preferences.getBoolean("wmsse", true)
    )
}
