package com.ralvotia.waterminder.vo.healthConnect

/**
 * Counterpart of deleteHydrationData; its body is empty and does no work.
 */
suspend fun HealthConnectModel.deleteHydrationDataDone() {
    // Nothing left to do once the deletion has finished.
}
