/*
 * Builds a Compose screen for viewing and editing the nutrient list of one drink.
 * ManageNutrientsScreen reads the drink id, base amount and definition JSON from its intent and
 * gets a NutrientListState view model. It builds launchers for the data source picker, the
 * add/edit screen, the scanner and the camera permission, and passes every result back to the view
 * model. ManageNutrientsInitView draws the background, the fading scroll content and the top bar,
 * and starts loadDefinition when first composed. ManageNutrientsContentView lays out the rows from
 * view model state and sends each tap to a callback. Back presses go through ba.onBack along with
 * the exit popup flag and the result callback.
 */
@file:JvmName("ManageNutrientsComposables")

package unnamed

import com.ralvotia.waterminder.R

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.scanner.NutrientScannerActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Draws the screen body from the view model state. Every tappable row first plays a virtual-key
 * haptic and then calls its callback. updateAction gets the tapped NutrientEntry for an existing
 * row, and null from the "add manually" row.
 */
@Composable
private fun ManageNutrientsContentView(
    wmApp: WMApplication,
    ba: NutrientListState,
    composedTextFontColor: Color,
    view: View,
    chooseDataSourceAction: () -> Unit,
    updateAction: (Any?) -> Unit,
    scanAction: () -> Unit
) {
    // Recomputed only when the base amount or the drink id changes. The US-oz amount is converted
    // to a display volume for the drink, formatted, and followed by the unit label the repository
    // returns for -1. The result is the amount the listed values refer to.
    val valueLabel = remember(ba.baseAmountUSOZ, ba.drinkId) {
        val displayVolume = WaterVolumes.toDisplayVolume(ba.drinkId, ba.baseAmountUSOZ.toFloat())
        WaterVolumes.formatVolume(displayVolume) + ProfileSettingsRepository.instance.getUnitLabelFor(-1)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A header with empty text comes before this card and before each later card that has no
        // group name.
        SettingSectionHeaderView("")
        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
            val rowTitle = stringResource(R.string.str_choose_from_data_source)
            val rowFont = wmApp.loadFont(R.font.rounded_regular)
            // Falls back to "none" when no data source has been picked yet
            val rowValue = ba.selectedSourceName.ifEmpty { stringResource(R.string.str_none) }
            val rowValueColor = colorResource(R.color.dark_grey_subheader)
            SettingRowCellView(
                application = wmApp,
                cellStyle = CellKind.Text,
                selected = composedTextFontColor,
                trailingText = rowValue,
                trailingIconColor = rowValueColor,
                headerText = rowTitle,
                showForward = true,
                headerFont = rowFont,
                onRowClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    chooseDataSourceAction()
                }
            )
        }

        // Hint text under the data source card, drawn at size 13 with 8 dp padding on every side.
        val footerText = stringResource(R.string.str_nutrients_source_hint)
        val footerFontColor = colorResource(R.color.dark_grey_subheader)
        val footerFont = wmApp.loadFont(R.font.rounded_regular)
        ComposeTextView(
            s = footerText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = getDpValue(8),
                    vertical = getDpValue(8)
                ),
            baseFontSize = 13,
            typeface = footerFont,
            color = footerFontColor
        )

        // Each pair from getGroupedEntries gets its own named header, a sub-header and a rounded
        // card. Groups appear in the order that getGroupedEntries returns them.
        ba.getGroupedEntries().forEach { (group, entries) ->
            SettingSectionHeaderView(group.displayName)

            // Every group repeats the same sub-header, which is built from valueLabel, so all
            // values read as per that one base amount.
            val subHeaderText = stringResource(R.string.str_nutrients_value_for, valueLabel)
            val subHeaderFontColor = colorResource(R.color.dark_grey_subheader)
            val subHeaderFont = wmApp.loadFont(R.font.rounded_regular)
            ComposeTextView(
                s = subHeaderText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = getDpValue(8),
                        bottom = getDpValue(6)
                    ),
                baseFontSize = 12,
                typeface = subHeaderFont,
                color = subHeaderFontColor
            )

            BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A divider goes only between rows (index > 0), so the first row in a card has
                    // none above it.
                    entries.forEachIndexed { index, entry ->
                        if (index > 0) {
                            DividerView()
                        }

                        val entryName = entry.nutrient.displayName
                        val entryNameFont = wmApp.loadFont(R.font.rounded_regular)
                        val amount = entry.amount
                        // Amounts of 10 or more keep at most two decimals and smaller ones at most
                        // three. Because "#" drops trailing zeros, 12.3456 becomes "12.35",
                        // 0.12345 becomes "0.123" and 5.0 becomes "5". The default locale's
                        // symbols decide the decimal separator, so some locales show "12,35".
                        val decimalPattern = if (amount >= 10) "#.##" else "#.###"
                        val formatted = DecimalFormat(decimalPattern, DecimalFormatSymbols(Locale.getDefault()))
                            .format(amount)
                        // The row's trailing text is the formatted amount, a space, and the
                        // entry's unit, for example "12.35 mg".
                        val entryValueText = "${formatted} ${entry.unit}"
                        val entryValueFontColor = colorResource(R.color.dark_grey_subheader)
                        SettingRowCellView(
                            application = wmApp,
                            cellStyle = CellKind.Text,
                            selected = composedTextFontColor,
                            headerText = entryName,
                            trailingText = entryValueText,
                            trailingIconColor = entryValueFontColor,
                            showForward = true,
                            headerFont = entryNameFont,
                            onRowClick = {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                updateAction(entry)
                            }
                        )
                    }
                }
            }
        }

        SettingSectionHeaderView("")

        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The manual row passes null to updateAction, which starts the add screen with no
                // nutrient being edited.
                val manualText = stringResource(R.string.str_add_manually)
                val manualFont = wmApp.loadFont(R.font.rounded_regular)
                SettingRowCellView(
                    application = wmApp,
                    cellStyle = CellKind.Text,
                    selected = composedTextFontColor,
                    headerText = manualText,
                    headerTextColor = composedTextFontColor,
                    showForward = false,
                    headerFont = manualFont,
                    onRowClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        updateAction(null)
                    }
                )

                DividerView()

                // The scan row leaves the camera permission check and the scanner launch to
                // scanAction.
                val scanText = stringResource(R.string.str_scan_label)
                val scanFont = wmApp.loadFont(R.font.rounded_regular)
                SettingRowCellView(
                    application = wmApp,
                    cellStyle = CellKind.Text,
                    selected = composedTextFontColor,
                    headerText = scanText,
                    headerTextColor = composedTextFontColor,
                    showForward = false,
                    headerFont = scanFont,
                    onRowClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        scanAction()
                    }
                )
            }
        }

        // The remove-all card appears only when there is at least one entry. Its tap calls
        // ba.removeAll directly, and this view asks for no confirmation.
        if (ba.entries.isNotEmpty()) {
            SettingSectionHeaderView("")

            BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                val removeAllText = stringResource(R.string.str_remove_all)
                val removeAllFont = wmApp.loadFont(R.font.rounded_regular)
                SettingRowCellView(
                    application = wmApp,
                    cellStyle = CellKind.Text,
                    selected = composedTextFontColor,
                    headerText = removeAllText,
                    headerTextColor = colorResource(R.color.red_color),
                    showForward = false,
                    headerFont = removeAllFont,
                    onRowClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        ba.removeAll()
                    }
                )
            }
        }
    }
}

