/*
 * Hosts the caffeine source picker for one category. The screen reads the launching intent's
 * extras, and its dismiss and pick callbacks both end in finishWith, so the caller always gets a
 * result code before the activity closes.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import unnamed.CaffeineSourceScreen
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * The caffeine sources of one category ("category" extra), searchable, with their caffeine for
 * the "amount" extra. A pick closes it with RESULT_OK and "caffeine_value".
 */
class CaffeineSourceActivity : PremiumActions() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            WaterMinderPhoneTextTheme {
                CaffeineSourceScreen(this, intent, { finishWith(RESULT_CANCELED, null) }) { resultCode, data ->
                    finishWith(resultCode as Int, data as Intent?)
                }
            }
        }
    }

    /**
     * setResult must come before finish(); a result set after that would not reach the caller.
     */
    private fun finishWith(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }
}
