/*
 * Sync types 0 and 1 refresh the alarm repository, and every other type runs cleanup.
 */
package unnamed

object SyncStepRunner {
    suspend fun run(syncTypes: Int, context: SyncCoordinator) {
        when (syncTypes) {
            0, 1 -> context.alarmRepository.refresh()
            else -> context.runCleanup()
        }
    }
}
