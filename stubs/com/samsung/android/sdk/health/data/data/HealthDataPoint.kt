// Stand-in for the Samsung Health Data SDK (not served beyond the first commit's files): one
// stored record, its values keyed by field name.
package com.samsung.android.sdk.health.data.data

import com.samsung.android.sdk.health.data.request.DataType
import java.time.Instant

data class HealthDataPoint(
    val uid: String,
    val dataType: DataType,
    val startTime: Instant,
    val values: Map<String, Any?>,
    val dataSource: String? = null
) {
    fun getValue(field: String): Any? = values[field]
}
