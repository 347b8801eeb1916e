/*
 * Runs a permission-gated read of the task's health data type, then a permission-gated write, and
 * finally stores in preferences the instant the next sync should start from. maxChangeTime is read
 * only at the end of saveLastSyncTime, so whatever it holds once both steps finish decides the
 * stored time.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.samsung.android.sdk.health.data.HealthDataStore
import java.time.Instant

class HealthSyncTask(
    val dataType: HealthDataType,
    val healthDataStore: HealthDataStore
) {

    var maxChangeTime: Instant? = null
    val app = WMApplication.getInstatnce()

    /**
     * Any exception from the read step is caught here, so saveLastSyncTime goes on to the write
     * step even when reading fails.
     */
    suspend fun requestReadPermission() {
        try {
            HealthPermissionHelper.importWithFallback(
                { SamsungHealthSyncJob.run(this) },
                { WaterUtils.instance }, // denied: nothing is read (CoroutineStep kind 4)
                dataType,
                HealthPermissionType.ReadPermission,
                healthDataStore
            )
        } catch (e: Exception) {
            // The exception text is built and dropped, and nothing is rethrown.
            e.toString()
        }
    }

    suspend fun saveLastSyncTime() {
        dataType.toString()
        // The read runs before the write, and both finish before the sync time is computed.
        requestReadPermission()

        HealthPermissionHelper.importWithFallback(
            { waterSyncCoroutine2(this) },
            { WaterUtils.instance }, // denied: nothing is written (CoroutineStep kind 5)
            dataType, HealthPermissionType.WritePermission, healthDataStore
        )


        val changeTime = maxChangeTime
        val lastSyncTime = WaterSyncTimeProvider.getWaterIntakeLastSyncTime()
        // Resume just after the newest change seen; otherwise fall back to the stored time or now
        val currentSyncTime = if (changeTime != null) {
            // A newest change at 10:00:00.000 gives 10:00:00.001 as the next start.
            changeTime.plusMillis(1)
        } else {
            // -1 means no time is stored, so the sync starts from the current moment.
            if (lastSyncTime == -1L) {
                Instant.now()
            } else {
                Instant.ofEpochMilli(lastSyncTime)
            }
        }
        currentSyncTime.toString()
        val prefs = WMApplication.getInstatnce().getPreferences().edit()
        prefs.putLong("shWaterIntakeLastSyncTime", currentSyncTime.toEpochMilli())
        // apply saves the key in the background without blocking this coroutine.
        prefs.apply()
        dataType.toString()
    }

    companion object {
        @JvmStatic
        fun requireWaterIntake(task: HealthSyncTask) {
            when (task.dataType) {
                HealthDataType.WaterIntake -> return
            }
        }
    }
}
