package uimodel

/**
 * Today's progress as the watch's home screen shows it: the percentage (0 to 100), the fill
 * (0 to 1), the amount drunk and left, the unit, the goal, the goal in cups when there is one,
 * and the progress text.
 */
data class ProgressData(
    val percent: Int = 0,
    val progress: Float = 0f,
    val totalAmount: Double = 0.0,
    val remainingAmount: Double = 0.0,
    val unitLabel: String = "",
    val goal: Float = 0f,
    val hasSubTarget: Boolean = false,
    val cupGoal: Float = 0f,
    val progressText: String = "",
)
