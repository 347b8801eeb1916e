/*
 * Hosts the water-level notification message screen in a ComposeView taken from the notification
 * messages layout, with a done action that gives haptic feedback and closes the activity.
 */
package com.ralvotia.waterminder.jetpack.activity.settings.reminder

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import reminderui.NotificationWaterLevelScreen

class NotificationMessageWaterLevelActivity : BaseActivity() {

    var appData: WMApplication? = null
    lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_messages_activity)
        appData = WMApplication.getInstance()
        composeView = findViewById(R.id.notificationMessageComposeView)

        composeView.setContent {
            // Shadows the nullable field with a non-null local, falling back to the application
            // singleton if the field is null.
            val appData = appData ?: WMApplication.getInstance()
            NotificationWaterLevelScreen(appData, this)
        }
    }

    fun butDoneAction(view: View) {
        hapticPerform(view)
        finish()
    }
}
