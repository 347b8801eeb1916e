package unnamed

import com.ralvotia.waterminder.common.model.water.Water

/**
 * A log picked in the History View All sheet, shown in the sheet's log screen. id keys the
 * picked log's screen state; water is the log to edit, or null for a new log.
 */
data class HistoryItem(val id: String, val water: Water?)
