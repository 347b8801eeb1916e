/*
 * Writes one hydration entry to Health Connect, then stores the returned record id against the
 * local water log identified by waterId.
 */
package com.ralvotia.waterminder.vo.healthConnect

import com.ralvotia.waterminder.common.util.CommonUtils
import dao.CupDao
import health.HealthConnectManager
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal suspend fun insertHydrationRecord(
    healthConnectManager: HealthConnectManager,
    startTime: String,
    hydrationVolumeMl: Double,
    waterId: String
) {
    // startTime must match this pattern, with a space between the date and a 24-hour time, or
    // parse throws.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    try {
        val startZonedTime =
            ZonedDateTime.of(LocalDateTime.parse(startTime, formatter), ZoneId.systemDefault())
        // The record spans a single second, so an entry at 08:15:00 ends at 08:15:01.
        val endZonedTime = startZonedTime.plusSeconds(1)

        val healthRecordUUID = healthConnectManager.insertRecords(
            startZonedTime,
            endZonedTime,
            hydrationVolumeMl,
            waterId
        )
        // Reached only if insertRecords returns. The package name is passed alongside the new id
        // and the water log id.
        CupDao.updateHealthConnectUuid(healthRecordUUID, waterId, CommonUtils.getPackageName())
    } catch (e: Exception) {
        // Failures are ignored
    }
}
