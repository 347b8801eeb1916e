/*
 * Holds the state of the multi-ingredient cup editor. commonCupObj is the cup being edited.
 * ingredientsList and cupSize are Compose copies of its ingredients and their summed amount,
 * rebuilt by refreshData() after every change to the ingredients. refreshData(cupId) must run
 * first, as it replaces commonCupObj with the stored cup or a new one. Saving and deleting write
 * the multi-ingredient cup table on the IO dispatcher and then call back from the view model's
 * scope.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import java.text.DecimalFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BottomSheetType.FocusClearSheetType

class AddCupViewModel(val app: WMApplication) : BaseViewModel() {

    /**
     * Index of the ingredient opened for editing. onIngredientResult replaces the ingredient at
     * this index when the result is an edit.
     */
    var selectedIndex = 0
    /**
     * Read by getShowNutrients, where it shows nutrients even when the settings do not.
     */
    var forceNutrientEditing = false
        private set
    private var nutrientsFlag = false
    var twoDigitDecimalFormat: DecimalFormat =
        WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    /**
     * Starts as a new multi-ingredient cup; refreshData(cupId) replaces it.
     */
    var commonCupObj: CommonCup = CommonCup().apply { cupType = CupType.MULTI_INGREDIENTS }

    val ingredientsList: SnapshotStateList<CupIngredientModel> = mutableStateListOf()

    /**
     * Empty means a new cup.
     */
    var cupId: String = ""

    /**
     * Measured heights of the top and bottom bars, set through updateTopBarHeight and
     * updateBottomBarHeight.
     */
    var topBarHeight by mutableIntStateOf(0)
        private set
    var bottomViewHeight by mutableIntStateOf(0)
        private set
    var cupInputName by mutableStateOf("")
        private set
    /**
     * Sum of the ingredients' drinkAmount, recomputed by refreshData().
     */
    var cupSize by mutableDoubleStateOf(0.0)
        private set
    /**
     * Defaults used until a cup is loaded: the small_water icon and a hex colour string.
     */
    var cupIconName by mutableStateOf("small_water")
        private set
    var cupColorName by mutableStateOf("#3498db")
        private set
    /**
     * The unit label is read once, at construction.
     */
    val waterUnit: String = ProfileSettingsRepository.instance.getUnitLabelFor(-1)

    /**
     * Starts at FocusClearSheetType; openBottomSheet passes through it when switching sheets.
     */
    var bottomSheetType by mutableStateOf<BottomSheetType>(FocusClearSheetType)
        private set

    /**
     * Read once at creation and not refreshed afterwards.
     */
    var caffeineTracking: Boolean = ProfileSettingsRepository.instance.isCaffeineTracked()

    /** Shows the edited cup's name, icon and colour again, after a sheet changed them. */
    fun reloadCups() {
        viewModelScope.launch { // launches coroutine in ViewModel
            var cups = ArrayList<CommonCup>()


            // cups starts empty, so this branch always runs.
            if (cups.isEmpty()) {
                // The cup being edited is the only entry, so first() below cannot throw.
                cups.add(commonCupObj)
            }

            commonCupObj = cups.first()
            cupInputName = commonCupObj.cupName
            cupIconName = commonCupObj.cupIcon
            cupColorName = commonCupObj.cupColor
        }
    }

    /** Copies the cup's ingredients into the list and sums their amounts as the cup size. */
    fun refreshData() {

        // The update is launched, so ingredientsList and cupSize change in the view model's scope
        // after this call returns. Example: ingredients of 200 and 150 give a cupSize of 350.
        viewModelScope.launch { // launches coroutine in ViewModel
            ingredientsList.clear()
            ingredientsList.addAll(commonCupObj.ingredients)
            cupSize = ingredientsList.sumOf { ingredient -> ingredient.drinkAmount }


        }
    }

    /**
     * Loads the multi-ingredient cup with unique id [cupId] for editing; a null or empty id, or
     * one that is not stored, starts a new cup.
     */
    suspend fun refreshData(cupId: String?) {
        // A null id is stored as empty, which the lookup below treats as a new cup.
        this.cupId = cupId ?: ""
        // Only cups of type MULTI_INGREDIENTS with the same unique id match, and the first match
        // is taken.
        val stored = withContext(Dispatchers.IO) {
            if (this@AddCupViewModel.cupId.isEmpty()) null
            else CupRepository.loadCups(app, true).filterIsInstance<CommonCup>().firstOrNull { cup ->
                cup.cupType == CupType.MULTI_INGREDIENTS && cup.uniqueId == this@AddCupViewModel.cupId
            }
        }
        // A reused view model drops the previous cup, so a new cup starts empty.
        val cup = stored ?: CommonCup().apply { cupType = CupType.MULTI_INGREDIENTS }
        // The name, icon and colour states are copied from the cup before refreshData() rebuilds
        // the ingredient list.
        commonCupObj = cup
        cupInputName = cup.cupName
        cupIconName = cup.cupIcon
        cupColorName = cup.cupColor
        refreshData()
    }

    fun setForceNutrientEditing(force: Boolean) {
        forceNutrientEditing = force
    }

    fun updateTopBarHeight(height: Int) {
        topBarHeight = height
    }

    fun updateBottomBarHeight(height: Int) {
        bottomViewHeight = height
    }

    fun updateCupName(name: String) {
        cupInputName = name
        commonCupObj.cupName = name
    }

    /**
     * Takes an ingredient back from the ingredient screen: an OK result with "ingredientsData"
     * replaces the ingredient at selectedIndex when "isEdit" is set, else it is added.
     */
    fun onIngredientResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("ingredientsData")) return
        // From Android 13 (TIRAMISU) the typed getParcelableExtra is used; older versions use the
        // untyped one. A null ingredient ends the call with no change.
        val ingredient: CupIngredientModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            data.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)
        else
            @Suppress("DEPRECATION") data.getParcelableExtra("ingredientsData")) ?: return
        // A copy is edited and assigned back, so the cup's ingredients are replaced as a whole.
        // Example: with three ingredients and selectedIndex 1, an edit replaces the second one.
        // With selectedIndex 5 it is appended as a fourth.
        val list = ArrayList(commonCupObj.ingredients)
        // An edit with an out-of-range index falls back to appending.
        if (data.getBooleanExtra("isEdit", false) && selectedIndex in list.indices) {
            list[selectedIndex] = ingredient
        } else {
            list.add(ingredient)
        }
        commonCupObj.ingredients = list
        refreshData()
    }

    fun deleteIngredient(index: Int) {
        // An index out of range is ignored and nothing is refreshed.
        if (index in commonCupObj.ingredients.indices) {
            commonCupObj.ingredients.removeAt(index)
            refreshData()
        }
    }

    /**
     * Deletes the stored cup: its row is archived and flagged for the next cloud update, then
     * [onDeleted] runs on the main thread. A cup that was never stored only calls [onDeleted].
     */
    fun deleteCup(onDeleted: () -> Unit) {
        viewModelScope.launch {
            val uniqueId = commonCupObj.uniqueId
            // A cup without a unique id was never stored, so no row is touched.
            if (uniqueId.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    val dataBaseManager = app.dataBaseManager
                    // The row is kept, not removed: archived is set to 1 with the cloud-update
                    // flag. The last-updated date and the time stamp get the same moment.
                    val now = WaterUtils.formatDateTime(Date())
                    val values = ContentValues()
                    values.put(dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED(), 1)
                    values.put(dataBaseManager.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), true)
                    values.put(dataBaseManager.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), now)
                    values.put(dataBaseManager.getMULTI_INGREDIENT_TIME_STAMP(), now)
                    dataBaseManager.writableDatabase.update(
                        dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP(), values,
                        "${dataBaseManager.getMULTI_INGREDIENT_UNIQUE_ID()} = ?", arrayOf(uniqueId)
                    )
                }
            }
            // Runs after the IO block finishes, back in the view model's scope.
            onDeleted()
        }
    }

    /**
     * Saves the cup to the multi-ingredient cup table (updating its row when [isEdit]) and then
     * calls [onSaved] on the main thread. A cup without a name or without ingredients is not
     * saved: an error dialog on [activity] says what is missing.
     */
    fun saveMultiIngredientCup(activity: PremiumActions, isEdit: Boolean, onSaved: () -> Unit) {
        // Checks run in order, name first, so a cup lacking both shows only the name error. The
        // name checked is cupInputName, and the ingredients checked are the cup's own list, not
        // ingredientsList.
        if (cupInputName.isEmpty()) {
            activity.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Please_enter_Cup_name))
            return
        }
        if (commonCupObj.ingredients.isEmpty()) {
            activity.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.str_add_ingredient_error))
            return
        }
        viewModelScope.launch {
            val cup = commonCupObj
            cup.cupType = CupType.MULTI_INGREDIENTS
            cup.cupName = cupInputName
            cup.cupIcon = cupIconName
            cup.cupColor = cupColorName
            // The editor's name, icon, colour and summed size are copied into the cup before it is
            // written.
            cup.cupsize = cupSize.toFloat()
            // A stored cup keeps its row; any other save makes a new row at the end of the list.
            val update = isEdit && cup.uniqueId.isNotEmpty()
            withContext(Dispatchers.IO) {
                if (!update) {
                    cup.uniqueId = UUID.randomUUID().toString()
                    // A new cup's index is one past the highest stored multi-ingredient cup index.
                    // Stored indexes 0, 1 and 4 give 5, and no stored cups give 0. The id is set
                    // to the same number.
                    cup.index = (CupRepository.loadCups(app, true).filterIsInstance<CommonCup>().maxOfOrNull { it.index } ?: -1) + 1
                    cup.id = cup.index
                }
                // update tells CupLogger.save whether to update the existing row or write a new
                // one. onSaved runs after the write.
                CupLogger.save(cup, app, update)
            }
            onSaved()
        }
    }

    fun openBottomSheet(sheetType: BottomSheetType) {
        viewModelScope.launch { // launches coroutine in ViewModel
            // Changing to a different sheet passes through FocusClearSheetType for 100 ms before
            // the new type is set; the same type is set at once.
            if (bottomSheetType != sheetType) {
                bottomSheetType = FocusClearSheetType
                delay(100)
            }
            bottomSheetType = sheetType
        }
    }

    fun getShowNutrients(): Boolean {

        var json: ReminderSettingModel? = null
        // Saved settings are consulted only when isFeatureLocked(null) is true; otherwise only
        // forceNutrientEditing decides.
        if (AppPreferences.isFeatureLocked(null)) {
            try {
                val jsonString =
                    ProfileSettingsRepository.instance.getOtherSettingsJson()
                // An empty string skips parsing and leaves json null.
                if (jsonString.length != 0) {
                    json = ReminderSettingModel.convertJsonToObj(
                        jsonString
                    )
                }
            } catch (e: Exception) {
                // unreadable settings count as no nutrient tracking
            }
            // Tracking on in the settings returns true; in all other cases forceNutrientEditing
            // decides.
            if ((json?.isNutrientTracking() == true)) {
                return true
            }
        }


        return forceNutrientEditing
    }
}
