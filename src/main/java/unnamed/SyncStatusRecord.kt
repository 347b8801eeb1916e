package unnamed

/**
 * One line of the sync dashboard: what is counted and its value as display text.
 */
data class SyncStatusRecord(
    val type: SyncRecordType,
    val value: String,
)
