/*
 * Shows NotificationPermissionScreen inside the ComposeView of the Health Connect layout. onCreate
 * fills the application instance, the listener (this activity) and the NotificationManager.
 * onResume checks that all three are non-null and then posts a setContent call on the main looper
 * that runs 30 ms later. The screen receives this activity both as the Listener and as the
 * activity, so its permission events come back to the override methods below.
 */
package com.ralvotia.waterminder.view.settings

import android.app.NotificationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.platform.ComposeView

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity

import helpers.NotificationPermissionHelper

import screens.NotificationPermissionScreen

class NotificationPermissionActivity : BaseActivity(), NotificationPermissionHelper.Listener {

    var appData: WMApplication? = null
    var listener1: NotificationPermissionHelper.Listener? = null
    private var resume: Boolean = false
    var notificationManager: NotificationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is shared with HealthConnectActivity, which is why the view is found by the
        // heal_connect_composeView id.
        setContentView(R.layout.activity_health_connect_acitivty)

        appData = WMApplication.getInstance()
        // The screen receives this reference as its NotificationPermissionHelper.Listener.
        listener1 = this
        resume = true

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onResume() {
        super.onResume()

        // The null check happens at resume time, but the posted lambda reads the fields again 30
        // ms later through `!!`.
        if(appData != null && listener1 != null && notificationManager != null) {

            val mainLooper = Looper.getMainLooper()
            val handler = Handler(mainLooper)

            handler.postDelayed({
                findViewById<ComposeView>(R.id.heal_connect_composeView)
                    .setContent {
                        NotificationPermissionScreen(
                            appData!!,
                            listener1!!,
                            this@NotificationPermissionActivity,
                            notificationManager!!
                        )
                    }
            }, 30)
        }
    }

    fun setResume(resume: Boolean) {
        this.resume = resume
    }

    override fun onRequestResult(code: Int) {

    }

    override fun onDialogDismissed() {

    }

    override fun onPermissionGranted() {

    }

    override fun onPermissionDenied() {

    }
}
