package unnamed

/** The stored water-level reminder texts of one notification, sorted by the group they serve. */
data class ReminderTextsGroup(
    val aboveWaterLevelTexts: List<String>,
    val belowWaterLevelTextsForMinPercent: List<String>,
    val firstReminderTexts: List<String>,
)
