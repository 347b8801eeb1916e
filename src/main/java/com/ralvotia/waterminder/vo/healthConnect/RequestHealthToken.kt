/*
 * Asks the manager for a changes token limited to hydration records, passing the application
 * object along.
 */
package com.ralvotia.waterminder.vo.healthConnect

import androidx.health.connect.client.records.HydrationRecord

import com.ralvotia.waterminder.common.util.WMApplication

suspend fun HealthConnectModel.requestHealthToken(appData: WMApplication) {
    healthConnectManager.generateChangesToken(
        setOf(
            HydrationRecord::class
        ),
        appData = appData
    )
}
