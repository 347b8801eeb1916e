// Stand-in for the Samsung Health Data SDK (not served beyond the first commit's files): what a
// permission allows.
package com.samsung.android.sdk.health.data.permission

enum class AccessType {
    READ,
    WRITE
}
