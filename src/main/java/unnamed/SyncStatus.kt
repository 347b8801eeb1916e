/*
 * Four end states of a sync, held in SyncResult.status.
 */
package unnamed

/**
 * How a Firestore sync ended: SUCCESS, FAILED (errors and timeouts), SKIPPED (not allowed, quota,
 * or already running) or CANCELLED.
 */
enum class SyncStatus {
    SUCCESS,
    FAILED,
    SKIPPED,
    CANCELLED
}
