// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): what a permission allows.
package com.samsung.android.sdk.health.data.permission

enum class AccessType {
    READ,
    WRITE
}
