package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CommonDrinkModel
import java.text.DecimalFormat

/**
 * Backing states are private Compose snapshot state. Composables reading the read-only getters
 * recompose when the state changes, but they cannot write it.
 */
class CaffeineEntryViewModel : BaseViewModel() {

    var amount = ""
    var amountInOz: Double = 0.0
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.createDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    val appData = WMApplication.getInstatnce()

    // Private mutable state
    private val shouldShowScreenState = mutableStateOf(false)
    private val topBarHeightState = mutableIntStateOf(0)
    private val commonSubTitleState = mutableStateOf("")

    // Public readonly properties
    val shouldShowScreen: Boolean get() = shouldShowScreenState.value
    val topBarHeight: Int get() = topBarHeightState.intValue
    val commonSubTitle: String get() = commonSubTitleState.value

    // Public mutable state for list
    val commonDrinkList = mutableStateListOf<CommonDrinkModel>()
    var decimalValue = false

}
