/*
 * Rewrites the existing Health Connect hydration record named by healthConnectUUID with a new
 * start time and volume.
 */
package com.ralvotia.waterminder.vo.healthConnect

import health.HealthConnectManager
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal suspend fun updateHydrationRecord(
    healthConnectManager: HealthConnectManager,
    startTime: String,
    hydrationVolumeMl: Double,
    waterId: String,
    healthConnectUUID: String
) {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // This function has no try/catch, so a malformed startTime or a failure in updateRecords
    // propagates to the caller.
    val startZonedTime =
        ZonedDateTime.of(LocalDateTime.parse(startTime, formatter), ZoneId.systemDefault())
    // Uses the same one-second span that insertHydrationRecord uses.
    val endZonedTime = startZonedTime.plusSeconds(1)

    healthConnectManager.updateRecords(
        startZonedTime,
        endZonedTime,
        hydrationVolumeMl,
        waterId,
        healthConnectUUID
    )
}
