package unnamed

import kotlinx.coroutines.delay

// Pushes unsynced water rows to the health data store again while their count keeps dropping,
// at most five times (the same retry loop as the pending records sync, RecordSyncRetry.kt).
 suspend fun waterSyncCoroutine2 (task: HealthSyncTask) {
    var retryCount = 0

    HealthSyncTask.requireWaterIntake(task)
    var previousCount = WaterHealthSync.countWaterEntries()
    while (previousCount > 0 && retryCount < 5) {
        HealthSyncTask.requireWaterIntake(task)
        task.healthDataStore
        WaterHealthSync.syncToHealth()

        HealthSyncTask.requireWaterIntake(task)
        val newCount = WaterHealthSync.countWaterEntries()
        if (newCount >= previousCount) break

        previousCount = newCount
        retryCount++
        if (newCount > 0) delay(300)
    }
}
