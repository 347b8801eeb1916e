/*
 * Forwards a read page to the listener, splitting the pair into the record list and its
 * accompanying string.
 */
package com.ralvotia.waterminder.vo.healthConnect

import androidx.health.connect.client.records.HydrationRecord

import healthconnect.HealthDataListener

fun HealthConnectModel.fetchHydrationPageResult(
    listner: HealthDataListener,
    readObj: Pair<List<HydrationRecord>, String>
) {
    listner.onHydrationDataRead(readObj.first, readObj.second)
}
