/*
 * Builds the full-screen add/edit ingredient form and returns its result through onFinish rather
 * than finishing an activity itself. The starting drink and amount come once from the edited
 * ingredient in the intent, if there is one. The active drinks are loaded once per composition.
 * Save parses the amount and copies the chosen drink's factors into a new CupIngredientModel. When
 * the id matches no loaded drink, it falls back to the edited ingredient's values or to defaults.
 * The top bar overlays the list, and its measured height pads the list's top.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * The ingredient editor of the multi-ingredient cup editor: pick one of the active drinks and type
 * its amount. [intent] may carry the edited ingredient as "ingredientsData"; saving answers
 * RESULT_OK with the ingredient as "ingredientsData" and "isEdit" set when one was edited. The
 * ingredient takes the drink's hydration factor, caffeine and nutrients.
 */
@Composable
fun IngredientEditPane(
    activity: PremiumActions,
    intent: Intent,
    onBack: () -> Unit,
    onFinish: (Int, Intent?) -> Unit,
) {
    val application = remember { WMApplication.getInstatnce() }
    val view = LocalView.current
    // Keyed on the intent, so a new intent re-reads the extra. From API 33 the typed
    // getParcelableExtra is used, before it the older untyped one.
    val edited = remember(intent) {
        if (!intent.hasExtra("ingredientsData")) null
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra<CupIngredientModel>("ingredientsData")
    }
    // Only OtherDrinkModel entries are kept, and the list is read once, not refreshed while the
    // pane stays composed.
    val drinks = remember { OtherDrinkQueries.getOtherDrinksByActive(true).filterIsInstance<OtherDrinkModel>() }
    // The starting drink is the edited ingredient's type, else the first active drink, else
    // "Water" when there are none. For example, a new ingredient with active drinks A and B starts
    // on A.
    var selectedDrinkId by remember { mutableStateOf(edited?.drinkType ?: drinks.firstOrNull()?.drinkId ?: "Water") }
    // A stored amount of 0 or less opens as an empty field rather than "0".
    var amountText by remember {
        mutableStateOf(edited?.drinkAmount?.takeIf { it > 0.0 }?.let { WaterVolumes.formatVolume(it) } ?: "")
    }
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val accentColor = remember { themePrimaryColor(activity) }
    val textColor = colorResource(ColorResources.dark_grey_text)
    // Starts at 0, so the first frame pads the list by only 16 dp until the top bar reports its
    // height through onPositioned.
    var topBarHeight by remember { mutableStateOf(0) }

    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(top = getDpValue(topBarHeight) + 16.dp, bottom = 16.dp)
        ) {
            // Input longer than 8 characters is rejected whole and the field keeps its last value,
            // so typing a ninth character does nothing.
            item {
                // Decimal separators of either kind are accepted.
                OutlinedTextField(
                    value = amountText,
                    onValueChange = { text -> if (text.length <= 8) amountText = text },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    label = { Text(stringResource(StringResourceIds.Drink_Amount) + " (" + ProfileSettingsRepository.instance.getUnitLabelFor(-1) + ")") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = accentColor, cursorColor = accentColor)
                )
            }
            // Tapping anywhere on the row, or on its radio button, selects the drink by its id.
            items(drinks) { drink ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { selectedDrinkId = drink.drinkId }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = drink.drinkId == selectedDrinkId,
                        onClick = { selectedDrinkId = drink.drinkId },
                        colors = RadioButtonDefaults.colors(selectedColor = accentColor)
                    )
                    ComposeTextView(
                        drink.name, modifier = Modifier.padding(start = 8.dp), baseFontSize = 17,
                        typeface = application.loadFont(R.font.rounded_regular), color = textColor
                    )
                }
            }
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    WMButtonWithTextView(accentColor, stringResource(StringResourceIds.SAVE), application = application) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        // A comma becomes a dot before parsing, so "0,5" and "0.5" both give 0.5,
                        // while text such as "1.2.3" gives null.
                        val amount = amountText.replace(',', '.').toDoubleOrNull()
                        // This is null when the selection is the "Water" default with no drinks
                        // loaded, or an edited drink type that is no longer active. The fallbacks
                        // below then apply.
                        val drink = drinks.firstOrNull { it.drinkId == selectedDrinkId }
                        // An amount that is missing, not a number or not above 0 is not saved.
                        if (amount == null || amount <= 0.0) {
                            activity.showErrorDialog(WaterUtils.getString(StringResourceIds.Required), WaterUtils.getString(StringResourceIds.Drink_Amount))
                            return@WMButtonWithTextView
                        }
                        val ingredient = CupIngredientModel()
                        ingredient.drinkType = selectedDrinkId
                        ingredient.drinkAmount = amount
                        // Each value comes from the drink first, then from the edited ingredient,
                        // then falls back to 1.0 factor, 0.0 caffeine and empty nutrients.
                        ingredient.hydrationFactor = drink?.hydrationFactor ?: (edited?.hydrationFactor ?: 1.0)
                        ingredient.caffeineValue = drink?.caffeine_value ?: (edited?.caffeineValue ?: 0.0)
                        ingredient.nutrients = drink?.nutrients ?: (edited?.nutrients ?: "")
                        val result = Intent()
                        result.putExtra("ingredientsData", ingredient)
                        // isEdit is true whenever the pane opened with an ingredient, even if
                        // nothing was changed.
                        result.putExtra("isEdit", edited != null)
                        onFinish(Activity.RESULT_OK, result)
                    }
                }
            }
        }
        // Drawn after the list inside the Box, so it sits on top and scrolled rows show through
        // its slight transparency. Its measured height in dp feeds the list's top padding.
        TopAppBarView(
            stringResource(StringResourceIds.str_add_ingredient), application, Drawables.ic_back_arrow,
            containerColor = backgroundColor.copy(alpha = .95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            onPositioned = { coordinates -> topBarHeight = WaterUtils.pxToDp(coordinates.size.height) }
        )
    }
}
