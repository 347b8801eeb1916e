/*
 * Holds plain mutable values that start as empty strings and 0 until a caller assigns them.
 */
package unnamed

/**
 * What the home wave bar shows: the amount drunk today, the amount left to the goal (both with
 * their unit), and the percent of the goal reached (0..100).
 */
class ProgressInfo {
    var consumptionValue: String = ""
    var remainingString: String = ""
    var totalProgress: Int = 0
}
