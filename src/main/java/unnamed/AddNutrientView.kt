/*
 * Builds the Compose screen for adding or editing one nutrient of a drink. AddNutrientScreen reads
 * the launch intent's extras, wires the back, result and data-source callbacks, and hands them to
 * AddNutrientInitView, which draws the form. The shared state (selected nutrient, current amount,
 * editing key, top bar height and the visibility flag) lives in NutrientPickerViewModel. The form
 * reads that state on each recomposition and changes it only through the view model's methods. The
 * configuration is parsed in a LaunchedEffect after the first composition, so the first frame
 * shows whatever the view model already holds. Both closing callbacks set isClosing and clear
 * editing before calling onResult.
 */
@file:JvmName("AddNutrientView")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Entry composable. Each extra is read under remember(intent), so it is read again only when a
 * different Intent object is passed in, not on every recomposition.
 */
@Composable
fun AddNutrientScreen(
    activity: PremiumActions,
    intent: Intent,
    onBack: () -> Unit,
    onResult: (Int, Intent?) -> Unit
) {
    // The application singleton is fetched once and reused for fonts in the form.
    val application = remember { WMApplication.getInstatnce() }
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so it survives
    // recomposition. This same instance is handed to AddNutrientInitView and the data-source
    // callback.
    val nutrientViewModel: NutrientPickerViewModel = viewModel()

    // A missing extra becomes an empty string, which is passed on as definitionJson to
    // handleConfiguration.
    val nutrientsDefinitionJson: String =
        remember(intent) { intent.getStringExtra("nutrientsDefinitionJson") ?: "" }
    // Stays null when the extra is absent and is passed as editingKey to handleConfiguration.
    val nutrientsEditingKey: String? =
        remember(intent) { intent.getStringExtra("nutrientsEditingKey") }
    // Falls back to 1.0 when the caller sent no base amount.
    val nutrientsBaseAmountUSOZ = remember(intent) {
        intent.getDoubleExtra("nutrientsBaseAmountUSOZ", 1.0)
    }
    // An empty string when absent; it is used both for the volume shown in the title and for
    // building the data-source intent.
    val nutrientsDrinkId: String = remember(intent) {
        intent.getStringExtra("nutrientsDrinkId") ?: ""
    }

    // Disables the back handler once the screen is closing
    var isClosing by remember {
        // Starts false, so system back is handled from the first composition.
        mutableStateOf(false)
    }

    // Cancels with no data. Clearing editing first switches the top bar title to the add text and
    // hides the trash button if the screen recomposes before it is removed.
    val handleBack: () -> Unit = {
        isClosing = true
        nutrientViewModel.editing = null
        onResult(Activity.RESULT_CANCELED, null)
    }

    // Once isClosing is true, a further back press passes to the next handler instead of calling
    // onResult a second time.
    BackHandler(
        enabled = !isClosing,
        onBack = {
            handleBack()
        }
    )

    // used to register as callback on result
    val launcher = rememberPaneAwareLauncher(activity) { resultCode, data ->
        nutrientViewModel.handleDataSourceSelection(resultCode, data)
    }

    // Answers with the drink's nutrients as they are now (RESULT_OK), as a saved amount or a
    // delete leaves them.
    val finishWithResult: () -> Unit = {
        isClosing = true
        nutrientViewModel.editing = null
        onResult(Activity.RESULT_OK, nutrientViewModel.resultIntent())
    }

    // Passes the close callback in, so handleDone decides when the screen closes. It is wired to
    // the trash button as onDone.
    val onDelete: () -> Unit = {
        nutrientViewModel.handleDone(activity, finishWithResult)
    }

    // Builds a fresh data-source intent on each click. The content lambda renders
    // NutrientDataSourceScreen with that same intent, and its result comes back through the
    // launcher above to handleDataSourceSelection.
    val onChooseSource: () -> Unit = {
        val dataSourceIntent = nutrientViewModel.buildDataSourceIntent(activity, nutrientsDrinkId)
        launcher.launch(dataSourceIntent) { sourceActivity, onSourceResult, onSourceBack ->
            NutrientDataSourceScreen(
                sourceActivity,
                dataSourceIntent,
                onSourceBack,
                onSourceResult
            )
        }
    }

    // The trash button receives onDelete as onDone, and a saved manual amount receives
    // finishWithResult as onSaveAmount.
    AddNutrientInitView(
        application = application,
        activity = activity,
        viewModel = nutrientViewModel,
        nutrientsDefinitionJson = nutrientsDefinitionJson,
        nutrientsEditingKey = nutrientsEditingKey,
        nutrientsBaseAmountUSOZ = nutrientsBaseAmountUSOZ,
        nutrientsDrinkId = nutrientsDrinkId,
        onBack = handleBack,
        onDone = onDelete,
        onChooseSource = onChooseSource,
        onSaveAmount = finishWithResult
    )
}

