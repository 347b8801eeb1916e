package com.ralvotia.waterminder.vo.healthConnect

/**
 * Counterpart of fetchHydrationPage; its body is empty and does no work.
 */
suspend fun HealthConnectModel.fetchHydrationPageDone() {
    // Nothing left to do once the page has been read.
}
