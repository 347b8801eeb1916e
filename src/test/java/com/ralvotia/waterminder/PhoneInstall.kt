package com.ralvotia.waterminder

import android.Manifest
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's part of a start: a phone grants the manifest's normal permissions (INTERNET, which
 * the billing library checks in Application.onCreate) at install, before the app first runs.
 * Robolectric grants none, so tests that start the app make it lazily (@LazyApplication) and call
 * this first.
 */
object PhoneInstall {
    fun grantInstallPermissions() {
        val grant = ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java)
        grant.isAccessible = true
        grant.invoke(
            shadowOf(InstrumentationRegistry.getInstrumentation()),
            arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE)
        )
    }
}
