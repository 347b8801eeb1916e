/*
 * Shows restoreBackupView as the activity's whole Compose content, drawn edge to edge, with the
 * app instance and this activity passed in.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.restoreBackup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.PremiumActions
import unnamed.restoreBackupView

/**
 * The Backup & Restore screen on its own (outside the settings pane): back closes it.
 */
class RestoreBackupActivity : PremiumActions() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // Unlike the reminder and theme screens, this content is not wrapped in
            // WaterMinderPhoneTextTheme.
            restoreBackupView(WMApplication.getInstatnce(), this) { finish() }
        }
    }
}
