/*
 * Hosts the ingredient editor for a multi-ingredient cup. After inflating its layout, it places
 * IngredientManageScreen, which reads the launching intent, in the ComposeView. The screen's
 * result code and data go through finishWith before the activity closes.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.IngredientManageScreen
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * The ingredient editor of a multi-ingredient cup: a new ingredient, or with an "ingredientsData"
 * extra that ingredient (edit); "forceNutrientEditing" shows the nutrients row. Saving finishes
 * with RESULT_OK and the ingredient as "ingredientsData" with "isEdit"; back finishes without a
 * result.
 */
class IngredientManageActivity : PremiumActions() {
    lateinit var appData: WMApplication
    lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_ingredient_manage)
        appData = WMApplication.getInstatnce()
        // The layout's ComposeView has the id addCupComposeView; the !! throws if the inflated
        // layout does not contain it.
        composeView = findViewById<ComposeView>(R.id.addCupComposeView)!!
        composeView.setContent {
            WaterMinderPhoneTextTheme {
                // resultCode and data pass through here without casts. Back calls plain finish(),
                // so the caller sees RESULT_CANCELED with no data.
                IngredientManageScreen(this, intent, { finish() }) { resultCode, data ->
                    finishWith(resultCode, data)
                }
            }
        }
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }
}
