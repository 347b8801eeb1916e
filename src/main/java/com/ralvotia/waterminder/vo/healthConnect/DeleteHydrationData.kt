/*
 * Asks the Health Connect manager to delete one record by ID.
 */
package com.ralvotia.waterminder.vo.healthConnect

suspend fun HealthConnectModel.deleteHydrationData(
    healthConnectId: String
) {
    healthConnectManager.deleteRecord(
        recordId = healthConnectId
    )
}
