/*
 * Builds the weekday reminder settings screen: a full-screen box holds a fading list of weekday
 * switch rows, and a translucent top bar is drawn over it. The bar reports its measured height
 * into remembered state, and that state feeds the list's top padding. So the first layout uses a
 * zero height, and the list shifts down once the bar has been measured. Every row tap or switch
 * change plays a keyboard-tap haptic and hands the day to the view model's onWeekDayClick. Row
 * contents are read from getWeekDayList each time the list composes.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * The only state owned here is the bar height; visibility, the day list and toggling are all
 * delegated to the view model.
 */
@Composable
fun WeekDayInitView(
    activity: PremiumActions,
    viewModel: ReminderViewModel,
    application: WMApplication,
    onBackClick: () -> Unit,
) {
    // The view is captured during composition because the click lambdas below run outside
    // composition and cannot read LocalView themselves.
    val view = LocalView.current
    // Both colours are captured on first composition only, so a later theme change does not
    // recolour this screen until it is recreated.
    val backgroundColor: Color = remember { themeBackgroundColor(activity) }
    val itemColor: Color = remember { themePrimaryColor(activity) }
    val title = stringResource(R.string.str_week_days)
    // The bar is drawn after the list in the Box, so it sits on top, and this slight transparency
    // lets scrolled rows show faintly beneath it.
    val topBarColor = backgroundColor.copy(alpha = 0.95f)
    val icBackArrow = Drawables.ic_back_arrow
    // The measured top bar height in dp; the list starts below it.
    val topBarHeight = remember { mutableIntStateOf(0) }
    // Haptic feedback fires before the caller's callback, so it still plays if the callback leaves
    // the screen.
    val onBack = {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        onBackClick()
    }
    // Box children are stacked in declaration order: the fading list comes first and the top bar
    // last, which keeps the bar above the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart) {
        // Content stays hidden and fades in once the view model has loaded the week days.
        AnimatedVisibility(
            visible = viewModel.getShowScreen(),
            enter = fadeIn(),
            exit = fadeOut()) {
            Box(modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart) {
                // The top padding follows the measured bar height plus 25.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    // the list starts below the top bar
                    contentPadding = PaddingValues(
                        top = topBarHeight.intValue.dp + getDpValue(25),
                        start = getDpValue(16),
                        end = getDpValue(16),
                        bottom = getDpValue(16)
                    ),
                    content = {
                        item {
                            // The description is the first lazy item, so it scrolls away with the
                            // rows rather than staying pinned.
                            WeekDayDescription(application)
                        }
                        // One switch row per weekday, Sunday first; the card is rounded at its
                        // first and last row. The view model keeps at least one day on.
                        val days = viewModel.getWeekDayList()
                        items(days.size) { index ->
                            val day = days[index]
                            // With seven days, index 0 gets only a rounded top, index 6 only a
                            // rounded bottom, and indices 1 to 5 get neither. With a single day,
                            // both flags are true.
                            BorderCardItemWrapperWithBg(
                                roundTop = index == 0,
                                roundBottom = index == days.lastIndex
                            ) {
                                // Row taps and switch changes run the same toggle. isChecked is
                                // read straight from day.isSelected, so the switch only shows a
                                // new state after the view model's list changes and the row
                                // recomposes.
                                SettingRowCellView(
                                    cellStyle = CellKind.Switch,
                                    application = application,
                                    subText = day.weekday.`getTitle$app`(),
                                    isChecked = day.isSelected,
                                    selected = itemColor,
                                    showForward = false,
                                    onRowClick = {
                                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                        viewModel.onWeekDayClick(day)
                                    },
                                    onSwitchStateChange = {
                                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                        viewModel.onWeekDayClick(day)
                                    }
                                )
                            }
                        }
                    }
                )
            }
        }
        // onPositioned converts the bar's pixel height to dp and writes the state, which
        // recomposes the LazyColumn with the new top padding.
        TopAppBarView(
            title = title,
            application = application,
            iconBack = icBackArrow,
            containerColor = topBarColor,
            onBackClick = onBack,
            onPositioned = { coordinates -> topBarHeight.intValue = WaterUtils.pxToDp(coordinates.size.height) })
    }
}


/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item. The unlimited
 * maxLines lets the long explanation wrap fully instead of being cut off.
 */
@Composable
fun LazyItemScope.WeekDayDescription(
    application: WMApplication) {
    ComposeTextView(
        s = stringResource(id = StringResourceIds.str_this_will_allow_to_turn_on_off_reminders_on_specific_days_for_example_if_you_don_t_want_reminders_on_weekends_then_turn_off_reminders_on_saturday_or_sunday_or_specific_day),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = getDpValue(20),
                horizontal = getDpValue(8)),
        maxLines = Int.MAX_VALUE,
        baseFontSize = 14,
        color = colorResource(id = R.color.setting_onColor),
        textAlign = TextAlign.Start,
        typeface = application.loadFont(R.font.rounded_regular)
    )
}
