package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One slice of the history pie chart: the amount of one drink in the period, its colour, its
 * name, and its share of the period's total in percent. Equality and hashing use all four.
 */
data class PieChartSegment(
    val drinkAmount: Float,
    val color: Color,
    val name: String,
    val percentage: Int,
) {
    // The printed name is PieChartSegmentDataModel, not the class name.
    override fun toString(): String =
        "PieChartSegmentDataModel(drinkAmount=$drinkAmount, color=$color, name=$name, percentage=$percentage)"
}
