package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

import kotlinx.coroutines.launch

import java.util.ArrayList

class OtherDrinkViewModel2 : BaseViewModel() {

    val appData = WMApplication.getInstatnce()
    var topBarHeight by mutableIntStateOf(0)
    var bottomViewHeight by mutableIntStateOf(0)

    /** Whether the screen content should be shown. */
    var shouldShowScreen by mutableStateOf(false)

    /** Amount text entered by the user. */
    var promptInput by mutableStateOf("")

    /** Selected drink id, water by default. */
    var drinkId by mutableStateOf("Water")

    var drinkAmount by mutableDoubleStateOf(0.0)

    /**
     * Read once when the ViewModel is created; nothing in this class refreshes it.
     */
    var waterUnit: String = ProfileSettingsRepository.getInstance().getUnitLabelFor(-1)

    /**
     * Plain list, not Compose state, so changes to it do not trigger recomposition.
     */
    var otherDrinkList: ArrayList<OtherDrinkModel> = arrayListOf()

    var otherDrinkNameList = arrayListOf<String>()

    var otherDrinkObj = OtherDrinkModel()

    /** Type of bottom sheet to show. */
    var bottomSheetType by mutableStateOf<BottomSheetType>(FocusClearSheetType)

    init {
        // Launched in viewModelScope, so the load is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch(block = DrinkLoadCoroutine(this))
    }

    fun refreshDrinks() {
        viewModelScope.launch(block = DrinkRefreshCoroutine(this))
    }

    /**
     * Returns the localized display name for [drinkId], falling back to
     * [OtherDrinkQueries.getNameByDrinkId] when none is found.
     */
    fun getDrinkDisplayName(): String {
        // Read once so both lookups and the fallback use the same id, even if drinkId changes
        // during the call.
        val currentDrinkId = drinkId
        // The id is mapped to an English name and back to an entry for its string resource. A null
        // or empty result at any step falls back to the name stored for this id.
        return CupColorLookup.findByDrinkId(currentDrinkId)
            ?.englishName
            .orEmpty()
            .let { englishName -> CupColorLookup.findByEnglishName(englishName) }
            ?.nameResId
            ?.let { resId ->
                com.ralvotia.waterminder.common.util.WaterUtils.getString(resId)
            }
            ?.takeIf(String::isNotEmpty)
            ?: OtherDrinkQueries.getNameByDrinkId(currentDrinkId)
    }

    fun getAmountValueForInput(): String {
        // drinkAmount is passed as millilitres and narrowed to Float here.
        return WaterVolumes.formatVolumeForUnit(
            waterUnitCode = ProfileSettingsRepository.getInstance().getWaterUnitCode(),
            milliliters = drinkAmount.toFloat(),
            includeUnit = true,
            drinkId = drinkId
        )
    }
}
