// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): access of one kind to one data type.
package com.samsung.android.sdk.health.data.permission

import com.samsung.android.sdk.health.data.request.DataType

data class Permission(val dataType: DataType, val accessType: AccessType) {
    companion object {
        @JvmStatic
        fun of(dataType: DataType, accessType: AccessType): Permission = Permission(dataType, accessType)
    }
}
