package com.ralvotia.waterminder.vo.healthConnect

/**
 * Counterpart of requestHealthToken; its body is empty and does no work.
 */
suspend fun HealthConnectModel.requestHealthTokenDone() {
    // Nothing left to do once the token request has finished.
}
