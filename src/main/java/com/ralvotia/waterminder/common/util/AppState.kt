/*
 * Holds one settable flag and one computed check. The flag is a plain static field for Java
 * callers, and the check is computed again on every read.
 */
package com.ralvotia.waterminder.common.util

import android.os.Build

/**
 * App-wide flags the settings pane reads and sets: the premium page asks for the remove-ads
 * listener to be refreshed, and the Health Connect page is offered only where Health Connect can
 * run (Android 9 and later; the page itself then checks the provider's status).
 */
object AppState {
    @JvmField
    var refreshRemoveAdsListener = false

    val isHealthConnectEnabled: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
