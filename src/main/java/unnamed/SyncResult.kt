package unnamed

/**
 * The result a Firestore sync reports: its status and whether it brought changes from the cloud.
 */
data class SyncResult(var status: SyncStatus, var hasChanges: Boolean)
