/*
 * Each item owns its own snapshot state, seeded from the constructor flag, so toggling one row
 * only recomposes readers of that row. The weekday never changes.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One row of the reminder week-day list: a weekday and whether reminders are on for it. The
 * selection is observable so the row redraws when it is toggled.
 */
class WeekDayItem(val weekday: Weekday, isSelected: Boolean) {
    var isSelected by mutableStateOf(isSelected)
}
