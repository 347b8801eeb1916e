/*
 * Renders the date and time chips of the drink-logging screen and drives their picker dialogs
 * through LogOtherDrinkViewModel. The chips are stacked at full width only when stacking is
 * allowed and the screen is not a tablet. Otherwise they sit centered in a row, with insets and
 * chip sizes chosen from tablet and orientation flags. A chip click sets a show flag in the view
 * model's state, and the matching dialog is composed while that flag is true. Confirming writes
 * the picked value into selectedDate and clears the flag through AddDrinkUiState.copy, and the
 * chip labels then follow the new selectedDate.
 */
package unnamed

import android.text.format.DateFormat
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.flow.update
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** Date and time chips, side by side or stacked, plus their picker dialogs. */
@Composable
@JvmName("OtherDrinkDateTimeView_jB83MbM")
fun OtherDrinkDateTimeView(
    viewModel: LogOtherDrinkViewModel,
    context: PremiumActions,
    state: AddDrinkUiState,
    backgroundColor: Color,
    textColor: Color,
    allowStacked: Boolean = false
) {

    val view = LocalView.current
    val configuration = LocalConfiguration.current
    // The tablet check depends only on width, so it is recomputed only when screenWidthDp changes.
    val isTablet = remember(configuration.screenWidthDp) { 
        ScreenSizeUtil.isTablet(configuration.screenWidthDp) 
    }
    // A screen counts as landscape only when it is strictly wider than tall, so a square screen is
    // treated as portrait.
    val isLandscape = remember(configuration.screenWidthDp, configuration.screenHeightDp) {
        configuration.screenWidthDp > configuration.screenHeightDp
    }
    // Tablets never stack, even when allowStacked is true. For example, a phone with allowStacked
    // gets a column with 20dp insets, and a phone without it gets a row with 12dp insets.
    val stackedLayout = allowStacked && !isTablet

    // Side inset grows on tablets, most of all in landscape
    val horizontalPadding = if (isTablet && isLandscape) 120.dp else if (isTablet) 48.dp else if (stackedLayout) 20.dp else 12.dp
    // If formatLongDate returns null, the label falls back to the year-month-day format, so the
    // chip always gets a string.
    val dateLabel = remember(state.selectedDate) {
        DateProvider.formatter.formatLongDate(state.selectedDate)
            ?: DateProvider.formatter.formatDate(DateProvider.formatter.yearMonthDayFormat, state.selectedDate)
    }
    val timeLabel = remember(state.selectedDate) {
        // The device's 24-hour setting is read only while this block runs, and the block is re-run
        // only when selectedDate changes.
        val fmt = if (DateFormat.is24HourFormat(context)) {
            DateProvider.formatter.hour24HourFormat
        } else {
            DateProvider.formatter.hour12HourFormat
        }
        DateProvider.formatter.formatDate(fmt, state.selectedDate)
    }
    if (stackedLayout) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(getDpValue(8)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In stacked mode each chip is given fillMaxWidth, so both share the column width.
            // Clicks pass through setSingleClickAction with the host view before reaching the view
            // model.
            DateTimeChip(
                iconRes = R.drawable.ic_date_time,
                text = dateLabel,
                onClick = { DrinkWaterClickExtensions.setSingleClickAction(view) { viewModel.onDateClick() } },
                color = backgroundColor,
                modifier = Modifier.fillMaxWidth(),
                isTablet = isTablet,
                isLandscape = isLandscape
            )
            DateTimeChip(
                iconRes = R.drawable.ic_clock,
                text = timeLabel,
                onClick = { DrinkWaterClickExtensions.setSingleClickAction(view) { viewModel.onTimeClick() } },
                color = backgroundColor,
                modifier = Modifier.fillMaxWidth(),
                isTablet = isTablet,
                isLandscape = isLandscape
            )
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In row mode the chips get no width modifier and wrap their content, centered with an
            // 8dp gap between them.
            DateTimeChip(
                iconRes = R.drawable.ic_date_time,
                text = dateLabel,
                onClick = { DrinkWaterClickExtensions.setSingleClickAction(view) { viewModel.onDateClick() } },
                color = backgroundColor,
                isTablet = isTablet,
                isLandscape = isLandscape
            )
            HorizontalSpace(getDpValue(8))
            DateTimeChip(
                iconRes = R.drawable.ic_clock,
                text = timeLabel,
                onClick = { DrinkWaterClickExtensions.setSingleClickAction(view) { viewModel.onTimeClick() } },
                color = backgroundColor,
                isTablet = isTablet,
                isLandscape = isLandscape
            )
        }
    }

    // The dialog's presence is driven entirely by the state flag. Confirm goes to
    // updateSelectedDate, which also clears the flag, and dismiss clears it without a new date.
    if (state.showDatePickerDialog) {
        DatePickerDialogView(
            date = state.selectedDate,
            onDismiss = { viewModel.dismissDatePicker() },
            onConfirm = { date ->
                viewModel.updateSelectedDate(date)
            },
            containerColor = backgroundColor,
            buttonTextColor = textColor
        )
    }

    // Handle time picker dialog
    if (state.showTimePickerDialog) {
        // The same PremiumActions instance used as the Context for the 24-hour check is passed
        // here as the activity.
        TimePickerDialogView(
            date = state.selectedDate,
            onDismiss = { viewModel.dismissTimePicker() },
            onConfirm = { date ->
                viewModel.updateSelectedTime(date)
            },
            containerColor = backgroundColor,
            buttonTextColor = textColor,
            activity = context
        )
    }
}

