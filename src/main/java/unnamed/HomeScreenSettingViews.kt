/*
 * Draws the home-screen settings page in Compose from HomeScreenSettingsViewModel state and sends
 * every tap back to that view model. The outer view lays the list under an overlaid top bar. It
 * reports the bar's measured height to the view model, which feeds the list's top padding. It also
 * shows a platform TimePickerDialog while the view model's picker flag is set. Each row view works
 * out its lock, switch and time display from the feature and the view model. Row taps go to
 * openMenu and switch changes go to onMenuItemSelected. The JvmName gives Java callers the class
 * name HomeScreenSettingViews.
 */
@file:JvmName("HomeScreenSettingViews")

package unnamed

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import java.util.Calendar
import java.util.Date

/**
 * Home-screen settings: one card holding the layout choice and a row per home feature, each
 * separated from the next by a divider. Day start and end open a time picker.
 */
@Composable
fun HomeScreenSettingInitView(
    viewModel: HomeScreenSettingsViewModel,
    application: WMApplication,
    activity: PremiumActions,
    onBack: () -> Unit
) {
    // The host view, used for haptic feedback on every tap.
    val view = LocalView.current
    // Remembered, so the theme colours are read once when this view enters composition, not on
    // every recomposition.
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val primaryColor = remember { themePrimaryColor(activity) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The list stays hidden until the view model's init has loaded the profile and started the
        // menu build, then it fades in.
        AnimatedVisibility(
            visible = viewModel.getShouldShowScreen(),
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            // topBarHeight is 0 until the bar first reports its size, so until then the top
            // padding is only the base margin.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                // The list starts below the top bar drawn over it
                contentPadding = PaddingValues(
                    start = getDpValue(16),
                    top = viewModel.getTopBarHeight().dp + getDpValue(16),
                    end = getDpValue(16),
                    bottom = getDpValue(16)
                )
            ) {
                // Hidden items are dropped here, so index and lastIndex count only visible rows.
                // Rounding and dividers therefore follow the visible order. Example: with calendar
                // and social sharing hidden on the ring layout, the row after them becomes
                // adjacent to the one before.
                val items = viewModel.getHomeScreenMenuList().filter { it.isVisible }
                items(items.size) { index ->
                    val item = items[index]
                    // Only the first card rounds its top and only the last card rounds its bottom,
                    // so the stacked rows read as a single card.
                    BorderCardItemWrapperWithBg(
                        roundTop = index == 0,
                        roundBottom = index == items.lastIndex
                    ) {
                        Column {
                            // The Layout item shows the layout previews; every other item is a row.
                            if (item.menuEnum == HomeFeature.Layout) {
                                // The layout previews get the primary colour and the host view,
                                // which they need for selection highlight and haptics.
                                HomeLayoutTypeView(activity, viewModel, primaryColor, view)
                            } else {
                                HomeLayoutMenuView(application, activity, viewModel, item, primaryColor, view)
                            }
                            // a divider after every entry except the last one
                            if (index != items.lastIndex) {
                                DividerView()
                            }
                        }
                    }
                }
            }
        }
        // Drawn after the list so it sits on top; its height pads the list.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_home_screen),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = backgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onBack()
            },
            onPositioned = { coordinates -> viewModel.updateTopBarHeight(WaterUtils.pxToDp(coordinates.size.height)) }
        )
    }

    // The picker edits the day start or end time chosen by the tapped row; cancelling leaves the
    // time as it is.
    if (viewModel.getShowTimePickerDialog()) {
        // Keyed on pendingMenu. If the key changes while the flag stays set, the effect runs again
        // and builds a new dialog. An unchanged key does not rerun the effect on recomposition.
        // Once the flag clears, the effect leaves composition.
        LaunchedEffect(viewModel.pendingMenu) {
            // When parseDateTime returns null, the picker opens at the current time.
            val current = WaterUtils.parseDateTime(
                if (viewModel.pendingMenu == HomeFeature.DayStart) viewModel.getStartTimeString() else viewModel.getEndTimeString()
            ) ?: Date()
            val calendar = Calendar.getInstance().apply { time = current }
            val dialog = TimePickerDialog(
                activity,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    // Only hour and minute come from the picker. The date part stays that of the
                    // parsed time, and seconds are zeroed. Example: a stored 07:30:15 with 6:45
                    // picked becomes 06:45:00 on the same date.
                    calendar.set(Calendar.SECOND, 0)
                    // saveDayTime also clears the flag and pendingMenu, which removes this effect
                    // from composition.
                    viewModel.saveDayTime(calendar.time)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(activity)
            )
            // Cancelling clears the flag and pendingMenu, so the picker does not reappear on the
            // next recomposition.
            dialog.setOnCancelListener { viewModel.dismissTimePicker() }
            // The dialog lives outside Compose. Only the listeners above tie it back to the view
            // model.
            dialog.show()
        }
    }
}

