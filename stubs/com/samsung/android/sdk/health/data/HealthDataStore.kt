// Stand-in for the Samsung Health Data SDK (not served beyond the first commit's files): a data
// store kept in memory for the process. Nothing is granted until requestPermissions is called;
// reading needs READ and writing needs WRITE access to the data type.
package com.samsung.android.sdk.health.data

import android.app.Activity
import com.samsung.android.sdk.health.data.data.HealthDataPoint
import com.samsung.android.sdk.health.data.permission.AccessType
import com.samsung.android.sdk.health.data.permission.Permission
import com.samsung.android.sdk.health.data.request.DataType
import java.time.Instant
import java.util.UUID

class HealthDataStore internal constructor() {
    private val granted = LinkedHashSet<Permission>()
    private val points = ArrayList<HealthDataPoint>()

    /** The permissions of [permissions] that are granted. */
    @Synchronized
    fun getGrantedPermissions(permissions: Set<Permission>): Set<Permission> =
        permissions.filterTo(LinkedHashSet()) { it in granted }

    /** The user accepts every requested permission; the granted ones are returned. */
    @Synchronized
    fun requestPermissions(permissions: Set<Permission>, activity: Activity): Set<Permission> {
        granted.addAll(permissions)
        return getGrantedPermissions(permissions)
    }

    /** Stores new records; each gets a fresh uid. Returns the stored records. */
    @Synchronized
    fun insertData(dataType: DataType, records: List<Pair<Instant, Map<String, Any?>>>): List<HealthDataPoint> {
        require(Permission(dataType, AccessType.WRITE) in granted) { "No write permission for $dataType" }
        val stored = records.map { (time, values) -> HealthDataPoint(UUID.randomUUID().toString(), dataType, time, values) }
        points.addAll(stored)
        return stored
    }

    /** The records of a data type whose time lies in [from, to), oldest first. */
    @Synchronized
    fun readData(dataType: DataType, from: Instant, to: Instant): List<HealthDataPoint> {
        require(Permission(dataType, AccessType.READ) in granted) { "No read permission for $dataType" }
        return points.filter { it.dataType == dataType && !it.startTime.isBefore(from) && it.startTime.isBefore(to) }
            .sortedBy { it.startTime }
    }

    /** Deletes the records with these uids; returns how many were deleted. */
    @Synchronized
    fun deleteData(dataType: DataType, uids: Collection<String>): Int {
        require(Permission(dataType, AccessType.WRITE) in granted) { "No write permission for $dataType" }
        val before = points.size
        points.removeAll { it.dataType == dataType && it.uid in uids }
        return before - points.size
    }
}

/** Hands out the process's data store. */
object HealthDataService {
    private val store = HealthDataStore()

    @JvmStatic
    fun getStore(context: android.content.Context): HealthDataStore = store
}
