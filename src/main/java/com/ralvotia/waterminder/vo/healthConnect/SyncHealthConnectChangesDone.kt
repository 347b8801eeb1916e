package com.ralvotia.waterminder.vo.healthConnect

/**
 * Counterpart of syncHealthConnectChanges; its body is empty and does no work.
 */
suspend fun HealthConnectModel.syncHealthConnectChangesDone() {
    // Nothing left to do once the sync has finished.
}