/** One chip (Date or Time): icon + text in a box with border. */
@Composable
private fun DateTimeChip(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
    isTablet: Boolean = false,
    isLandscape: Boolean = false
) {
    // Tablets get tighter padding and a smaller icon; tablet landscape also a smaller font
    val horizontalPadding = if (isTablet) 20.dp else 22.dp
    // The vertical padding is 14dp only on tablet landscape. Tablet portrait and phones both get
    // 16dp.
    val verticalPadding = if (isTablet && isLandscape) 14.dp else if (isTablet) 16.dp else 16.dp
    val iconSizeDp = if (isTablet && isLandscape) 14.dp else if (isTablet) 16.dp else 18.dp
    val fontSize = if (isTablet && isLandscape) 13 else 15

    // The clip and the border use the same corner radius, so the background and the outline follow
    // one outline.
    val shape = RoundedCornerShape(cellCornerRadius)
    val borderWidth = getDpValue(1)
    val borderColor = colorResource(id = R.color.history_border_color)
    val shapeWithCorners = RoundedCornerShape(cellCornerRadius)

    // scaleClickable comes first, so the click target and scale cover the whole chip. The clip is
    // applied before the background so the fill is rounded, and the border is drawn last on top of
    // the fill.
    Box(
        modifier = modifier
            .scaleClickable(1.05f, onClick)
            .clip(shape)
            .background(color)
            .border(borderWidth, borderColor, shapeWithCorners),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
            horizontalArrangement = Arrangement.spacedBy(getDpValue(6)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted to the same dark grey as the text and has an empty content
            // description.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.size(iconSizeDp),
                colorFilter = ColorFilter.tint(
                    colorResource(id = R.color.dark_grey_text)
                )
            )
            // The typeface is loaded through the application instance. Either !! throws if that
            // instance or the font resource is null.
            ComposeTextView(
                s = text,
                baseFontSize = fontSize,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.dark_grey_text),
                typeface = ResourcesCompat.getFont(
                    WMApplication.instanceHolder.instatnce!!,
                    R.font.rounded_medium
                )!!
            )
        }
    }
}

/*
 * Picker state of the screen, kept in the view model's state flow. Each AddDrinkUiState.copy mask
 * keeps every field but the ones set here: 61437 all but showDatePickerDialog and selectedDate,
 * 57341 all but showTimePickerDialog and selectedDate.
 */
private fun LogOtherDrinkViewModel.onDateClick() = setShowDatePickerDialog(true)

private fun LogOtherDrinkViewModel.onTimeClick() = setShowTimePickerDialog(true)

private fun LogOtherDrinkViewModel.dismissDatePicker() = setShowDatePickerDialog(false)

private fun LogOtherDrinkViewModel.dismissTimePicker() = setShowTimePickerDialog(false)

/** Moves the entry to the picked day (UTC-midnight millis from the date picker), keeping its time of day, and hides the picker. */
private fun LogOtherDrinkViewModel.updateSelectedDate(utcDayMillis: Long) = stateHolder.update {
    // The picker's millis are read in UTC so the calendar fields give the picked day itself. For
    // example, UTC midnight of day D read in a UTC-5 zone would be the evening of D-1, but read in
    // UTC it gives D.
    val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcDayMillis }
    // This local-zone calendar starts from the current selectedDate, and set(year, month, day)
    // replaces only those three fields, so the hour, minute and second are kept.
    val date = Calendar.getInstance().apply {
        time = it.selectedDate
        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
    }.time
    // Because stateHolder.update may re-run the lambda when the state changes concurrently, the
    // new date is built from it rather than from any outside copy. Per the mask, the nulls, zeros
    // and falses in the other positions do not overwrite the state.
    AddDrinkUiState.copy(it, null, date, null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 61437)
}

/** Takes the picked time (millis on the entry's day from the time picker) and hides the picker. */
private fun LogOtherDrinkViewModel.updateSelectedTime(millis: Long) = stateHolder.update {
    // Unlike the date path, the picked millis replace selectedDate whole, including its day, so
    // the result depends on the time picker returning a value on the entry's day.
    AddDrinkUiState.copy(it, null, Date(millis), null, 0, 0, null, null, null, false, null, null, false, false, false, false, null, 57341)
}
