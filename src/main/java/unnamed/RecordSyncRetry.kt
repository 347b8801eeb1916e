/*
 * Retries a record sync, reading the pending count again after each sync, and stops when nothing
 * is pending, after five rounds, or when a round clears nothing.
 */
package unnamed

import kotlinx.coroutines.delay

// Pushes pending records again while the pending count keeps dropping, at most five times.
 suspend fun waterSyncCoroutine2 (recordSync: HealthRecordSync) {
    var retryCount = 0
    // Example: 12 pending, then 7 after the first sync and still 7 after the second, ends the loop
    // with retryCount at 1.
    var previousCount = HealthRecordSync.getRecordStore(recordSync).countPending()

    // Stops after five syncs even if records remain pending, and never syncs when nothing is
    // pending.
    while (previousCount > 0 && retryCount < 5) {
        HealthRecordSync.getRecordStore(recordSync).syncRecords(recordSync.syncRequest)

        val currentCount = HealthRecordSync.getRecordStore(recordSync).countPending()
        // Ends the retries as soon as a sync fails to lower the pending count, so records that
        // never clear cannot keep it looping.
        if (currentCount >= previousCount) break
        previousCount = currentCount
        retryCount++
        if (previousCount > 0) delay(300)
    }
}
