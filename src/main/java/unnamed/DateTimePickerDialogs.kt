/*
 * Shows two Material 3 modal pickers. One picks a calendar day and the other picks an hour and
 * minute. Each is seeded from a java.util.Date and reports the choice as epoch milliseconds
 * through onConfirm. Each dialog keeps its selection in a remembered picker state, and only the OK
 * text reads that state and calls onConfirm, while Cancel and the dismiss gestures call onDismiss.
 * Neither dialog holds a visibility flag, so the caller must stop composing it after either
 * callback.
 */
package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

/**
 * Date dialog. The initial selection is the local calendar day of date, and onConfirm receives UTC
 * midnight of the picked day rather than a local time, so the caller must read the result in UTC
 * to get the day back. When allowAllDates is false, the choice of days is limited by
 * PastDatesSelectable.INSTANCE. Both buttons use the same buttonTextColor and the picker body uses
 * containerColor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("DatePickerDialogView_jB83MbM")
fun DatePickerDialogView(
    date: Date, onDismiss: () -> Unit,onConfirm: (selectedDateTime: Long) -> Unit,
    buttonTextColor: Color, containerColor: Color,allowAllDates:Boolean = false,
){
    // Converting through the device zone makes the preselected day the one the user sees locally.
    // For example, a Date at 23:30 local time stays on that local day even when UTC has already
    // moved to the next day.
    val calendarDataObj = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

    val date: LocalDate = calendarDataObj.toLocalDate()
    // The Material date picker works in UTC-midnight millis. For example, local day D at 23:30
    // becomes D at 00:00 UTC. The state is remembered, so a later change to date does not reselect
    // the day while the dialog stays composed.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli(),
        selectableDates = if(allowAllDates)DatePickerDefaults.AllDates else PastDatesSelectable.INSTANCE
    )

    // Back press is ignored here, but an outside tap still reaches onDismissRequest and so calls
    // onDismiss.
    val properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = true
    )

   // These colors style only the dialog frame, meaning its background and divider. Every text
   // color is left Unspecified, so those fall back to defaults unless the inner DatePicker sets
   // them.
   val datePickerColors = DatePickerDefaults.colors(
        containerColor = containerColor,
        titleContentColor = Color.Unspecified,
        headlineContentColor = Color.Unspecified,
        weekdayContentColor = Color.Unspecified,
        subheadContentColor = Color.Unspecified,
        yearContentColor = Color.Unspecified,
        currentYearContentColor = Color.Unspecified,
        selectedYearContentColor = Color.Unspecified,
        dayContentColor = Color.Unspecified,
        disabledDayContentColor = Color.Unspecified,
        selectedDayContentColor = Color.Unspecified,
        disabledSelectedDayContentColor = Color.Unspecified,
        todayContentColor = Color.Unspecified,
        todayDateBorderColor = Color.Unspecified,
        dayInSelectionRangeContainerColor = Color.Unspecified,
        dayInSelectionRangeContentColor = Color.Unspecified,
        dividerColor = colorResource(ColorResources.cell_separator_color)
    )

    // cellCornerRadius rounds the whole dialog. The buttons below use their own 5-unit clip so
    // that the ripple stays inside the rounded text.
    val dialogRadius = RoundedCornerShape(cellCornerRadius)
    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Box(modifier = Modifier.wrapContentSize().padding(end=getDpValue(10)), contentAlignment = Alignment.TopStart) {
                ComposeTextView(s = stringResource(StringResourceIds.str_ok), modifier = Modifier
                        .clip(RoundedCornerShape(getDpValue(5))).clickable {
                            // With no day selected, selectedDateMillis is null, so tapping OK does
                            // nothing and the dialog stays open.
                            datePickerState.selectedDateMillis?.let {
                                onConfirm(it)
                            }
                        }.padding(horizontal = getDpValue(10),vertical=getDpValue(10)),
                    baseFontSize = 15,
                    typeface = ResourcesCompat.getFont(WMApplication.getInstatnce()!!, R.font.rounded_semi_bold)!!,
                    color = buttonTextColor,
                    textAlign = TextAlign.Center)
            }
        },
        dismissButton = {
            Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart) {
                ComposeTextView(s = stringResource(StringResourceIds.str_cancel), modifier = Modifier
                        .clip(RoundedCornerShape(getDpValue(5))).clickable {
                            onDismiss()
                        }.padding(horizontal = getDpValue(10),vertical=getDpValue(10)),
                    baseFontSize = 15,
                    typeface = ResourcesCompat.getFont(WMApplication.getInstatnce()!!, R.font.rounded_regular)!!,
                    color = buttonTextColor)
            }
        },
        shape = dialogRadius,
        colors = datePickerColors,
        properties = properties
    )
    {
        // The day grid gets its own color set. The selected day, the today marker and the year
        // highlight all follow buttonTextColor, and disabled days are drawn in half-transparent
        // light grey.
        DatePicker(
            state = datePickerState,
            modifier = Modifier,
            colors = DatePickerDefaults.colors(
                containerColor = containerColor,
                titleContentColor = Color.Unspecified,
                headlineContentColor = colorResource(ColorResources.dark_grey_text),
                weekdayContentColor = colorResource(ColorResources.dark_grey_subheader),
                subheadContentColor = Color.Unspecified,
                navigationContentColor =colorResource(ColorResources.dark_grey_text),
                currentYearContentColor = buttonTextColor,
                selectedYearContentColor = Color.Unspecified,
                selectedYearContainerColor = buttonTextColor,
                dayContentColor = colorResource(ColorResources.dark_grey_text),
                disabledDayContentColor = Color.LightGray.copy(alpha = 0.5f),
                selectedDayContentColor = Color.Unspecified,
                disabledSelectedDayContentColor = Color.Unspecified,
                selectedDayContainerColor = buttonTextColor,
                todayContentColor = buttonTextColor,
                todayDateBorderColor = buttonTextColor,
                dayInSelectionRangeContainerColor = Color.Unspecified,
                dayInSelectionRangeContentColor = Color.Unspecified,
                dividerColor = colorResource(ColorResources.cell_separator_color)
            ),
        )
    }
}

/**
 * Time dialog. The initial hour and minute come from date in the default zone, and the 12- or
 * 24-hour face follows the device setting read through activity. On OK, onConfirm gets date with
 * its hour and minute replaced and its seconds and milliseconds fixed. The year, month and day are
 * never changed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialogView(
    date: Date,
    includeSeconds : Boolean = true,
    onDismiss: () -> Unit,
    onConfirm: (selectedDateTime: Long) -> Unit,
    buttonTextColor: Color,
    containerColor: Color,
    activity: PremiumActions)
{

    // Screen width and height are read from the configuration to choose the picker layout further
    // down.
    val config = LocalConfiguration.current
    val calendar = Calendar.getInstance()
    calendar.time = date
    // HOUR_OF_DAY gives 0 to 23 whatever the 12/24 setting is, which is the range
    // rememberTimePickerState expects.
    val hour = calendar.get(Calendar.HOUR_OF_DAY).toInt()
    val minute = calendar.get(Calendar.MINUTE).toInt()
    // activity is passed as the context for DateFormat.is24HourFormat, so the clock face shows
    // AM/PM only when the device uses 12-hour time.
    val is24Hour = DateFormat.is24HourFormat(activity)
    // Remembered state keeps the user's dial position across recompositions. It also means the
    // hour and minute seed only the first composition.
    val timePickerState = rememberTimePickerState(
        initialHour = hour,
        initialMinute = minute,
        is24Hour =is24Hour
    )

    // Unlike the date dialog, both back press and an outside tap dismiss this one through
    // onDismiss.
    Dialog(onDismissRequest = { onDismiss() },  properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)){
        // Draw a rectangle shape with rounded corners inside the dialog
        Box(modifier = Modifier
            .background(containerColor, shape = RoundedCornerShape(getDpValue(16)))){
            // The column stacks the picker above the button row, both centred horizontally.
            Column(verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                // Selected dial and period elements are tinted with buttonTextColor, and the dial
                // face uses the same color at 10% alpha.
                val colors=                    TimePickerDefaults.colors(
                    clockDialColor =  buttonTextColor.copy(alpha = 0.1f),
                    selectorColor = buttonTextColor,
                    containerColor = colorResource(ColorResources.dark_grey_text),
                    periodSelectorBorderColor = buttonTextColor,
                    clockDialSelectedContentColor = Color.Unspecified,
                    clockDialUnselectedContentColor = buttonTextColor,
                    periodSelectorSelectedContainerColor = buttonTextColor,
                    periodSelectorUnselectedContainerColor = Color.LightGray.copy(alpha = 0.5f),
                    periodSelectorSelectedContentColor = buttonTextColor,
                    periodSelectorUnselectedContentColor = colorResource(ColorResources.dark_grey_text),
                    timeSelectorSelectedContainerColor = buttonTextColor.copy(alpha = 0.1f),
                    timeSelectorUnselectedContainerColor =  Color.LightGray.copy(alpha = 0.5f),
                    timeSelectorSelectedContentColor = colorResource(ColorResources.dark_grey_text),
                    timeSelectorUnselectedContentColor =colorResource(ColorResources.dark_grey_text),

                )

                // Wide screens in landscape get the horizontal layout
                val isLandscape = config.screenWidthDp >= 600 && config.screenWidthDp > config.screenHeightDp

                // For example, width 800 and height 400 use the horizontal layout. Width 500 in
                // landscape stays vertical because it is under 600, and every portrait screen
                // stays vertical.
                TimePicker(
                    state =timePickerState,
                    colors = colors,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(getDpValue(16)),
                    layoutType = if (isLandscape) TimePickerLayoutType.Horizontal else TimePickerLayoutType.Vertical,
                )

                // The buttons are right-aligned, with Cancel first and OK last, separated by 5 dp.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getDpValue(20), vertical = getDpValue(5)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically){
                    ComposeTextView(s = stringResource(StringResourceIds.str_cancel), modifier = Modifier
                            .clip(RoundedCornerShape(getDpValue(5))).clickable { onDismiss() }
                            .padding(horizontal = getDpValue(5), vertical = getDpValue(10)),
                        baseFontSize = 15,
                        typeface = ResourcesCompat.getFont(WMApplication.getInstatnce()!!, R.font.rounded_regular)!!,
                        color = buttonTextColor)
                    HorizontalSpace(width =5.dp)
                    ComposeTextView(s = stringResource(StringResourceIds.str_ok), modifier = Modifier
                            .clip(RoundedCornerShape(getDpValue(5))).clickable {
                                // The state is read at tap time, so it reflects the latest dial
                                // position. The hour is in 0 to 23 even on a 12-hour face.
                                val hour = timePickerState.hour
                                val minute = timePickerState.minute
                                // A fresh Calendar copied from date keeps the original day, and
                                // only the fields set below change.
                                val calendar = Calendar.getInstance()
                                calendar.time = date
                                calendar.set(Calendar.HOUR_OF_DAY,hour)
                                calendar.set(Calendar.MINUTE, minute)
                                // For example, an input of 08:15:47.123 with 14:05 picked gives
                                // 14:05:00.000 when includeSeconds is false and 14:05:02.000 when
                                // it is true.
                                if(!includeSeconds){
                                    calendar.set(Calendar.SECOND,0)
                                }else{
                                    calendar.set(Calendar.SECOND,2)
                                }
                                // Clearing milliseconds means two confirms of the same choice
                                // yield identical values.
                                calendar.set(Calendar.MILLISECOND, 0)
                                // The result is local-zone epoch millis. This callback does not
                                // close the dialog.
                                onConfirm.invoke(calendar.timeInMillis)
                            }
                            .padding(horizontal = getDpValue(5), vertical = getDpValue(10)),
                        baseFontSize = 15,
                        typeface = ResourcesCompat.getFont(WMApplication.getInstatnce()!!, R.font.rounded_semi_bold)!!,
                        color = buttonTextColor)
                }

            }

        }
    }
}
