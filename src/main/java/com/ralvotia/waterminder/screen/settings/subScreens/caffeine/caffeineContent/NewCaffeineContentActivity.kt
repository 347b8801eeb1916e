/*
 * Hosts the caffeine content picker and passes its outcome back. The Compose screen gets the
 * launching intent for its extras, and both its close and pick callbacks go through finishWith,
 * which sets the activity result before finishing.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineContent

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import unnamed.CaffeineContentScreen
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * The caffeine content screen: the caffeine of common drinks for the amount given in the
 * "amount" extra ("isDecimalFormat" true: one ounce or 100 ml), and the sources by category. A
 * pick closes it with RESULT_OK and "caffeine_value"; back closes it with RESULT_CANCELED.
 */
class NewCaffeineContentActivity : PremiumActions() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            WaterMinderPhoneTextTheme {
                // The pick callback's values are cast to Int and Intent? here; a code that is not
                // an Int throws ClassCastException, and null data stays null.
                CaffeineContentScreen(this, intent, { finishWith(RESULT_CANCELED, null) }) { resultCode, data ->
                    finishWith(resultCode as Int, data as Intent?)
                }
            }
        }
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }
}
