/*
 * Turns a log into the texts and the color its history row shows: the amount with its unit, the
 * time, the source name and the theme's secondary color. Amounts are given in US oz and converted
 * to the profile's water unit only when they are formatted.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Calendar
import java.util.Date

/** Amount texts of history rows, in the profile's water unit. */
object AmountFormatter {
    /** Formats an amount given in US oz in the profile's unit, with step rounding unless skipRounding. */
    fun formatAmount(amountInUsOz: Double, skipRounding: Boolean): String {
        // The unit is read from the profile on every call, so a changed unit shows up on the next
        // format.
        val unit = WMApplication.WaterUnit.fromInt(ProfileSettingsRepository.getInstance().getWaterUnitCode())
        // Only the first element of the formatter's pair is used.
        return WaterAmountFormatter.formatAmount(amountInUsOz, unit, skipRounding, false).first as String
    }

    /** "250 ml": the logged amount, unrounded, followed by the unit label. */
    fun formatWaterLabel(water: Water, application: WMApplication): String =
        "${formatAmount(water.amount.toDouble(), true)} ${ProfileSettingsRepository.getInstance().getUnitLabel()}"
}

/**
 * Time of a log in the device's 12/24-hour format. A log that falls on another calendar date than
 * the day it is listed under (days may start after midnight) also shows its date.
 */
fun formatLogTime(day: Date, logDate: Date?, context: Context): String {
    // A log without a date shows no time text.
    if (logDate == null) return ""
    val timeText = DateFormat.getTimeFormat(context).format(logDate)
    val dayCal = Calendar.getInstance().apply { time = day }
    val logCal = Calendar.getInstance().apply { time = logDate }
    // Year and day of year are compared in the default time zone. For example, a log at 00:30 on 5
    // Mar that is listed under 4 Mar shows its medium date before the time.
    val sameDate = dayCal.get(Calendar.YEAR) == logCal.get(Calendar.YEAR) &&
        dayCal.get(Calendar.DAY_OF_YEAR) == logCal.get(Calendar.DAY_OF_YEAR)
    return if (sameDate) timeText else "${DateFormat.getMediumDateFormat(context).format(logDate)} $timeText"
}

/** Source text of a log: the app it came from, or "" for unknown sources. */
fun sourceLabel(water: Water, application: WMApplication): String =
    WaterSourceNames.sourceDisplayName(water, application)

/** The theme's colorSecondary of the activity. */
fun secondaryColor(activity: Activity): Color {
    val array = activity.obtainStyledAttributes(intArrayOf(R.attr.colorSecondary))
    val color = array.getColor(0, 0)
    // The array is recycled only after the color has been read. A missing attribute gives 0, which
    // Color turns into transparent black.
    array.recycle()
    return Color(color)
}
