package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

class ResetDataViewModel : BaseViewModel() {
    var drinkNameResolver: DrinkNameResolver

    /**
     * This is declared before the init block, so it is already set when init reads it.
     */
    val appData: WMApplication = WMApplication.getInstatnce()

    /**
     * The measured heights start at 0 until they are updated.
     */
    private val topBarHeightState = mutableIntStateOf(0)
    val topBarHeight get() = topBarHeightState.intValue

    private val bottomViewHeightState = mutableIntStateOf(0)
    val bottomViewHeight get() = bottomViewHeightState.intValue

    private val unitBoxHeightState = mutableIntStateOf(0)
    val unitBoxHeight get() = unitBoxHeightState.intValue

    private val fileNameState = mutableStateOf("")
    val fileName get() = fileNameState.value

    val waterLogList = mutableStateListOf<Water>()

    val isLoading = mutableStateOf(false)
    val isSaving = mutableStateOf(false)

    private val shouldShowUnitViewState = mutableStateOf(false)
    val shouldShowUnitView get() = shouldShowUnitViewState.value

    /**
     * The unit starts as US oz rather than being read from appData. It changes only through
     * updateOzUnit.
     */
    private val selectedOzUnitState =
        mutableStateOf<WMApplication.WaterUnit>(WMApplication.WaterUnit.WaterUnitUSOz)
    val selectedOzUnit get() = selectedOzUnitState.value

    init {
        drinkNameResolver = DrinkNameResolver(appData)
    }

    fun updateOzUnit(unit: WMApplication.WaterUnit) {
        // The UI unit is set only after appData has been updated. If that call throws,
        // selectedOzUnit keeps the old value.
        viewModelScope.launch {
            appData.updateUnitValue(unit)
            selectedOzUnitState.value = unit
        }
    }
}
