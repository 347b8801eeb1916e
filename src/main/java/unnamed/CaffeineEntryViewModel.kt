package unnamed

import android.content.Intent
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource.CaffeineSourceActivity
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CommonDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Backing states are private Compose snapshot state. Composables reading the read-only getters
 * recompose when the state changes, but they cannot write it.
 */
class CaffeineEntryViewModel : BaseViewModel() {

    var amount = ""
    var amountInOz: Double = 0.0
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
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

    fun setTopBarHeight(height: Int) {
        topBarHeightState.intValue = height
    }

    /**
     * Fills the screen for the amount: the subtitle, and the caffeine of coffee, tea and soda
     * (the app's caffeine per ounce of each drink times the amount in ounces); then shows it.
     */
    fun event() {
        // Metric amounts are given in ml (100 ml), others in the unit's own label.
        val profile = ProfileSettingsRepository.instance
        val metric = profile.isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl) || profile.isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
        val unit = if (metric) "ml" else profile.getUnitLabelFor(-1)
        if (amount.isNotEmpty()) {
            commonSubTitleState.value = String.format(WaterUtils.getString(R.string.str_caffeine_value_for_500ml), amount + unit)
        }
        commonDrinkList.clear()
        listOf(Drink.COFFEE, Drink.TEA, Drink.SODA).forEach { drink ->
            val milligrams = amountInOz * drink.caffeineValue
            // With the decimal flag the amount keeps two decimals, else it is rounded to whole mg.
            val shown = if (decimalValue) twoDigitDecimalFormat.format(milligrams) else milligrams.roundToInt().toString()
            commonDrinkList.add(CommonDrinkModel(OtherDrinkModel.getDrinkNameForDisplay(drink.drinkId, appData), shown))
        }
        shouldShowScreenState.value = true
    }

    /**
     * The rows of the caffeine source categories. A tap opens that category's sources with this
     * screen's amount; sourceScreen draws them when they open as a settings pane page.
     */
    fun onBindView(
        activity: PremiumActions,
        launcher: PaneLauncher,
        sourceScreen: @Composable (Intent, PremiumActions, (Int, Intent?) -> Unit, () -> Unit) -> Unit
    ): LazyListScope.() -> Unit = {
        val categories = CaffeineSource.entries
        val openCategory: (String) -> Unit = { category ->
            val intent = Intent(activity, CaffeineSourceActivity::class.java)
                .putExtra("amount", amount)
                .putExtra("category", category)
                .putExtra("isDecimalFormat", decimalValue)
            launcher.launch(intent) { paneActivity, onResult, onClose ->
                sourceScreen(intent, paneActivity, onResult, onClose)
            }
        }
        // One card per category, the "By category" header over the first.
        items(
            categories.size,
            itemContent = SettingsCategoryItemContent(categories, appData, themePrimaryColor(activity).value.toLong(), activity.window.decorView, openCategory)
                as (@Composable LazyItemScope.(Int) -> Unit)
        )
    }
}
