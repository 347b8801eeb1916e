// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): a kind of health data, named as Samsung Health names it, with the request builders
// and fields of the water-intake type.
package com.samsung.android.sdk.health.data.request

import com.samsung.android.sdk.health.data.data.Field
import com.samsung.android.sdk.health.data.data.HealthDataPoint

open class DataType(val name: String) {
    override fun equals(other: Any?): Boolean = other is DataType && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    /** A type whose changes can be read page by page. */
    interface ChangeReadable<T : HealthDataPoint> {
        val changedDataRequestBuilder: ChangedDataRequest.BasicBuilder<T>
    }

    /** A type an app may insert and update. */
    interface Writeable<T : HealthDataPoint> {
        val insertDataRequestBuilder: InsertDataRequest.BasicBuilder<T>
        val updateDataRequestBuilder: UpdateDataRequest.BasicBuilder<T>
    }

    /** Water drunk: one point per drink, its amount in millilitres. */
    class WaterIntakeType internal constructor() : DataType("water_intake"),
        ChangeReadable<HealthDataPoint>, Writeable<HealthDataPoint> {
        override val changedDataRequestBuilder get() = ChangedDataRequest.BasicBuilder<HealthDataPoint>(this)
        override val insertDataRequestBuilder get() = InsertDataRequest.BasicBuilder<HealthDataPoint>(this)
        override val updateDataRequestBuilder get() = UpdateDataRequest.BasicBuilder<HealthDataPoint>(this)

        companion object {
            /** Millilitres drunk. */
            @JvmField
            val AMOUNT = Field<Float>("amount")
        }
    }
}

/** The data types the app reads and writes. */
object DataTypes {
    @JvmField
    val WATER_INTAKE = DataType.WaterIntakeType()

    @JvmField
    val NUTRITION = DataType("nutrition")
}
