/*
 * Keeps one in-memory client per install, hands it to HealthConnectHost, and answers permission
 * requests against it. install must run before anything reads client or permissionController,
 * since client is lateinit. Granted permissions go to both the fake controller and the Robolectric
 * application, so both the client's checks and the platform's see them.
 */
package com.ralvotia.waterminder

import android.app.Activity
import android.content.pm.PackageManager
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import unnamed.HealthConnectHost
import java.time.Clock

/**
 * Stand-in for the Health Connect provider, which does not run under Robolectric: the registry's
 * Health Connect testing client (connect-testing's FakeHealthConnectClient, an in-memory Health
 * Connect holding records per app and the app's granted permissions, none at first), installed
 * where the app gets its client (HealthConnectHost). [answerPermissionRequest] plays the
 * provider's permission screen: the user allows what the app asked for.
 */
object HealthConnectStandIn {
    lateinit var client: FakeHealthConnectClient
        private set
    val permissionController: FakePermissionController
        get() = client.permissionController as FakePermissionController

    private var answered: Any? = null

    fun install() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        client = FakeHealthConnectClient(app.packageName, Clock.systemDefaultZone(), FakePermissionController(false))
        HealthConnectHost.standIn = client
    }

    /**
     * Answers the Health Connect permission request [activity] made last (on Android 14 and later
     * a runtime permission request for android.permission.health.* permissions), allowing them
     * all. False when there is none to answer.
     */
    fun answerPermissionRequest(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        // lastRequestedPermission keeps returning the same request after every tap, so identity
        // with the last answered request prevents a second grant.
        if (request === answered) return false
        // Only health permissions are granted and reported; a mixed request is answered with just
        // the health ones.
        val asked = request.requestedPermissions.filter { it.startsWith("android.permission.health.") }
        if (asked.isEmpty()) return false
        permissionController.grantPermissions(asked.toSet())
        shadowOf(activity.application).grantPermissions(*asked.toTypedArray())
        answered = request
        // The result goes straight to the activity with one GRANTED per permission, after both
        // grants, so checks made in the callback already see them.
        activity.onRequestPermissionsResult(request.requestCode, asked.toTypedArray(),
            IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        return true
    }
}
