// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): one record, its field values, its time, the id its app gave it and, once stored, the
// store's uid and the app that wrote it.
package com.samsung.android.sdk.health.data.data

import java.time.Instant

/** A named value of a data point. */
class Field<V>(val name: String) {
    override fun toString(): String = name
}

/** The app a stored point came from. */
data class DataSource(val appId: String)

class HealthDataPoint internal constructor(
    val startTime: Instant,
    val endTime: Instant?,
    val clientDataId: String?,
    private val values: Map<String, Any?>
) {
    /** Empty until the store has kept the point. */
    var uid: String = ""
        internal set

    /** Null until the store has kept the point. */
    var dataSource: DataSource? = null
        internal set

    @Suppress("UNCHECKED_CAST")
    fun <V> getValue(field: Field<V>): V? = values[field.name] as V?

    /** A copy of this point as the store keeps it. */
    internal fun stored(uid: String, appId: String): HealthDataPoint =
        HealthDataPoint(startTime, endTime, clientDataId, values).also { it.uid = uid; it.dataSource = DataSource(appId) }

    class Builder internal constructor() {
        private var startTime: Instant? = null
        private var endTime: Instant? = null
        private var clientDataId: String? = null
        private val values = LinkedHashMap<String, Any?>()
        fun setStartTime(time: Instant): Builder = apply { startTime = time }
        fun setEndTime(time: Instant): Builder = apply { endTime = time }
        fun setClientDataId(id: String?): Builder = apply { clientDataId = id }
        fun <V> addFieldData(field: Field<V>, value: V): Builder = apply { values[field.name] = value }
        fun build(): HealthDataPoint =
            HealthDataPoint(requireNotNull(startTime) { "A data point needs a start time" }, endTime, clientDataId, values.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** What a change did to a point. */
enum class ChangeType {
    UPSERT,
    DELETE
}

/** One change to a stored point: the point as written, or the uid of the deleted one. */
class Change<T> internal constructor(
    val changeType: ChangeType,
    val changeTime: Instant,
    private val point: T?,
    val deleteDataUid: String?
) {
    val upsertDataPoint: T
        get() = point ?: throw IllegalStateException("A delete carries no data point")
}
