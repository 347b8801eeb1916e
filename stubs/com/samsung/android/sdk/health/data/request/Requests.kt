// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): the insert, update and changed-data requests, each made by its builder.
package com.samsung.android.sdk.health.data.request

import com.samsung.android.sdk.health.data.data.HealthDataPoint
import java.time.Instant

/** New points of one data type; the store gives each its uid when it inserts them. */
class InsertDataRequest<T : HealthDataPoint> internal constructor(val dataType: DataType, val dataList: List<T>) {
    class BasicBuilder<T : HealthDataPoint> internal constructor(private val dataType: DataType) {
        private val points = ArrayList<T>()
        fun addData(point: T): BasicBuilder<T> = apply { points.add(point) }
        fun build(): InsertDataRequest<T> = InsertDataRequest(dataType, points.toList())
    }
}

/** New contents for stored points, each named by its uid. */
class UpdateDataRequest<T : HealthDataPoint> internal constructor(val dataType: DataType, val dataList: List<Pair<String, T>>) {
    class BasicBuilder<T : HealthDataPoint> internal constructor(private val dataType: DataType) {
        private val points = ArrayList<Pair<String, T>>()
        fun addDataWithUid(uid: String, point: T): BasicBuilder<T> = apply { points.add(uid to point) }
        fun build(): UpdateDataRequest<T> = UpdateDataRequest(dataType, points.toList())
    }
}

/** A time span [startTime, endTime]. */
class InstantTimeFilter private constructor(val startTime: Instant, val endTime: Instant) {
    fun contains(time: Instant): Boolean = !time.isBefore(startTime) && !time.isAfter(endTime)

    companion object {
        @JvmStatic
        fun of(startTime: Instant, endTime: Instant): InstantTimeFilter = InstantTimeFilter(startTime, endTime)
    }
}

/** The changes of one data type made in a time span, a page at a time (the token names the page). */
class ChangedDataRequest<T : HealthDataPoint> internal constructor(
    val dataType: DataType,
    val changeTimeFilter: InstantTimeFilter?,
    val pageSize: Int,
    val pageToken: String?
) {
    class BasicBuilder<T : HealthDataPoint> internal constructor(private val dataType: DataType) {
        private var filter: InstantTimeFilter? = null
        private var pageSize = 1000
        private var pageToken: String? = null
        fun setChangeTimeFilter(filter: InstantTimeFilter): BasicBuilder<T> = apply { this.filter = filter }
        fun setPageSize(pageSize: Int): BasicBuilder<T> = apply { this.pageSize = pageSize }
        fun setPageToken(pageToken: String): BasicBuilder<T> = apply { this.pageToken = pageToken }
        fun build(): ChangedDataRequest<T> = ChangedDataRequest(dataType, filter, pageSize, pageToken)
    }
}
