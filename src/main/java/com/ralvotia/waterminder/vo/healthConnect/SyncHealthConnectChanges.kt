/*
 * Pulls Health Connect changes since the stored token and applies them locally. Upserts from other
 * apps go to processInsertOrUpdate, and deletions go to HydrationStore by Health Connect ID. The
 * stored token then advances, while an expired token or a null response calls generateHealthToken
 * instead. The listener then receives the response and a flag saying whether anything was applied.
 */
package com.ralvotia.waterminder.vo.healthConnect

import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.response.ChangesResponse

import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication

import database.HydrationStore

import healthconnect.HealthDataListener

suspend fun HealthConnectModel.syncHealthConnectChanges(
    appData: WMApplication,
    listner: HealthDataListener
) {
    if (appData.lastUpdatedHealthToken.isEmpty()) {
        generateHealthToken(appData = appData)
    }

    val response: ChangesResponse? = healthConnectManager.getChanges(appData = appData)

    // Set only when at least one upsert or deletion is applied, so an empty change list reports
    // false.
    var isConnected = false
    if (response != null) {
        val updatedList = mutableListOf<HydrationRecord>()
        val deleteList = mutableListOf<String>()

        if (!response.changesTokenExpired) {
            if (response.changes.isNotEmpty()) {
                response.changes.forEach { change ->
                    when (change) {
                        is UpsertionChange -> {
                            // Every upsert must be a HydrationRecord, or this cast throws
                            // ClassCastException.
                            val hydrationRecord = change.record as HydrationRecord

                            // Skip records this app wrote itself.
                            if (!hydrationRecord.metadata.dataOrigin.packageName.contains(CommonUtils.getPackageName())) {
                                updatedList.add(hydrationRecord)
                            }
                        }

                        is DeletionChange -> {
                            deleteList.add(change.recordId)
                        }
                    }
                }

                if (updatedList.size > 0) {
                    processInsertOrUpdate(healthRecords = updatedList, appData = appData)
                    isConnected = true
                }

                if (deleteList.size > 0) {
                    HydrationStore.deleteByHealthConnectIds(healthRecordIds = deleteList)
                    isConnected = true
                }
            }

            // The token advances even when no changes came, so the next sync starts after this
            // batch.
            appData.lastUpdatedHealthToken = response.nextChangesToken
        } else {
            generateHealthToken(appData = appData)
        }
    } else {
        generateHealthToken(appData = appData)
    }

    // Reached on every path, including a null response, with isConnected false when nothing was
    // applied.
    listner.onChangesFetched(response, isConnected)
}