/**
 * Sets up the screen frame around the content. The scroll column and the top bar share one Box,
 * and the bar is drawn last so it sits above the column. The bar reports its measured height into
 * the view model, and the column's top spacer reads that height back.
 */
@Composable
fun ManageNutrientsInitView(
    wmApp: WMApplication,
    topBarPrams: PremiumActions,
    ba: NutrientListState,
    definitionJson: String,
    drinkId: String,
    baseAmountUSOZ: Double,
    backAction: () -> Unit,
    chooseDataSourceAction: () -> Unit,
    updateAction: (Any?) -> Unit,
    scanAction: () -> Unit
) {
    // Both colors have no remember keys, so they are taken from topBarPrams once and kept for as
    // long as this composable stays in composition.
    val screenBg = remember {
        themeBackgroundColor(topBarPrams)
    }
    val composedTextFontColor = remember {
        themePrimaryColor(topBarPrams)
    }
    val view = LocalView.current
    val density = LocalDensity.current

    Box(
        modifier = Modifier.fillMaxSize().background(screenBg),
        contentAlignment = Alignment.TopStart
    ) {
        // The content fades in once ba.shouldShowScreen becomes true. The top bar sits outside
        // AnimatedVisibility, so it is visible the whole time.
        AnimatedVisibility(
            visible = ba.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            // The whole body scrolls as one column, padded 16 dp on each side and not padded
            // vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = getDpValue(16),
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Leaves room for the top app bar drawn above the scrolling content
                Spacer(
                    modifier = Modifier.height(
                        getDpValue(ba.topBarHeight)
                                + getDpValue(25)
                    )
                )

                ManageNutrientsContentView(
                    wmApp = wmApp,
                    ba = ba,
                    composedTextFontColor = composedTextFontColor,
                    view = view,
                    chooseDataSourceAction = chooseDataSourceAction,
                    updateAction = updateAction,
                    scanAction = scanAction
                )

                // Besides 30 dp of space, a spacer as tall as the navigation bar inset lets the
                // last card scroll clear of the system navigation bar.
                Spacer(modifier = Modifier.height(getDpValue(30)))
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }

        // The bar background is 95% opaque, so content that scrolls under it still shows faintly.
        // onPositioned converts the bar's pixel height into whole dp. For example, 168 px at a
        // density of 3.0 stores 56 in ba.topBarHeight, and the top spacer then becomes 56 + 25 dp.
        TopAppBarView(
            title = stringResource(R.string.str_nutrients),
            application = wmApp,
            iconBack = R.drawable.ic_back_arrow,
            containerColor = screenBg.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                backAction()
            },
            onPositioned = { ba.topBarHeight = with(density) { it.size.height.toDp().value.toInt() } }
        )
    }

    // Keyed on Unit, so loadDefinition runs once when this view enters composition and does not
    // run again if the passed values change later.
    LaunchedEffect(Unit) {
        ba.loadDefinition(
            topBarPrams = topBarPrams,
            definitionJson = definitionJson,
            drinkId = drinkId,
            baseAmountUSOZ = baseAmountUSOZ
        )
    }
}

