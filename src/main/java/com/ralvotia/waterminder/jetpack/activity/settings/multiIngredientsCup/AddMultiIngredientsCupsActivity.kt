/*
 * Hosts a Compose screen for creating or editing a cup built from several ingredients. onCreate
 * reads an optional "cupId" extra to switch into edit mode, builds the view model inside
 * setContent and hands the screen callbacks for every user action. Adding or editing an ingredient
 * goes through IngredientManageActivity via an activity-result launcher, and the returned
 * ingredient is pushed into the view model. Icon and color picks arrive as local broadcasts on
 * "setIconFromSelection". Saving or deleting the cup broadcasts a refresh, sets RESULT_OK and
 * finishes.
 */
package com.ralvotia.waterminder.jetpack.activity.settings.multiIngredientsCup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.vo.cups.multiIngredient.CupIngredientModel
import com.ralvotia.waterminder.vo.otherDrink.OtherDrinkModel
import com.ralvotia.waterminder.vo.water.WaterData

import enums.LayoutType

import screens.AddMultiIngredientsCupScreen

import viewmodel.MultiIngredientViewModel
import viewmodel.MultiIngredientViewModelFactory

class AddMultiIngredientsCupsActivity : BaseActivity() {

    lateinit var composeView: ComposeView

    lateinit var appData: WMApplication

    /**
     * Stays null until the first composition, so the result callback and the broadcast receiver do
     * nothing before then.
     */
    var multiIngredientViewModel: MultiIngredientViewModel? = null
    /**
     * Empty means a new cup. onCreate fills it from the "cupId" extra.
     */
    var cupUniqueId: String = ""

    // Launches the ingredient editor and receives the edited ingredient back
    private val activityLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        this.onIngredientResult(it)
    }

    /**
     * Acts only on a RESULT_OK result carrying "ingredientsData". "isEdit" defaults to false, so a
     * result without it is passed to updateIngredient as a new ingredient.
     */
    private fun onIngredientResult(result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data!!.hasExtra("ingredientsData")) {
                // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used. Older
                // versions use the untyped one.
                val dataModel: CupIngredientModel? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        result.data!!.getParcelableExtra(
                            "ingredientsData", CupIngredientModel::class.java
                        )
                    else
                        result.data!!.getParcelableExtra("ingredientsData")

                val isFromEdit = result.data!!.getBooleanExtra("isEdit", false)

                multiIngredientViewModel?.let {
                    if (dataModel != null) {
                        it.updateIngredient(dataModel, isFromEdit)
                    }
                }
            }
        }
    }

    /**
     * Becomes true whenever the launching intent has a "cupId" extra, even if its value is null.
     * It is passed both to the screen and to saveCup.
     */
    var isEditCup: Boolean = false

    /**
     * The "refresh_cup_listingData" broadcast goes out only when the app's layout type equals
     * RING_LAYOUT's raw value. For any other layout nothing is sent.
     */
    private fun notifyCupListingRefresh() {
        if (appData!!.layoutType == LayoutType.RING_LAYOUT.rawValue)
            LocalBroadcastManager.getInstance(appData!!).sendBroadcast(Intent("refresh_cup_listingData"))
    }

    fun butDoneAction(view: View) {
        hapticPerform(view)
        finish()
    }

    /**
     * "icon_name" wins: a color is read only when no icon extra is present. The string templates
     * turn a null extra into the text "null".
     */
    private val selectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val data = intent
            if (data.hasExtra("icon_name")) {
                val icons = data.getStringExtra("icon_name")
                multiIngredientViewModel?.let {
                    it.setSelectedIcon("${icons}")
                }
            } else if (data.hasExtra("color_name")) {
                val color = data.getStringExtra("color_name")
                multiIngredientViewModel?.let {
                    it.setSelectedColor("${color}")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_multi_ingredients_cups)

        // A present but null "cupId" still sets edit mode. It leaves cupUniqueId empty, so loadCup
        // below is skipped.
        if (intent.hasExtra("cupId")) {
            isEditCup = true
            cupUniqueId = intent.getStringExtra("cupId") ?: ""
        }

        appData = WMApplication.getInstance()

        composeView = findViewById<ComposeView>(R.id.addCupComposeView)

        composeView.setContent {

            val factory = MultiIngredientViewModelFactory(appData)
            // viewModel() with this factory is scoped to the activity, so recompositions get the
            // same instance. The field below is simply reassigned to it.
            val vm = viewModel<MultiIngredientViewModel>(factory = factory)
            if (cupUniqueId.isNotEmpty()) {
                vm.loadCup(cupUniqueId)
            }
            multiIngredientViewModel = vm
            // Adding an ingredient selects index 0 and launches the editor with no ingredient.
            // Editing passes the ingredient and its list index, so the returned result can update
            // that position.
            AddMultiIngredientsCupScreen(
                context = appData,
                activity = this@AddMultiIngredientsCupsActivity,
                modifier = Modifier.fillMaxSize(),
                viewModel = vm,
                isEditCup = isEditCup,
                addIngredient = {
                    vm.setSelectedIndex(0)
                    val intent = Intent(this@AddMultiIngredientsCupsActivity, IngredientManageActivity::class.java)
                    activityLauncher.launch(intent)
                },
                onEditCupIngredient = { ingredient, index ->
                    vm.setSelectedIndex(index)
                    val intent = Intent(this@AddMultiIngredientsCupsActivity, IngredientManageActivity::class.java)
                    intent.putExtra("ingredientsData", ingredient)
                    activityLauncher.launch(intent)
                },
                onSubmitAction = {
                    vm.saveCup(isEditCup, {
                        // Order matters: the listing refresh and onCupDataChanged run first.
                        // RESULT_OK is set before finish() so the caller sees the change.
                        notifyCupListingRefresh()

                        this@AddMultiIngredientsCupsActivity.onCupDataChanged()
                        setResult(RESULT_OK)
                        finish()
                    })
                },
                onDeleteCup = {
                    showConfirmDialog(
                        getString(R.string.DELETE_CUP_WARNING)
                    ) {
                        // Runs only after the user confirms the dialog. On completion it follows
                        // the same refresh, result and finish sequence as saving.
                        vm.deleteCup {
                            notifyCupListingRefresh()

                            this@AddMultiIngredientsCupsActivity.onCupDataChanged()
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                },
                onDeleteIngredient = { model, index ->

                    val drinkType = OtherDrinkModel.getDrinkTypeLocalizedFromType(model.drinkType, appData)

                    val amountDisplay = WaterData.formatCupSizeAsPerUnit(
                        WaterData.getCupSizeAsPerUnit
                            (model.drinkAmount.toFloat(), model.drinkType, appData), appData
                    )
                    val message = "Are you sure you want to delete" + " " + drinkType + " " + amountDisplay + appData.getUnitString() + " ingredient?"
                    showConfirmDialog(
                        message
                    ) {
                        // Deletes by the index the screen reported, only once the user has
                        // confirmed the localized drink-and-amount message.
                        vm.deleteIngredient(index)
                    }
                }
            )
        }

        // Registered after the content is set. The receiver only hears broadcasts with the
        // "setIconFromSelection" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(selectionReceiver, IntentFilter("setIconFromSelection"))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so icon and color broadcasts stop reaching this
        // activity once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectionReceiver)
    }
}