/**
 * Draws the form. Menu, picker and input visibility are local remembered state, while nutrient
 * data is read from and written to the view model.
 */
@Composable
fun AddNutrientInitView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: NutrientPickerViewModel,
    nutrientsDefinitionJson: String,
    nutrientsEditingKey: String?,
    nutrientsBaseAmountUSOZ: Double,
    nutrientsDrinkId: String,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onChooseSource: () -> Unit,
    onSaveAmount: () -> Unit
) {
    // Both theme colours are computed only once for this composition, so a theme change shows only
    // after the composable leaves and re-enters composition.
    val sheetBg = remember { themeBackgroundColor(activity) }
    val primaryTxt = remember { themePrimaryColor(activity) }


    // The host view provides the window token that every click handler below uses to hide the soft
    // keyboard.
    val view = LocalView.current
    // Anchor for popup menu
    var rowRect by remember {
        // Holds the window bounds of the amount row, updated on each layout. It is null until the
        // first layout, and then the menu offset falls back to 0.
        mutableStateOf<Rect?>(null)
    }
    var menuExpanded by remember {
        mutableStateOf(false)
    }

    // Picker state
    var showPicker by remember {
        // Shows the nutrient picker menu when true.
        mutableStateOf(false)
    }
    // Shows the amount input sheet when true.
    var showAmountInput by remember {
        mutableStateOf(false)
    }
    var amountInput by remember {
        // Text and cursor of the amount sheet, reset each time the manual entry is chosen.
        mutableStateOf(TextFieldValue("", TextRange(0)))
    }
    // Handed to the bottom sheet so it can focus its text field.
    val amountFocusRequester = remember { FocusRequester() }

    val selectedNutrient = viewModel.selectedNutrient
    // May be null when no amount has been set.
    val currentAmount = viewModel.getCurrentAmount()

    // A null amount counts as 0 and gets three decimals. For example, 12.3456 formats as "12.35"
    // and 3.14159 as "3.142".
    val amountDisplayFormat = if ((currentAmount ?: 0.0) >= 10) "#.##" else "#.###"

    // Zero, negative and null amounts all show as "0". The decimal symbols follow the default
    // locale, so the separator may be a comma.
    val amountText = when {
        currentAmount != null && currentAmount > 0 ->
            DecimalFormat(
                amountDisplayFormat,
                DecimalFormatSymbols(Locale.getDefault())
            ).format(currentAmount)

        else -> "0"
    }
    // The formatted amount, a space, and the selected nutrient's unit string.
    val amountLabel = "$amountText ${selectedNutrient.unit.unitString}"

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(sheetBg)
    ) {
        // The form fades in only once shouldShowScreen is true. The top bar is drawn after it in
        // the Box, so the bar overlays the scrolling column.
        AnimatedVisibility(
            visible = viewModel.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation(),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .verticalScroll(
                            rememberScrollState(0)
                        )
                        .padding(horizontal = getDpValue(16))
                ) {
                    // Pushes the content below the overlaid top bar, using the bar's height
                    // measured in onPositioned plus 25.
                    Spacer(
                        modifier = Modifier.height(
                            getDpValue(viewModel.topBarHeight) + getDpValue(25)
                        )
                    )

                    // Sub header
                    val titleText = stringResource(
                        StringResourceIds.str_nutrient_value_for,
                        selectedNutrient.displayName,
                        WaterVolumes.formatVolume(
                            WaterVolumes.toDisplayVolume(
                                nutrientsDrinkId,
                                viewModel.getBaseAmountUSOZ().toFloat()
                            )
                        ) + ProfileSettingsRepository.getInstance()
                            .getUnitLabelFor(-1)
                    )

                    // The title is filled with the nutrient's display name and the base amount
                    // converted to a display volume for this drink, followed by the unit label for
                    // -1.
                    ComposeTextView(
                        s = titleText,
                        color = colorResource(R.color.dark_grey_subheader),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = getDpValue(8),
                                bottom = getDpValue(8)
                            ),
                        baseFontSize = 14,
                        typeface = application.loadFont(
                            R.font.rounded_regular
                        )
                    )

                    // Setting row view
                    BorderCardItemWrapperWithBg(
                        roundTop = true,
                        roundBottom = true
                    ) {
                        // Holds two rows: the nutrient row opens the picker, and the amount row
                        // opens the source menu.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            content = {

                                SettingRowCellView(
                                    cellStyle = CellKind.Text,
                                    application = application,
                                    headerText = stringResource(StringResourceIds.str_nutrient),
                                    selected = primaryTxt,
                                    trailingText = selectedNutrient.displayName,
                                    trailingIconColor = colorResource(R.color.dark_grey_subheader),
                                    showForward = true,
                                    font = application.loadFont(
                                        R.font.rounded_regular
                                    ),
                                    onRowClick = {
                                        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                            .hideSoftInputFromWindow(view.windowToken, 0)
                                        showPicker = true
                                    }
                                )

                                DividerView()

                                Box(
                                    modifier = Modifier.onGloballyPositioned { coordinates ->
                                        rowRect = coordinates.boundsInWindow()
                                    }
                                ) {
                                    // Tapping the amount row does not edit it directly; it opens
                                    // the dropdown, which is anchored by the bounds recorded from
                                    // the surrounding Box.
                                    SettingRowCellView(
                                        cellStyle = CellKind.Text,
                                        application = application,
                                        headerText = stringResource(StringResourceIds.str_amount),
                                        trailingText = amountLabel,
                                        selected = primaryTxt,
                                        trailingIconColor = colorResource(R.color.dark_grey_subheader),
                                        showForward = true,
                                        font = application.loadFont(
                                            R.font.rounded_regular
                                        ),
                                        onRowClick = {
                                            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                                .hideSoftInputFromWindow(view.windowToken, 0)
                                            menuExpanded = true
                                        }
                                    )
                                }
                            }
                        )
                    }

                    // Gap between the card and the bottom inset space.
                    Spacer(modifier = Modifier.height(getDpValue(30)))

                    // Bottom space
                    Spacer(modifier = WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier))
                }
            }
        )

        // Top bar
        TopAppBarView(
            title = if (viewModel.editing != null) stringResource(StringResourceIds.str_edit_nutrient) else stringResource(
                StringResourceIds.str_add_nutrient
            ),
            application = application,
            containerColor = sheetBg.copy(alpha = 0.95f),
            iconBack = Drawables.ic_back_arrow,
            onBackClick = {
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
                onBack()
            },
            onPositioned = { coordinates ->
                viewModel.topBarHeight = com.ralvotia.waterminder.common.util.WaterUtils.pxToDp(coordinates.size.height)
            }
        ) {
            // delete btn view render in rowScope
            if (viewModel.editing != null) {
                // Shown only while editing an existing entry. A tap hides the keyboard and calls
                // onDone, which runs handleDone with finishWithResult as its close callback.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = getDpValue(10))
                        .clip(CircleShape)
                        .clickable(onClick = {
                            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                            onDone()
                        })
                        .padding(getDpValue(6)),
                    content = {
                        Image(
                            painter = painterResource(Drawables.trash_svg),
                            contentDescription = stringResource(StringResourceIds.Delete),
                            modifier = Modifier
                                .size(
                                    getDpValue(24)
                                ),
                            colorFilter = ColorFilter.tint(
                                colorResource(R.color.red_color)
                            )
                        )
                    }
                )
            }
        }
    }

    // The y offset is the amount row's bottom edge in window pixels converted to dp, and x is a
    // fixed 16.
    DropdownMenu(
        expanded = menuExpanded,
        onDismissRequest = {
            menuExpanded = false
        },
        // Opens at the amount row (its window bounds), below the overlaid top bar.
        offset = DpOffset(getDpValue(16), with(LocalDensity.current) { (rowRect?.bottom ?: 0f).toDp() })
    ) {
        // Prefills the field with the raw Double text, not the display format. For example, 2.5
        // becomes "2.5" with a dot, and the cursor is placed at the end. When no positive amount
        // exists, the field is left empty so the "0" placeholder shows.
        DropdownMenuItem(
            text = { Text(stringResource(StringResourceIds.str_add_manually), color = primaryTxt) },
            onClick = {
                menuExpanded = false
                val inputText =
                    if (currentAmount != null && currentAmount > 0) currentAmount.toString() else ""
                amountInput = TextFieldValue(
                    text = inputText,
                    selection = TextRange(inputText.length)
                )
                showAmountInput = true
            }
        )
        // Closes the menu before launching the source pane, so the menu is not left open behind
        // it.
        DropdownMenuItem(
            text = { Text(stringResource(StringResourceIds.str_choose_from_source), color = primaryTxt) },
            onClick = {
                menuExpanded = false
                onChooseSource()
            }
        )
    }

    // NUTRIENT Picker
    if (showPicker) {
        // The list is read when the picker is composed; the click handler below indexes into this
        // same snapshot.
        val pickerNutrients = viewModel.getPickerNutrients()
        val pickerTitle = stringResource(StringResourceIds.str_select_nutrient)
        // Uses the application context to read the system night-mode configuration.
        val context: Context = WMApplication.getInstatnce()
        // "0" means light, "1" dark, and "2" follows the system night flag. Any other value is
        // treated as light.
        val isDarkTheme = when (AppPreferences.instance.darkMode) {
            "0" -> false
            "1" -> true
            "2" -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            else -> false
        }
        // In dark mode the picker uses the row background colour instead of the sheet background.
        val bottomSheetColor =
            if (isDarkTheme) colorResource(R.color.row_background) else sheetBg

        // The nutrients that can be chosen, titled; a pick selects it and closes the list.
        DropdownMenu(
            expanded = true,
            onDismissRequest = {
                showPicker = false
            },
            containerColor = bottomSheetColor
        ) {
            // The title is a plain Text, so it cannot be clicked like the items below it.
            Text(pickerTitle, color = primaryTxt, modifier = Modifier.padding(getDpValue(12)))
            // A pick merges the chosen entry into the selected nutrient through
            // mergeSelectedNutrientWith, then closes the picker.
            pickerNutrients.forEachIndexed { index, nutrient ->
                DropdownMenuItem(
                    text = { Text(nutrient.displayName, color = primaryTxt) },
                    onClick = {
                        viewModel.mergeSelectedNutrientWith(pickerNutrients[index])
                        showPicker = false
                    }
                )
            }
        }
    }

    // AMOUNT INPUT
    if (showAmountInput) {
        // On save, the amount is stored in the view model, the sheet is hidden, and then
        // onSaveAmount runs. In AddNutrientScreen that is finishWithResult, so saving closes the
        // whole screen with RESULT_OK. The keyboard is decimal and input is capped at 32
        // characters.
        BottomSheetValueInputView(
            titleValue = selectedNutrient.displayName,
            inputValue = amountInput,
            focusRequester = amountFocusRequester,
            onSaveTap = { amount ->
                viewModel.updateCurrentAmount(amount)
                showAmountInput = false
                onSaveAmount()
            },
            onValueChange = { value ->
                amountInput = value
            },
            onDismiss = {
                showAmountInput = false
            },
            mApplication = application,
            actionViewSecondaryColor = primaryTxt,
            bottomSheetBGColor = sheetBg,
            unitTitle = selectedNutrient.unit.unitString,
            keyBoardType = KeyboardType.Decimal,
            placeHolder = "0",
            maxLength = 32
        )
    }

    // Parse nutrient configuration from extra intent
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the view enters composition. A later intent
        // change updates the remembered extras but is not applied here again.
        viewModel.handleConfiguration(
            definitionJson = nutrientsDefinitionJson,
            editingKey = nutrientsEditingKey,
            baseAmount = nutrientsBaseAmountUSOZ
        )
    }
}
