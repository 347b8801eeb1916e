package uimodel

import java.util.Date

/** One day of the watch's history chart: the day, its label and the amount drunk (profile's unit). */
data class HistoryItem(val date: Date, val label: String, val amount: Float)