/**
 * The add screen is started by this fully qualified class name through setClassName, not by a
 * class reference.
 */
private const val ADD_NUTRIENT_ACTIVITY =
    "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.AddNutrientActivity"

/**
 * Entry point for the screen. It turns the intent extras and the host context (topBarPrams, which
 * is used as the Context for intents and permission checks) into state and action callbacks.
 * Results return through resultAction by way of ba.onBack, and closeAction is not used here.
 */
@Composable
fun ManageNutrientsScreen(
    topBarPrams: PremiumActions,
    intent: Intent,
    closeAction: () -> Unit,
    resultAction: (Int, Intent?) -> Unit
) {
    // Keeps the application singleton, under its field name instatnce, for font loading in the
    // child views.
    val wmApp = remember { WMApplication.instatnce }

    // The view model is scoped to the nearest ViewModelStoreOwner, so its entries and flags
    // survive recomposition.
    val ba = viewModel<NutrientListState>()
    // Missing extras become an empty JSON string and an empty drink id, and a missing base amount
    // becomes 1.0. Each value is read again only when a different intent object arrives.
    val definitionJson = remember(intent) { intent.getStringExtra("nutrientsDefinitionJson") ?: "" }
    val drinkId = remember(intent) { intent.getStringExtra("nutrientsDrinkId") ?: "" }
    val baseAmountUSOZ = remember(intent) { intent.getDoubleExtra("nutrientsBaseAmountUSOZ", 1.0) }

    // This flag is shared with ba.onBack and also turns the BackHandler below on and off.
    val showExitPopup = remember { mutableStateOf(false) }

    val customBack: () -> Unit = {
        ba.onBack(showExitPopup, resultAction)
    }

    // System back is left to the popup while it is showing
    BackHandler(enabled = !showExitPopup.value) {
        customBack()
    }

    // Each launcher shows its screen as a pane or a separate activity and hands the result to the view model
    val dataSourceLauncher = rememberPaneAwareLauncher(topBarPrams) { resultCode, data ->
        ba.onDataSourceResult(resultCode, data)
    }
    // The add screen always opens as its own activity (see updateAction).
    val addNutrientLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        ba.onNutrientResult(result.resultCode, result.data)
    }
    val scannerLauncher = rememberPaneAwareLauncher(topBarPrams) { resultCode, data ->
        ba.onScanResult(resultCode, data)
    }

    // In the pane the scanned entries go back as "scannedEntriesJson", as from the scanner
    // activity.
    val openScanner: () -> Unit = {
        val launchIntent = Intent(topBarPrams, NutrientScannerActivity::class.java)
        scannerLauncher.launch(launchIntent) { activity, onResult, onClose ->
            NutrientScannerScreen(activity, launchIntent, onClose) { entries, _ ->
                onResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("scannedEntriesJson", CompatHelpers.serializeNutrients(entries))
                )
            }
        }
    }

    // Opens the scanner only when the user grants the permission. If the user denies it, nothing
    // happens.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            openScanner()
        }
    }

    // ba.onChooseDataSource runs before the launch. The extras are taken from the view model, not
    // from the original intent, so the picker sees the drink, the base amount and the current
    // source after loadDefinition. In pane mode the picker screen gets the same intent and reports
    // through onResult, which reaches ba.onDataSourceResult.
    val chooseDataSourceAction: () -> Unit = {
        ba.onChooseDataSource()
        val launchIntent = Intent(topBarPrams, NutrientDataSourceActivity::class.java)
            .putExtra("nutrientsDrinkId", ba.drinkId)
            .putExtra("nutrientsBaseAmountUSOZ", ba.baseAmountUSOZ)
            .putExtra("nutrientsSelectedSourceName", ba.selectedSourceName)
        dataSourceLauncher.launch(launchIntent) { activity, onResult, onClose ->
            NutrientDataSourceScreen(activity, launchIntent, onClose, onResult)
        }
    }

    // ba.onEditEntry runs before the launch. The editing key is null both for the manual row's
    // null and for any value that is not a NutrientEntry, and the add screen then treats the
    // request as a new entry. The result comes back through ba.onNutrientResult.
    val updateAction: (Any?) -> Unit = { entry ->
        ba.onEditEntry(entry)
        // The add screen gets the current list, the nutrient being edited (none for a new one),
        // and the drink and base amount the values are for.
        // AddNutrientActivity is named by class name, and it opens as an activity, not as a pane
        // page.
        val launchIntent = Intent()
            .setClassName(topBarPrams, ADD_NUTRIENT_ACTIVITY)
            .putExtra("nutrientsDefinitionJson", ba.summarizeEntries())
            .putExtra("nutrientsEditingKey", (entry as? NutrientEntry)?.nutrient?.key)
            .putExtra("nutrientsBaseAmountUSOZ", ba.baseAmountUSOZ)
            .putExtra("nutrientsDrinkId", ba.drinkId)
        addNutrientLauncher.launch(launchIntent)
    }

    // The scanner needs the camera, so ask for the permission first when it is missing
    val scanAction: () -> Unit = {
        if (ContextCompat.checkSelfPermission(topBarPrams, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            openScanner()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // customBack serves both as the top bar's back action and as the system back handler, so both
    // paths reach ba.onBack.
    ManageNutrientsInitView(
        wmApp = wmApp,
        topBarPrams = topBarPrams,
        ba = ba,
        definitionJson = definitionJson,
        drinkId = drinkId,
        baseAmountUSOZ = baseAmountUSOZ,
        backAction = customBack,
        chooseDataSourceAction = chooseDataSourceAction,
        updateAction = updateAction,
        scanAction = scanAction
    )
}
