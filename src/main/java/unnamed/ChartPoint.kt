/*
 * Plain holders for the history chart. ChartPoint carries one bar's key, its logs and their total.
 * GoalLine is filled field by field after creation and starts with empty texts and a goal of 0.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water

/**
 * One bar of the history chart: its date key (a day, or a month in the year view), the logs it
 * stacks, and their total amount.
 */
data class ChartPoint(
    val xValue: String,
    val yValue: List<Water>,
    val totalAmount: Float,
)

/** The goal over one bar of the history chart (the average goal logged that day or month). */
class GoalLine {
    var title: String = ""
    var subtitle: String = ""
    var dtString: String = ""
    var goal: Float = 0f
}
