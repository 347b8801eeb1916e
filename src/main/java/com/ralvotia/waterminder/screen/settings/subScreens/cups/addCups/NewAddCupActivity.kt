/*
 * Hosts the cup editor. onCreate inflates a layout that holds a ComposeView and fills the view
 * model with edit-mode fields from the intent. It then sets Compose content whose callbacks close
 * the screen, marking RESULT_OK only when a save or delete reports success.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.addCups

import android.app.Activity
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.AddCupInitView
import unnamed.OtherDrinkViewModel
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * The cup editor: a new cup, or with a "cupId" extra that cup (edit, delete). A saved or deleted
 * cup finishes with RESULT_OK, so My cups reloads its list.
 */
class NewAddCupActivity : PremiumActions() {
    lateinit var appData: WMApplication
    lateinit var addCupComposeView: ComposeView
    lateinit var cupViewModel: OtherDrinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_new_add_cup)
        appData = WMApplication.getInstatnce()
        cupViewModel = ViewModelProvider(this)[OtherDrinkViewModel::class.java]
        // The key's presence alone selects edit mode; the id is the cup's row id (its unique id
        // once cups are migrated).
        if (intent.hasExtra("cupId")) {
            cupViewModel.editCup = true
            // If the key is present but its value is missing or not a string, the id is empty
            // while editCup is still true.
            cupViewModel.cupId = intent.getStringExtra("cupId") ?: ""
        }
        addCupComposeView = findViewById<ComposeView>(R.id.addCupComposeView)!!
        addCupComposeView.setContent {
            WaterMinderPhoneTextTheme {
                // Back uses the first lambda and leaves the default RESULT_CANCELED. The second
                // lambda reports saved, and a false value also closes without setting a result.
                AddCupInitView(appData, this, cupViewModel, { finish() }) { saved ->
                    if (saved) setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
