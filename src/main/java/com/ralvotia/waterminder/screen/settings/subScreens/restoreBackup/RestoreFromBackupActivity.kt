/*
 * Shows restoreFromBackupScreen as the activity's whole Compose content, drawn edge to edge; the
 * screen takes this activity first and the app instance second, the reverse order of
 * restoreBackupView.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.restoreBackup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.PremiumActions
import unnamed.restoreFromBackupScreen

/**
 * Restoring from a backup file on its own screen (outside the settings pane): back closes it.
 */
class RestoreFromBackupActivity : PremiumActions() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            restoreFromBackupScreen(this, WMApplication.getInstatnce()) { finish() }
        }
    }
}
