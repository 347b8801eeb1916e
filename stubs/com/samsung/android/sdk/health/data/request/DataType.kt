// Stand-in for the Samsung Health Data SDK (not served beyond the first commit's files): a kind
// of health data, named as Samsung Health names it.
package com.samsung.android.sdk.health.data.request

open class DataType(val name: String) {
    override fun equals(other: Any?): Boolean = other is DataType && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}

/** The data types the app reads and writes. */
object DataTypes {
    @JvmField
    val WATER_INTAKE = DataType("water_intake")

    @JvmField
    val NUTRITION = DataType("nutrition")
}
