/*
 * Hosts the screen for adding or editing a multi-ingredient cup inside a ComposeView. onCreate
 * first reads the intent extras into fields and only then sets the Compose content. createContent
 * builds an AddCupViewModel through its factory, passes it the forceNutrientEditing flag, and
 * wraps the view in the app's text theme. The view gets two callbacks: one only finishes the
 * activity, and the other runs haptic feedback first.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.AddCupViewModelFactory
import unnamed.AddCupViewModel
import unnamed.AddMultiIngredientCupInitView
import unnamed.PremiumActions
import unnamed.ViewIds2
import unnamed.WaterMinderPhoneTextTheme

class AddMultiIngredientsCupsActivity : PremiumActions() {
    lateinit var appData: WMApplication
    lateinit var composeView: ComposeView
    var editCup = false
    var forceNutrientEditing = false
    /**
     * Stays empty when no cupId extra is passed, and editCup then stays false.
     */
    var cupUniqueId = ""

    @Composable
    private fun createContent(activity: AddMultiIngredientsCupsActivity) {
        // viewModel() needs an owner, so checkNotNull throws with this message if the composition
        // provides none.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        val viewModel: AddCupViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = AddCupViewModelFactory(
                activity.appData
            )
        )
        // Runs on every recomposition, so the activity's flag is pushed into the ViewModel each
        // time.
        viewModel.setForceNutrientEditing(activity.forceNutrientEditing)
        WaterMinderPhoneTextTheme {
            this.createContentWithViewModel(activity, viewModel)
        }
    }
    @Composable
    private fun createContentWithViewModel(activity: AddMultiIngredientsCupsActivity, viewModel: AddCupViewModel) {
        val wmApplication = activity.appData
        val fillMaxWidth = Modifier.fillMaxWidth()
        // Keying remember on the activity keeps the same lambda instances across recompositions
        // unless the activity changes.
        val dissmissView = remember(activity) { { activity.finish() } }
        val view = remember(activity) {
            { it: View -> activity.butDoneAction(it) }
        }
        AddMultiIngredientCupInitView(
            appData = wmApplication,
            context = this,
            modifier = fillMaxWidth,
            viewModel = viewModel,
            editCup = activity.editCup,
            cupUniqueId = activity.cupUniqueId,
            dismissView = dissmissView,
            butDoneAction = view
        )
    }

    fun butDoneAction(view: View) {
        hapticPerform(view)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_add_multi_ingredients_cups)
        // The presence of cupId alone switches to edit mode; if its string value is null, editCup
        // is still set and the id is empty.
        if (intent.hasExtra("cupId")) {
            editCup = true
            cupUniqueId = intent.getStringExtra("cupId") ?: ""
        }
        forceNutrientEditing = intent.getBooleanExtra("forceNutrientEditing", false)
        // Must be assigned before setContent, because createContent reads appData when it builds
        // the factory.
        appData = WMApplication.getInstatnce()
        composeView = findViewById<ComposeView>(ViewIds2.addCupComposeView)!!
        composeView.setContent { createContent(this) }

    }

}
