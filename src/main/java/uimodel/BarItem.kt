package uimodel

/** One bar of the watch's history chart: its label, height (profile's unit) and whether it met the goal. */
data class BarItem(val label: String, val value: Float, val goalReached: Boolean)
