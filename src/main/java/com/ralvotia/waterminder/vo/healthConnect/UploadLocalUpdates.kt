/*
 * Pushes all pending local water log changes to Health Connect, records the resulting ids locally,
 * then notifies the listener on the main dispatcher. uploadRecords returns a map from water log id
 * to Health Connect id. Each non-empty id becomes a HealthConnectUpdateModel, and the batch is
 * written in one insertHealthConnectUpdates call.
 */
package com.ralvotia.waterminder.vo.healthConnect

import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import dao.CupDao
import health.HealthConnectManager
import health.HealthDataListener
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun uploadLocalUpdates(
    healthConnectManager: HealthConnectManager,
    appData: WMApplication,
    scope: CoroutineScope,
    listener: HealthDataListener
) {
    val allLocalUpdates = CupDao.getAllLocalUpdatesForHealthConnect()
    val newHealthConnectUpdates = ArrayList<HealthConnectUpdateModel>()
    if (allLocalUpdates.size > 0) {
        val healthBackupModel = healthConnectManager.uploadRecords(allLocalUpdates, appData)
        if (healthBackupModel.size > 0) {
            for (entry in healthBackupModel.entries) {
                val key = entry.key
                // Looking the key up again yields the same value as entry.value. An entry whose id
                // is null or empty is skipped.
                val value = healthBackupModel[key]
                if (value != null && value.isNotEmpty()) {
                    // Marks the entry as synced to Health Connect (1), with CloudKit sync 0,
                    // CloudKit update 1 and the current timestamp.
                    val newHealthConnect = HealthConnectUpdateModel(
                        1,
                        value,
                        CommonUtils.getPackageName(),
                        0,
                        1,
                        CommonUtils.getTodayDateAndTime(Date()),
                        key
                    )
                    newHealthConnectUpdates.add(newHealthConnect)
                }
            }
            // Runs whenever the map is non-empty, even if every id was empty and the list is
            // empty.
            CupDao.insertHealthConnectUpdates(newHealthConnectUpdates)
        }
    }
    // Launched even when nothing was pending, so the listener hears completion unless an earlier
    // call throws. This function returns without waiting for the launch to run.
    scope.launch(Dispatchers.Main) {
        listener.onUploadComplete()
    }
}
