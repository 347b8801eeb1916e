package unnamed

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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddCupViewModel(val app: WMApplication) : BaseViewModel() {

    var selectedIndex = 0
    var forceNutrientEditing = false
    private var nutrientsFlag = false
    var twoDigitDecimalFormat: DecimalFormat =
        WaterUtils.createDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    var commonCupObj: CommonCup = CommonCup()

    val ingredientsList: SnapshotStateList<CupIngredientModel> = mutableStateListOf()

    var cupId: String = ""

    var topBarHeight by mutableIntStateOf(0)
        private set
    var bottomViewHeight by mutableIntStateOf(0)
        private set
    var cupInputName by mutableStateOf("")
        private set
    var cupSize by mutableDoubleStateOf(0.0)
        private set
    var cupIconName by mutableStateOf("small_water")
        private set
    var cupColorName by mutableStateOf("#3498db")
        private set
    /**
     * The unit label is read once, at construction.
     */
    val waterUnit: String = ProfileSettingsRepository.instance.getUnitLabelFor(-1)

    var bottomSheetType by mutableStateOf<BottomSheetType>(FocusClearSheetType)
        private set

    /**
     * Read once at creation and not refreshed afterwards.
     */
    var caffeineTracking: Boolean = ProfileSettingsRepository.instance.isCaffeineTracked()

    fun reloadCups() {
        viewModelScope.launch { // launches coroutine in ViewModel
            var cups = ArrayList<CommonCup>()


            // cups starts empty, so this branch always runs.
            if (cups.isEmpty()) {
                cups.addAll(CupRepository.instance.unusedDefaultCupsInAddUi)
                cups.add(CupRepository.waterCup)
                cups.sortByDescending { cup -> cup.usedCount }
                // The manual-create entry is added after sorting, so it always stays last; the
                // list is never empty, so first() below cannot throw.
                cups.add(CupRepository.createManuallyCup)
            }

            commonCupObj = cups.first()

        }
    }

    private fun refreshData() {

        viewModelScope.launch { // launches coroutine in ViewModel
            var cups = ArrayList<CommonCup>()
            cups.addAll(CupRepository.instance.unusedDefaultCupsInAddUi)
            cups.add(CupRepository.waterCup)
            cups.sortByDescending { cup -> cup.usedCount }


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
                    ProfileSettingsRepository.instance.otherSettingsJson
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
