/*
 * Builds the day reset time settings screen: a full-screen list of radio rows, one per reset time,
 * with a translucent top app bar drawn over it. The composables read DayResetState.uiState. Row
 * taps, the bar's measured height and the initial show request go back through DayResetState
 * methods. The bar's height becomes the list's top padding, so rows start below the bar yet scroll
 * under it.
 */
package unnamed

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import android.view.HapticFeedbackConstants
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun DayResetTimeInitView(
    dayResetState: DayResetState,
    viewModel: PremiumActions,
    application: WMApplication,
    onBackClick: () -> Unit
) {
    // Collect state from ViewModel
    val uiState = dayResetState.uiState.collectAsState()
    
    // Get centralized colors from ViewModel
    val backgroundColor = remember { themeBackgroundColor(viewModel) }
    // Both colors are remembered without keys, so they are read from viewModel once, when this
    // composable enters composition, and kept after that.
    val titleColor = remember { themePrimaryColor(viewModel) }

    val view = LocalView.current

    // Main layout with background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // This box is drawn before the top bar, so the bar sits on top of the list. With the bar's
        // 0.95 alpha, rows scrolled under it stay faintly visible.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = uiState.value.showScreen,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()
            ) {
                // titleColor is passed here as the rows' selected color.
                RenderDayResetContent(
                    uiState = uiState,
                    application = application,
                    view = view,
                    dayResetState = dayResetState,
                    viewModel = viewModel,
                    backgroundColor = titleColor
                )
            }
        }

        // Top App Bar
        TopAppBarView(
            title = stringResource(R.string.str_dayResetTime),
            application = application,
            containerColor = backgroundColor.copy(alpha = 0.95f),
            iconBack = Drawables.ic_back_arrow,
            onBackClick = remember(view, onBackClick) { { view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP); onBackClick() } },
            onPositioned = remember(dayResetState) { { dayResetState.onTopBarViewHeightChange(WaterUtils.pxToDp(it.size.height)) } }
        )


    }

    // Keyed on dayResetState and viewModel, so the LaunchedEffect below restarts only when
    // either changes, not on every recomposition; it fades the list in.
    LaunchedEffect(dayResetState, viewModel) {
        dayResetState.showScreen()
    }
}


@Composable
private fun RenderDayResetContent(
    uiState: State<DayResetTimeUiState>,
    application: WMApplication,
    view: View,
    dayResetState: DayResetState,
    viewModel: PremiumActions,
    backgroundColor: Color
) {
    // Top padding uses topViewHeight, which the bar's onPositioned callback updates, so the first
    // row starts just below the bar.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = uiState.value.topViewHeight.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        content = {
            // One radio row per reset time; a tap stores that time as the start of the day.
            val list = uiState.value.resetTimeList
            items(list.size) { index ->
                BorderCardItemWrapperWithBg(roundTop = index == 0, roundBottom = index == list.lastIndex) {
                  androidx.compose.foundation.layout.Column {
                    // Each entry is cast to String, so any other element type throws
                    // ClassCastException. A row is checked when its index equals selectedIndex. A
                    // tap and a switch change both call selectResetTime with that index; only the
                    // tap adds haptic feedback.
                    SettingRowCellView(
                        cellStyle = CellKind.RadioButton,
                        application = application,
                        subText = list[index] as String,
                        isChecked = uiState.value.selectedIndex == index,
                        selected = backgroundColor,
                        showForward = false,
                        onRowClick = {
                            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            dayResetState.selectResetTime(index, viewModel)
                        },
                        onSwitchStateChange = { dayResetState.selectResetTime(index, viewModel) }
                    )
                    // Dividers go only between rows. With three entries, rows 0 and 1 get one and
                    // row 2 does not, while roundTop and roundBottom round rows 0 and 2, so the
                    // group reads as one card.
                    if (index != list.lastIndex) {
                        DividerView()
                    }
                  }
                }
            }
        }
    )
}
