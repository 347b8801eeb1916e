/*
 * Adds or edits one ingredient of a multi-ingredient cup and returns it to the caller as the
 * activity result. onCreate switches into edit mode when an "ingredientsData" parcelable is
 * present, sets the title, then hosts a Compose screen whose view model is seeded with that
 * ingredient. Callbacks from the screen open a drink picker, a hydration-factor picker, or a
 * caffeine activity whose result writes back into the view model. The done callback builds a new
 * CupIngredientModel from the view model state and returns it with the edit flag. The view model
 * field is only assigned inside setContent, so the pickers and the caffeine handler do nothing
 * until the first composition.
 */
package com.ralvotia.waterminder.jetpack.activity.settings.multiIngredientsCup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import screens.IngredientManageScreen
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import com.ralvotia.waterminder.view.caffeine.CaffeineContentActivity
import com.ralvotia.waterminder.vo.cups.multiIngredient.CupIngredientModel
import viewmodels.MultiIngredientViewModel
import viewmodels.MultiIngredientViewModelFactory
import units.UnitConverter

class IngredientManageActivity : BaseActivity() {
    lateinit var appData: WMApplication
    lateinit var txt_title: AppCompatTextView
    lateinit var composeView : ComposeView
    var multiIngredientViewModel: MultiIngredientViewModel? = null
    var isEdit = false
    var cupIngredientModel: CupIngredientModel? = null
    /**
     * Registered as a field initializer because the Activity Result API requires launchers to be
     * registered before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {result ->
            onCaffeineResult(result)
        }

    private fun showDrinkPicker(view : View) {
        if (multiIngredientViewModel != null) {
            val drinkNameListDialog = multiIngredientViewModel?.drinkNameList

            if (drinkNameListDialog!!.size > 0){
                hapticPerform(view)
                val drinkList = multiIngredientViewModel?.otherDrinkList!!

                // Stays 0 when no drink matches the current drinkType; if several match, the last
                // one wins. The loop walks drinkNameList indices but reads otherDrinkList, so both
                // lists are expected to share order and length.
                var drinkPosition = 0
                for (i in drinkNameListDialog.indices) {
                    if (multiIngredientViewModel!!.drinkType.value == drinkList[i].drinkId) {
                        drinkPosition = i
                    }
                }
                showPickerDialog(view, drinkPosition, drinkNameListDialog) {
                    multiIngredientViewModel!!.selectDrink(it)
                }
            }
        }
    }

    private fun showHydrationPicker(view : View) {
        if (multiIngredientViewModel != null) {
            // The Double is turned into text and any comma becomes a dot, so the lookup below
            // matches by string form.
            val hydrationFormat = multiIngredientViewModel?.hydrationFactor?.doubleValue.toString()
            val hydrationFormatSplit = hydrationFormat.replace(",", ".")

            val hydrationFactorList = arrayOf(0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, "1", 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f)
            // Entries compare by toString, so a factor of 0.5 gives "0.5" and matches 0.5f at
            // index 4, while 1.0 gives "1.0", matches nothing and lands on the fallback, which is
            // the same "1" entry.
            var hydrationPosition = hydrationFactorList.indexOfFirst { it.toString() == hydrationFormatSplit }
            // Falls back to the "1" entry when the current value is not in the list
            if (hydrationPosition < 0) {
                hydrationPosition = 9
            }
            // The picked value comes back as text or a number and is stored as a Double in the
            // view model's state.
            showHydrationFactorDialog(view, hydrationPosition) { processedHydrationValue ->
                multiIngredientViewModel?.hydrationFactor?.doubleValue = processedHydrationValue.toDouble()
            }
        }
    }


    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
     * ingredient.
     */
    fun butDoneAction(view : View){
        hapticPerform(view)
        finish()
    }

    private fun onCaffeineResult(result: ActivityResult) {
        // Requires both RESULT_OK and the extra; the caffeine amount arrives as a string and is
        // parsed to Double.
        if (result.resultCode == RESULT_OK && result.data!!.hasExtra("caffeine_value")) {
            multiIngredientViewModel?.caffeineValue?.doubleValue = result.data!!.getStringExtra("caffeine_value")!!.toDouble()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_multi_ingredients_cups)

        // Edit mode depends only on whether the extra exists, not on whether it parses to a model.
        if (intent.hasExtra("ingredientsData")) {
            isEdit = true

            // API 33 and later use the type-safe getParcelableExtra overload; older versions use
            // the untyped one.
            cupIngredientModel =
                if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)
                else
                    intent.getParcelableExtra("ingredientsData")
            
        } else {
            isEdit = false
        }

        txt_title = findViewById(R.id.txt_title)
        txt_title.text = if (isEdit){
            getString(R.string.str_edit_ingredient)
        }else{
            getString(R.string.str_add_ingredient)
        }

        appData = WMApplication.getInstance()

        composeView = findViewById(R.id.addCupComposeView)
        composeView.setContent {
            val factory = MultiIngredientViewModelFactory(this.appData)
            // viewModel() scopes the instance to this activity, so each recomposition gets the
            // same object back and only the field reference is reassigned.
            multiIngredientViewModel = viewModel<MultiIngredientViewModel>(factory = factory)
            cupIngredientModel?.let { multiIngredientViewModel?.setCupIngredientData(it) }

            IngredientManageScreen(appData = appData,
                context = this,
                modifier = Modifier.fillMaxSize(),
                viewModel = multiIngredientViewModel!!,
                caffeineListener = {
                    val intent = Intent(this, CaffeineContentActivity::class.java)
                    intent.putExtra("amount", it)
                    intent.putExtra("isDecimalFormat", false)
                    resultLauncher.launch(intent)
                },
                hydrationFactorListener = {
                    showHydrationPicker(it)
                },
                edit = isEdit,
                drinkTypeListener = { view ->
                    showDrinkPicker(view)
                },
                doneButtonListener = {
                    multiIngredientViewModel?.apply {
                        // Inside apply these names resolve to view model properties; the locals
                        // copy their current values before the model is built.
                        val caffeineValue = caffeineValue.doubleValue
                        val drinkTypeValue = drinkType.value
                        val drinkAmount = drinkAmount.value!!.toFloat()
                        val hydrationValue = hydrationFactor.doubleValue

                        val cupIngredient = CupIngredientModel()
                            cupIngredient.caffeineValue = caffeineValue
                            // The entered amount is converted through UnitConverter using the app
                            // data before it is stored on the model.
                            cupIngredient.drinkAmount = UnitConverter.convertAmount(drinkAmount, this@IngredientManageActivity.appData)
                            cupIngredient.drinkType = drinkTypeValue
                            cupIngredient.hydrationFactor = hydrationValue
                        intent.putExtra("ingredientsData", cupIngredient)
                        // The caller reads this flag to tell whether the returned ingredient
                        // replaces an existing one or is new.
                        intent.putExtra("isEdit", this@IngredientManageActivity.isEdit)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
        }
    }



}
