package unnamed

import java.util.Date

/**
 * One point of the day's water level chart: the time (hours, min), the level in percent of the
 * goal and the amount behind it.
 */
class WaterLevelEntry(
    var hours: Int,
    var min: Int,
    var percentage: Int,
    var waterValue: Float,
    var date: Date,
)
