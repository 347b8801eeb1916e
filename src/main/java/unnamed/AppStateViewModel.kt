package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.ralvotia.waterminder.common.util.WMApplication

class AppStateViewModel : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()
    private val topBarHeightState = mutableIntStateOf(0)

    /**
     * Compose state, so composables that read it recompose when it changes.
     */
    val isBusy = mutableStateOf(false)

    fun getTopBarHeight() = topBarHeightState.intValue

    fun updateTopBarHeight(height: Int) {
        topBarHeightState.intValue = height
    }

    /** Where the screen asks to go next ("setting", "WhereToDrink"); empty until a row sets it. */
    val navAction = mutableStateOf("")

}
