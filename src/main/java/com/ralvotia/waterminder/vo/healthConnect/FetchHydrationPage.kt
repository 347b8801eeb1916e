/*
 * Reads one page of hydration records between two local date-time strings and hands it to a
 * listener on the main dispatcher. The bounds are parsed, turned into instants in the device zone,
 * then sent with the page token to the manager.
 */
package com.ralvotia.waterminder.vo.healthConnect

import com.ralvotia.waterminder.common.util.WMApplication

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import healthconnect.HealthDataListener

suspend fun HealthConnectModel.fetchHydrationPage(appData: WMApplication, startDateString: String, endDateString: String, pageToken: String?, scope: CoroutineScope, listner: HealthDataListener) {
    if (appData.lastUpdatedHealthToken.isEmpty()) {
        generateHealthToken(appData = appData)
    }

    val startTime = startDateString
    val endTime = endDateString

    // Both strings must match this pattern exactly, or LocalDateTime.parse throws
    // DateTimeParseException before any read.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    val startColDate = LocalDateTime.parse(startTime, formatter)
    val endColDate = LocalDateTime.parse(endTime, formatter)

    // Because the default zone is used, identical strings cover different absolute spans on
    // devices in different zones.
    val zonedStartTime = ZonedDateTime.of(startColDate, ZoneId.systemDefault())
    val zonedEndTime = ZonedDateTime.of(endColDate, ZoneId.systemDefault())

    val readObj = healthConnectManager.readHydrationData(startTime = zonedStartTime.toInstant(), endTime = zonedEndTime.toInstant(), pageToken = pageToken)

    // Deliver the result on the main thread.
    scope.launch(Dispatchers.Main) {
        // launch returns at once, so this function may finish before the listener receives the
        // page.
        fetchHydrationPageResult(listner = listner, readObj = readObj)
    }
}
