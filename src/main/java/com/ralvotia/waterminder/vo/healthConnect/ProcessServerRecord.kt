package com.ralvotia.waterminder.vo.healthConnect

import health.HealthDataListener

/**
 * Tells the listener that record processing has finished and does nothing else.
 */
internal fun processServerRecord(listener: HealthDataListener) {
    listener.onRecordsProcessed()
}