/**
 * One home feature row. A feature whose purchase is missing shows a lock; DayStart and DayEnd
 * show their time and an arrow; the others are switches.
 */
@Composable
fun HomeLayoutMenuView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: HomeScreenSettingsViewModel,
    menuItem: HomeMenuItem,
    backgroundColor: Color,
    fragmentView: View
) {
    // Drives the icon, title, tint and default row type of this row.
    val feature = menuItem.menuEnum
    // Only the water level indicator can be locked.
    val isUnlocked = if (feature == HomeFeature.WaterLevelIndictor) viewModel.waterLevelIndicatorItem.value else true
    // When isUnlocked is false, the row is drawn as a lock row whatever the feature's own row type
    // is.
    val rowType = if (isUnlocked) feature.rowType else SettingRowType.LockView
    // These two rows show a forward arrow because a tap opens the time picker instead of toggling.
    val isDayBoundary = feature == HomeFeature.DayStart || feature == HomeFeature.DayEnd
    // Any feature not listed, such as DayStart, DayEnd or Layout, reports false.
    val isToggleOn = when (feature) {
        HomeFeature.WaterLevelIndictor -> viewModel.getWaterLevelIndicatorEnabled()
        HomeFeature.SocialSharing -> viewModel.getSocialSharingEnabled()
        HomeFeature.ShowCalendar -> viewModel.getShowCalenderEnabled()
        HomeFeature.ShakeToUndo -> viewModel.getShakeToUndoEnabled()
        HomeFeature.ColorFill -> viewModel.getColorFillEnabled()
        HomeFeature.GroupFillByType -> viewModel.getGroupFillByTypeEnabled()
        HomeFeature.WaterFillTilt -> viewModel.getWaterFillTiltEnabled()
        else -> false
    }
    // Only the day start and end rows show a time. A stored time that fails to parse shows the
    // current time instead.
    val timeText = when (feature) {
        // getTimeFormat follows the device's 12 or 24 hour setting, so 18:05 may show as 6:05 PM.
        HomeFeature.DayStart -> DateFormat.getTimeFormat(activity).format(WaterUtils.parseDateTime(viewModel.getStartTimeString()) ?: Date())
        HomeFeature.DayEnd -> DateFormat.getTimeFormat(activity).format(WaterUtils.parseDateTime(viewModel.getEndTimeString()) ?: Date())
        else -> ""
    }
    // Loaded on every recomposition of the row, and used for both the header and the trailing
    // text.
    val typeface = application.loadFont(R.font.rounded_regular)
    // CellKind is looked up by the row type's name. Every SettingRowType reaching here needs a
    // CellKind of the same name, or valueOf throws IllegalArgumentException.
    SettingRowCellView(
        cellStyle = CellKind.valueOf(rowType.name),
        application = application,
        selected = backgroundColor,
        leftIcon = feature.icon,
        tintStatus = feature.shouldApplyTint,
        trailingText = timeText,
        trailingIconColor = colorResource(R.color.dark_grey_subheader),
        headerText = feature.title,
        headerFont = typeface,
        trailingFont = typeface,
        showForward = isDayBoundary,
        isChecked = isToggleOn,
        onRowClick = {
            fragmentView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel.openMenu(feature, activity)
        },
        onSwitchStateChange = {
            fragmentView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel.onMenuItemSelected(feature, activity)
        }
    )
}
