/*
 * Holds the state of the add-shortcut screen and builds the shortcut itself. On creation it loads
 * the active drinks on the IO dispatcher. The screen then sets the spoken phrase, picks a drink
 * through the drink sheet, and types an amount, which is stored in US oz. onAdd turns that amount
 * back into display text, checks the phrase and the amount, and pushes a dynamic shortcut. That
 * shortcut's intent opens MainActivity with the assistant deep link carrying the drink id, the
 * amount and the unit label. bottomSheetType selects the open sheet, and closeBottomSheet returns
 * it to FocusClearSheetType.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

import com.ralvotia.waterminder.screen.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.UUID

class ShortcutViewModel : BaseViewModel() {

    val appData = WMApplication.getInstatnce()
    /**
     * Measured heights are kept as Compose state, so readers recompose when they change; both
     * start at 0.
     */
    var topBarHeight by mutableIntStateOf(0)
    var bottomViewHeight by mutableIntStateOf(0)

    /** Whether the screen content should be shown. */
    var shouldShowScreen by mutableStateOf(false)

    /** Amount text entered by the user. */
    var promptInput by mutableStateOf("")

    /** Selected drink id, water by default. */
    var drinkId by mutableStateOf("Water")

    /**
     * The amount in US oz, set by updateDrinkAmount. It is 0 until a number is typed, and onAdd
     * refuses 0 or less.
     */
    var drinkAmount by mutableDoubleStateOf(0.0)

    /**
     * Read once when the ViewModel is created; nothing in this class refreshes it.
     */
    var waterUnit: String = ProfileSettingsRepository.getInstance().getUnitLabelFor(-1)

    /**
     * Plain list, not Compose state, so changes to it do not trigger recomposition.
     */
    var otherDrinkList: ArrayList<OtherDrinkModel> = arrayListOf()

    /**
     * The names of otherDrinkList in the same order, replaced together with it by loadDrinks.
     */
    var otherDrinkNameList = arrayListOf<String>()

    /**
     * The drink whose icon and colour onAdd uses. It stays an empty model until loadDrinks finds
     * the selected drink or selectDrink sets one.
     */
    var otherDrinkObj = OtherDrinkModel()

    /** Type of bottom sheet to show. */
    var bottomSheetType by mutableStateOf<BottomSheetType>(BottomSheetType.FocusClearSheetType)

    init {
        // Launched in viewModelScope, so the load is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch { loadDrinks() }
    }

    /**
     * Each call launches its own load; if loads overlap, the lists from the last one to finish are
     * kept.
     */
    fun refreshDrinks() {
        viewModelScope.launch { loadDrinks() }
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
        return Drink.values().firstOrNull { it.drinkId == currentDrinkId }
            ?.englishName
            .orEmpty()
            .let { englishName -> Drink.values().firstOrNull { it.englishName == englishName } }
            ?.nameResId
            ?.let { resId ->
                com.ralvotia.waterminder.common.util.WaterUtils.getString(resId)
            }
            ?.takeIf(String::isNotEmpty)
            ?: OtherDrinkQueries.getNameByDrinkId(currentDrinkId)
    }

    /**
     * Converts the stored amount back into the profile's current unit through WaterVolumes. onAdd
     * uses this text both for the deep link and for the label.
     */
    fun getAmountValueForInput(): String {
        // drinkAmount is in US oz, narrowed to Float; unformatted, so ml amounts are plain digits.
        return WaterVolumes.formatVolumeForUnit(
            ProfileSettingsRepository.getInstance().getWaterUnitCode(),
            drinkAmount.toFloat(),
            true,
            drinkId
        )
    }
    /** Loads the active drinks, index-aligned with their names; keeps the selected drink. */
    private suspend fun loadDrinks() {
        // The query runs on IO. The assignments after withContext run back on viewModelScope's
        // main dispatcher, where Compose reads these fields.
        @Suppress("UNCHECKED_CAST")
        val drinks = withContext(Dispatchers.IO) { OtherDrinkQueries.getOtherDrinksByActive(true) as ArrayList<OtherDrinkModel> }
        otherDrinkList = drinks
        otherDrinkNameList = ArrayList(drinks.map { it.name })
        // If the selected drink is no longer active, otherDrinkObj keeps its previous value.
        drinks.firstOrNull { it.drinkId == drinkId }?.let { otherDrinkObj = it }
    }

    fun updatePromptInput(text: String) {
        promptInput = text
    }

    /**
     * Each sheet opener replaces bottomSheetType, so only one sheet type is selected at a time.
     */
    fun onDrinkTypeClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        bottomSheetType = BottomSheetType.FocusAction
    }

    fun onDrinkAmountClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        bottomSheetType = BottomSheetType.AmountSheetType
    }

    fun closeBottomSheet() {
        bottomSheetType = BottomSheetType.FocusClearSheetType
    }

    /**
     * Sets the model and its id together, so the icon and colour used by onAdd match the id in the
     * deep link.
     */
    fun selectDrink(drink: OtherDrinkModel) {
        otherDrinkObj = drink
        drinkId = drink.drinkId
        closeBottomSheet()
    }

    /** Stores an amount typed in the profile's unit as US oz; text that is no number counts as 0. */
    fun updateDrinkAmount(text: String) {
        // Comma decimals are accepted, so "250,5" parses as 250.5; "abc" or an empty field gives
        // 0.
        val amount = text.replace(",", ".").toDoubleOrNull() ?: 0.0
        // Example: with the ml unit, 250 is stored as 250 times getMLTOUSOZ(). An unknown unit
        // code is stored unchanged, as if the amount were already in US oz.
        val factor = when (ProfileSettingsRepository.getInstance().getWaterUnitCode()) {
            WMApplication.WaterUnit.WaterUnitOz.toInt() -> WMApplication.instanceHolder.getOZTOUSOZ()
            WMApplication.WaterUnit.WaterUnitMl.toInt() -> WMApplication.instanceHolder.getMLTOUSOZ()
            WMApplication.WaterUnit.WaterUnitL.toInt() -> WMApplication.instanceHolder.getLTOUSOZ()
            else -> 1f
        }
        drinkAmount = amount * factor
    }

    /**
     * Pushes a dynamic shortcut that logs the chosen drink and amount through the assistant deep
     * link, named by the spoken phrase; a blank phrase or amount only shows a toast.
     */
    fun onAdd(activity: PremiumActions, onAddComplete: () -> Unit) {
        val command = promptInput.trim()
        // Computed before the checks, so the amount check, the URI and the label all use the same
        // formatted text.
        val amountInput = getAmountValueForInput().trim()
        if (command.isBlank()) {
            Toast.makeText(activity, activity.getString(StringResourceIds.str_please_enter_phrase), Toast.LENGTH_SHORT).show()
            return
        }
        // Rejected when the stored amount is not positive, or when its formatted text is empty or
        // a lone point.
        if (drinkAmount <= 0.0 || amountInput.isEmpty() || amountInput == ".") {
            Toast.makeText(activity, activity.getString(StringResourceIds.Please_enter_amount), Toast.LENGTH_SHORT).show()
            return
        }
        // Commas become points, so the deep link's amount is written with points.
        val amountValue = amountInput.replace(",", ".")
        val uri = Uri.parse("waterminder://app.example/addShortcutsAssistant?drinkTypeID=" + drinkId + "&amount=" + amountValue + "&unit=" + waterUnit)
        // The drink's icon name is looked up as a drawable. getIdentifier returns 0 for an unknown
        // name, and that falls back to the droplet.
        val iconRes = activity.resources.getIdentifier(otherDrinkObj.icon, "drawable", activity.packageName).takeIf { it != 0 } ?: Drawables.droplet
        // mutate gives this drawable its own state, so setTint does not change other users of the
        // same resource.
        val icon = ContextCompat.getDrawable(activity, iconRes)!!.mutate()
        icon.setTint(Color.replaceColor(otherDrinkObj.color).toArgb())
        // A random UUID after the drink id gives every added shortcut a new id, so adding the same
        // drink twice makes two shortcuts. The long label joins the amount and the unit label with
        // no space between them.
        val shortcut = ShortcutInfoCompat.Builder(activity, drinkId + UUID.randomUUID())
            .setLongLabel("Log " + amountValue + waterUnit + " of " + getDrinkDisplayName())
            .setShortLabel(command)
            .setIcon(IconCompat.createWithBitmap(icon.toBitmap()))
            .setIntent(Intent(Intent.ACTION_VIEW, uri, activity, MainActivity::class.java))
            .build()
        // Reached only after both checks pass; onAddComplete runs after the toast and only on this
        // path.
        ShortcutManagerCompat.pushDynamicShortcut(activity, shortcut)
        Toast.makeText(activity, activity.getString(StringResourceIds.str_shortcut_created_message), Toast.LENGTH_SHORT).show()
        onAddComplete()
    }
}
