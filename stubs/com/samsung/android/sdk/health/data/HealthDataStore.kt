// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): the data store, kept in memory for the process and shared by every app that asks for
// it (each app gets its own store object, with its own permissions). Nothing is granted until
// requestPermissions is called, which plays a user who accepts; reading needs READ and writing
// needs WRITE access to the data type, else the call throws. Every insert and update is logged as
// a change at the time it is made, and a stored point's data source is the app that wrote it last.
package com.samsung.android.sdk.health.data

import android.app.Activity
import android.content.Context
import com.samsung.android.sdk.health.data.data.Change
import com.samsung.android.sdk.health.data.data.ChangeType
import com.samsung.android.sdk.health.data.data.HealthDataPoint
import com.samsung.android.sdk.health.data.error.HealthDataException
import com.samsung.android.sdk.health.data.permission.AccessType
import com.samsung.android.sdk.health.data.permission.Permission
import com.samsung.android.sdk.health.data.request.ChangedDataRequest
import com.samsung.android.sdk.health.data.request.DataType
import com.samsung.android.sdk.health.data.request.InsertDataRequest
import com.samsung.android.sdk.health.data.request.UpdateDataRequest
import com.samsung.android.sdk.health.data.response.DataResponse
import java.time.Instant
import java.util.UUID

class HealthDataStore internal constructor(private val appId: String) {
    private val granted = LinkedHashSet<Permission>()

    /** The permissions of [permissions] that are granted to this app. */
    suspend fun getGrantedPermissions(permissions: Set<Permission>): Set<Permission> =
        synchronized(granted) { permissions.filterTo(LinkedHashSet()) { it in granted } }

    /** The user accepts every requested permission; the granted ones are returned. */
    suspend fun requestPermissions(permissions: Set<Permission>, activity: Activity): Set<Permission> {
        synchronized(granted) { granted.addAll(permissions) }
        return getGrantedPermissions(permissions)
    }

    /** Stores new points; each gets a fresh uid, which is also set on the request's point. */
    suspend fun <T : HealthDataPoint> insertData(request: InsertDataRequest<T>) {
        check(request.dataType, AccessType.WRITE)
        synchronized(Records) {
            for (point in request.dataList) {
                val uid = UUID.randomUUID().toString()
                val stored = point.stored(uid, appId)
                point.uid = uid
                point.dataSource = stored.dataSource
                Records.write(request.dataType, stored)
            }
        }
    }

    /** Replaces the contents of stored points; an unknown uid fails the request. */
    suspend fun <T : HealthDataPoint> updateData(request: UpdateDataRequest<T>) {
        check(request.dataType, AccessType.WRITE)
        synchronized(Records) {
            for ((uid, _) in request.dataList) {
                require(Records.points[uid]?.first == request.dataType) { "No $uid of ${request.dataType}" }
            }
            for ((uid, point) in request.dataList) Records.write(request.dataType, point.stored(uid, appId))
        }
    }

    /**
     * The changes of the request's type made in its time span, oldest first, a page of pageSize at
     * a time; the page token is the index of the page's first change.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : HealthDataPoint> readChanges(request: ChangedDataRequest<T>): DataResponse<Change<T>> {
        check(request.dataType, AccessType.READ)
        synchronized(Records) {
            val changes = Records.changes.filter { (type, change) ->
                type == request.dataType && request.changeTimeFilter?.contains(change.changeTime) != false
            }.map { it.second as Change<T> }
            val from = request.pageToken?.toIntOrNull() ?: 0
            val to = minOf(changes.size, from + request.pageSize)
            return DataResponse(if (from < to) changes.subList(from, to) else emptyList(), if (to < changes.size) to.toString() else null)
        }
    }

    private suspend fun check(dataType: DataType, accessType: AccessType) {
        val permission = Permission(dataType, accessType)
        if (getGrantedPermissions(setOf(permission)).isEmpty()) {
            throw HealthDataException(2003, "$appId has no $accessType permission for $dataType")
        }
    }

    /** The points and the change log shared by every app's store. */
    private object Records {
        val points = LinkedHashMap<String, Pair<DataType, HealthDataPoint>>()
        val changes = ArrayList<Pair<DataType, Change<HealthDataPoint>>>()

        fun write(dataType: DataType, point: HealthDataPoint) {
            points[point.uid] = dataType to point
            changes.add(dataType to Change(ChangeType.UPSERT, Instant.now(), point, null))
        }
    }
}

/** Hands out the data store of the asking app (the context's package). */
object HealthDataService {
    private val stores = HashMap<String, HealthDataStore>()

    @JvmStatic
    fun getStore(context: Context): HealthDataStore =
        synchronized(stores) { stores.getOrPut(context.packageName) { HealthDataStore(context.packageName) } }
}
