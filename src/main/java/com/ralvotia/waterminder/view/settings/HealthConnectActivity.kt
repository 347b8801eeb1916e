/*
 * Hosts HealthConnectScreen in a ComposeView. Each onResume posts a task on the main looper that
 * runs 30 ms later. That task checks that the application instance is present and that Health
 * Connect is enabled, then sets the compose content. When the feature is disabled, nothing is
 * placed in the view.
 */
package com.ralvotia.waterminder.view.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.platform.ComposeView

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity

import screens.HealthConnectScreen

class HealthConnectActivity : BaseActivity() {
    var appData: WMApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appData = WMApplication.getInstance()
        setContentView(R.layout.activity_health_connect_acitivty)
    }

    override fun onResume() {
        super.onResume()
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        // The task is posted instead of run inline, so setContent happens only after onResume has
        // returned, and each resume sets the content again.
        handler.postDelayed({
            val app = appData
            if (app != null) {
                val isHealthConnectEnable = app.isHealthConnectEnabled()
                if (isHealthConnectEnable) {
                    findViewById<ComposeView>(R.id.heal_connect_composeView)
                        .setContent {
                            HealthConnectScreen(appData!!)
                        }
                }
            }
        }, 30L)
    }
}
