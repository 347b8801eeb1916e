/*
 * Shows the nutrients of one named source, scaled to a base drink amount, in a scrollable list
 * with an Add All button. The screen entry point reads the drink id, source name and base amount
 * from an Intent and hands them to the view. The view loads the entries off the main thread
 * through produceState and renders them once they arrive. Add All returns the loaded entries to
 * the caller as an OK result Intent holding the source name and, when one can be built, a JSON
 * payload.
 */
@file:JvmName("NutrientSourceDetailsViewKt")

package unnamed

import com.ralvotia.waterminder.R

import android.content.Intent
import android.view.HapticFeedbackConstants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The nutrients of the source named [sourceName], looked up in the source lists shown for the
 * device's country, scaled to [baseAmountUSOZ]; empty when no source has that name.
 */
private suspend fun nutrientEntriesForSource(
    context: android.content.Context,
    sourceName: String,
    baseAmountUSOZ: Double,
): List<NutrientEntry> = withContext(Dispatchers.IO) {
    // The sequence is lazy, so source lists are loaded one key at a time and loading stops at the
    // first name match; if several lists hold the same name, the earliest key wins.
    NutrientSourceCatalog.sourceKeys(Locale.getDefault().country)
        .asSequence()
        .flatMap { key -> NutrientSourceLoader.load(context, key).asSequence() }
        .firstOrNull { it.name == sourceName }
        ?.scaledNutrients(baseAmountUSOZ)
        .orEmpty()
}

/**
 * Layers three children in one Box: the scrolling content, the top bar drawn over it, and a
 * bottom-aligned overlay with the Add All button.
 */
@Composable
fun NutrientSourceDetailsInitView(
    application: WMApplication,
    premiumActions: PremiumActions,
    drinkId: String,
    sourceName: String,
    baseAmountUSOZ: Double,
    onBack: () -> Unit,
    onAddAll: (List<NutrientEntry>) -> Unit,
) {
    // Both colors are remembered without keys, so they are computed once and are not recomputed if
    // premiumActions changes while this stays composed.
    val backgroundColor = remember { themeBackgroundColor(premiumActions) }
    val unitLabelColor = remember { themePrimaryColor(premiumActions) }
    val view = LocalView.current
    // The producer restarts whenever the drink id, source name or base amount changes; until it
    // finishes, the list is empty.
    val state = produceState(initialValue = emptyList<NutrientEntry>(), drinkId, sourceName, baseAmountUSOZ) {
        value = nutrientEntriesForSource(premiumActions, sourceName, baseAmountUSOZ)
    }
    Box(Modifier.fillMaxSize().background(backgroundColor)) {
        // Height reported by the top bar, used to push the content below it
        val topBarHeight = remember { mutableIntStateOf(0) }
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = getDpValue(16))
        ) {
            // The top bar overlays this column, so its reported height is added to the top spacer.
            // The height (in pixels) is 0 until the top bar is first positioned.
            val topBarHeightDp = with(LocalDensity.current) { topBarHeight.intValue.toDp() }
            // Adds the measured top bar height to a fixed 25dp gap so the first row starts below
            // the overlaid bar rather than under it.
            Spacer(Modifier.height(getDpValue(25) + topBarHeightDp))
            // The subheader combines the base amount, converted to a display volume for this drink
            // and formatted, with the unit label returned for -1.
            val valueForText = stringResource(
                R.string.str_nutrients_value_for,
                WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(drinkId, baseAmountUSOZ.toFloat())) +
                    ProfileSettingsRepository.getInstance().getUnitLabelFor(-1)
            )
            val subheaderColor = colorResource(R.color.dark_grey_subheader)
            val typeface = application.loadFont(R.font.rounded_regular)
            ComposeTextView(
                valueForText,
                Modifier
                    .fillMaxWidth()
                    .padding(start = getDpValue(8), bottom = getDpValue(8)),
                baseFontSize = 14,
                typeface = typeface,
                color = subheaderColor,
            )
            BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                NutrientListBody(state, application, unitLabelColor)
            }
            // The tall bottom spacer gives the content room to scroll past the final rows, which
            // would otherwise sit under the bottom overlay.
            Spacer(Modifier.height(getDpValue(120)))
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        // The bar color is the background with each RGB channel scaled by 0.95 and alpha kept, for
        // example a red of 0.80 becomes 0.76.
        TopAppBarView(
            stringResource(R.string.str_source_nutrients_title, sourceName),
            application,
            R.drawable.ic_back_arrow,
            backgroundColor.copy(red = backgroundColor.red * 0.95f, green = backgroundColor.green * 0.95f, blue = backgroundColor.blue * 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            onPositioned = { topBarHeight.intValue = it.size.height },
        )
        // Four evenly spaced gradient stops run from fully transparent to opaque; the last two are
        // both opaque, so the lower third of the overlay is solid.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            backgroundColor.copy(alpha = 0f),
                            backgroundColor.copy(alpha = 0.85f),
                            backgroundColor,
                            backgroundColor,
                        )
                    )
                )
        ) {
            Spacer(Modifier.height(getDpValue(34)))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                WMButtonWithTextView(unitLabelColor, stringResource(R.string.str_add_all), application) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The state is read at click time, so tapping before loading finishes passes
                    // an empty list.
                    onAddAll(state.value)
                }
            }
            Spacer(Modifier.height(getDpValue(10)))
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

@Composable
private fun NutrientListBody(nutrientsState: State<List<NutrientEntry>>, application: WMApplication, textColor: Color) {
    Column {
        // A divider is drawn before every row except the first, giving dividers only between rows.
        nutrientsState.value.forEachIndexed { index, entry ->
            if (index > 0) {
                DividerView()
            }
            val displayName = entry.nutrient.displayName
            val typeface = application.loadFont(R.font.rounded_regular)
            val amount = entry.amount
            // Amounts of 10 or more keep up to two decimals and smaller ones up to three; for
            // example 12.3456 shows as "12.35" and 0.12345 as "0.123". Trailing zeros are dropped,
            // so 5.0 shows as "5".
            val pattern = if (amount >= 10.0) "#.##" else "#.###"
            // Symbols come from the default locale, so the decimal separator follows the device,
            // for example a comma in German.
            val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.getDefault())).format(amount)
            val labelText = "$format ${entry.unit}"
            val subheaderColor = colorResource(R.color.dark_grey_subheader)
            // The click handler is empty and the forward arrow is hidden, so these rows only
            // display values.
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = application,
                selected = textColor,
                headerTextColor = textColor,
                trailingText = labelText,
                trailingIconColor = subheaderColor,
                onRowClick = {},
                headerText = displayName,
                showForward = false,
                trailingFont = typeface,
            )
        }
    }
}

@Composable
fun NutrientSourceDetailsScreen(premiumActions: PremiumActions, intent: Intent, onBack: () -> Unit, onAddAll: (Int, Intent?) -> Unit) {
    val application = remember { WMApplication.getInstatnce() }
    // A missing drink id or source name becomes an empty string, and a missing base amount becomes
    // 1.0.
    val drinkId = remember(intent) { intent.getStringExtra("nutrientsDrinkId") ?: "" }
    val sourceName = remember(intent) { intent.getStringExtra("nutrientsSourceName") ?: "" }
    val baseAmountUSOZ = remember(intent) { intent.getDoubleExtra("nutrientsBaseAmountUSOZ", 1.0) }
    // Add All passes the source name and its scaled nutrients back to the caller as an OK result.
    NutrientSourceDetailsInitView(application, premiumActions, drinkId, sourceName, baseAmountUSOZ, onBack) { entries ->
        val result = Intent().putExtra("nutrientsResultSourceName", sourceName)
        // The entries are copied into an ArrayList, and the base is given as a NutrientValue in
        // "usoz". When buildPayload returns null, the JSON extra is left out and only the source
        // name is returned.
        NutrientScaler.buildPayload(ArrayList(entries), NutrientValue(baseAmountUSOZ, "usoz"))
            ?.let { result.putExtra("nutrientsResultDefinitionJson", it) }
        // The result code is always RESULT_OK, whether or not the payload extra was added.
        onAddAll(android.app.Activity.RESULT_OK, result)
    }
}
