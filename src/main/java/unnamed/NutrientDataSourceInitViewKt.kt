/*
 * Lists nutrient data sources grouped by the view model, narrows them by the search text and
 * optionally by one nutrient, and hands the chosen source back to the caller as an OK result.
 * NutrientDataSourceScreen reads the intent extras, gets the view model and builds the result
 * callbacks, then passes them to NutrientDataSourceInitView. That view draws the search field and
 * filters the groups into pairs of item and optional amount, then fills a LazyColumn through
 * renderSourceListBody and the row helpers below it. A null amount marks a whole-source row, which
 * returns the source when tapped; a non-null amount marks a single-nutrient row, which opens the
 * source details.
 */
@file:JvmName("NutrientDataSourceInitViewKt")

package unnamed

import com.ralvotia.waterminder.R

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientSourceDetailsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceGroup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceItem
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Draws the overlaid top bar, the search field and the filtered source list; the check marks come
 * only from initialSelectedSourceName and are not changed by taps here.
 */
@Composable
fun NutrientDataSourceInitView(
    wmApplication: WMApplication,
    activity: PremiumActions,
    viewModel: NutrientSearchViewModel,
    initialSelectedDrinkId: String,
    initialSelectedSourceName: String,
    singleNutrient: Nutrient? = null,
    baseAmountUSOZ: Double = 1.0,
    onGradientTop: () -> Unit,
    onNoneSelected: () -> Unit,
    onSourceSelected: (selectedSourceName: String) -> Unit,
    onNutrientSelected: (nutrientKey: String) -> Unit
) {

    // Keyed on nothing, so the theme background is read from the activity once and kept across
    // recompositions.
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val rowBackgroundColor = colorResource(R.color.row_background)
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor), contentAlignment = Alignment.TopStart
    ) {
        // Only the list area fades; the top bar below sits outside this block and is always drawn.
        // shouldShowScreen starts the fade when the LaunchedEffect at the end sets it.
        AnimatedVisibility(
            visible = viewModel.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Leaves room for the overlaid top bar
                val topBarHeight = getDpValue(viewModel.topBarHeight)
                // topBarHeight (in dp) is filled in when the top bar is positioned. Until it is
                // measured, only the fixed 25 dp offset applies.
                Spacer(modifier = Modifier.height(getDpValue(25) + topBarHeight))

                // Clear empties the text and keeps the keyboard focus, Cancel empties it and drops
                // focus, and Done only drops focus; all three write viewModel.searchText directly.
                SearchViewCancelButton(
                    applicationInstance = wmApplication,
                    text = viewModel.searchText,
                    cursorColor = themePrimaryColor(activity),
                    textColor = colorResource(R.color.dark_grey_text),
                    onClearAction = {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        viewModel.searchText = ""
                    },
                    onValueChange = { viewModel.searchText = it },
                    onDoneAction = { focusManager.clearFocus() },
                    onCancelAction = {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        viewModel.searchText = ""
                        focusManager.clearFocus()
                    },
                    focusManager = focusManager,
                    onGloballyPositionedAction = { }
                )

                // Called again on every recomposition, so the filtering below is redone each time
                // the search text or loaded groups change.
                val filteredGroups = viewModel.getFilteredGroups()

                // Without a single nutrient every source is listed; otherwise only sources that contain it
                val sourceGroupsFiltered = mutableListOf<Pair<NutrientSourceGroup, List<Pair<NutrientSourceItem, Double?>>>>()
                // Items with no matching entry drop out through mapNotNull. Example: with base 8
                // usoz, an item whose scaled entry for the nutrient is 12.5 becomes (item, 12.5),
                // while an entry of 0.0 removes the item.
                filteredGroups.forEach { group ->
                    val itemsForNutrient = group.items.mapNotNull { item ->
                        if (singleNutrient == null) {
                            // A null amount makes the row show the nutrient count and return the
                            // source when tapped.
                            item to null
                        } else {
                            // Only the first entry for the nutrient counts, and amounts are scaled
                            // to baseAmountUSOZ before the zero check, so the value shown matches
                            // the base amount.
                            item.scaledNutrients(baseAmountUSOZ)
                                .firstOrNull { it.nutrient == singleNutrient && it.amount > 0.0 }
                                ?.let { amount -> item to amount.amount }
                        }
                    }
                    // Groups with nothing left are skipped, so no header appears over an empty
                    // card.
                    if (itemsForNutrient.isNotEmpty()) {
                        sourceGroupsFiltered.add(group to itemsForNutrient)
                    }
                }

                // The horizontal 16 dp padding applies to every lazy item, including headers and
                // the empty message.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = getDpValue(16))
                ) {
                    renderSourceListBody(
                        sourceGroups = sourceGroupsFiltered,
                        singleNutrient = singleNutrient,
                        selectedSourceName = initialSelectedSourceName,
                        selectedDrinkId = initialSelectedDrinkId,
                        baseAmountUSOZ = baseAmountUSOZ,
                        viewModel = viewModel,
                        wmApplication = wmApplication,
                        rowBackgroundColor = rowBackgroundColor,
                        view = view,
                        onNoneSelected = onNoneSelected,
                        onSourceSelected = onSourceSelected,
                        onNutrientSelected = onNutrientSelected
                    )
                }
            }
        }

        // In single-nutrient mode the title names that nutrient; otherwise the general data-source
        // title is used.
        val title =
            singleNutrient?.let { stringResource(R.string.str_nutrient_data_source_title, it.displayName) }
                ?: stringResource(R.string.str_nutrients_data_source)

        // Declared after the Column inside the same Box, so it draws on top of the list; at 0.95
        // alpha the rows scrolling under it show through faintly.
        TopAppBarView(
            title = title,
            application = wmApplication,
            iconBack = R.drawable.ic_back_arrow,
            containerColor = backgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onGradientTop()
            },
            onPositioned = { viewModel.topBarHeight = with(density) { it.size.height.toDp().value.toInt() } }
        )
    }

    // Keyed on Unit, this runs once when the screen enters composition: the content fades in and
    // the source lists of the device's country load, unless the view model already loaded them
    // (for example before a rotation).
    LaunchedEffect(Unit) {
        viewModel.shouldShowScreen = true
        if (!viewModel.hasLoaded) {
            // The loader is built and invoked right away inside the effect's coroutine, with the
            // default locale's country code choosing which source lists load.
            NutrientGroupLoaderCoroutine(viewModel, Locale.getDefault().country, activity)()
        }
    }
}


/**
 * Reads the launch extras, returns a chosen source as an OK result, or opens the details of a
 * source when one nutrient is being looked up.
 */
@Composable
fun NutrientDataSourceScreen(
    activity: PremiumActions,
    intentDetails: Intent,
    onGradientTop: () -> Unit,
    navigateTo: (resultCode: Int, data: Intent?) -> Unit
) {

    // Remembered without a key, so the application instance is fetched once.
    val application = remember { WMApplication.instatnce }
    // viewModel() ties the view model to the current ViewModelStoreOwner, so it outlives
    // recomposition and configuration changes; this is what lets hasLoaded skip a reload.
    val viewModel: NutrientSearchViewModel = viewModel()
    // A missing drink id becomes an empty string; a missing base amount becomes 1.0 usoz.
    val selectedDrinkId = remember(intentDetails) { intentDetails.getStringExtra("nutrientsDrinkId") ?: "" }
    val baseAmountUSOZ = remember(intentDetails) { intentDetails.getDoubleExtra("nutrientsBaseAmountUSOZ", 1.0) }
    // An empty selected name means None is the current choice, which renderNoneRow shows with a
    // check mark.
    val selectedSourceName =
        remember(intentDetails) { intentDetails.getStringExtra("nutrientsSelectedSourceName") ?: "" }
    // An absent extra or a key not found in Nutrient.byKey yields null, and the screen then falls
    // back to the full source list.
    val singleNutrient = remember(intentDetails) {
        intentDetails.getStringExtra("nutrientsSingleNutrientKey")
            ?.let { Nutrient.byKey[it] }
    }

    // Details open through the pane-aware launcher (as a pane page or their own activity); their
    // Add All result (the chosen source) is handed on to this screen's caller.
    val detailsLauncher = rememberPaneAwareLauncher(activity) { resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            // Only OK results go on; a cancelled details page leaves this screen open and sends
            // nothing back.
            navigateTo(resultCode, data)
        }
    }

    NutrientDataSourceInitView(
        wmApplication = application,
        activity = activity,
        viewModel = viewModel,
        initialSelectedDrinkId = selectedDrinkId,
        initialSelectedSourceName = selectedSourceName,
        singleNutrient = singleNutrient,
        baseAmountUSOZ = baseAmountUSOZ,
        onGradientTop = onGradientTop,
        // The chosen source goes back as an OK result: its name ("nutrientsResultSourceName") and
        // its nutrients scaled to the base amount ("nutrientsResultDefinitionJson"). None returns
        // an empty name and keeps the entries.
        onNoneSelected = {
            navigateTo(Activity.RESULT_OK, Intent().putExtra("nutrientsResultSourceName", ""))
        },
        onSourceSelected = { sourceKey ->
            val result = Intent().putExtra("nutrientsResultSourceName", sourceKey)
            viewModel.groups.asSequence().flatMap { it.items.asSequence() }
                .firstOrNull { it.name == sourceKey }
                ?.let { item ->
                    NutrientScaler.buildPayload(
                        ArrayList(item.scaledNutrients(baseAmountUSOZ)),
                        NutrientValue(baseAmountUSOZ, "usoz")
                    )
                }
                ?.let { result.putExtra("nutrientsResultDefinitionJson", it) }
            navigateTo(Activity.RESULT_OK, result)
        },
        onNutrientSelected = { sourceName ->
            val detailIntent = Intent(activity, NutrientSourceDetailsActivity::class.java)
                .putExtra("nutrientsDrinkId", selectedDrinkId)
                .putExtra("nutrientsSourceName", sourceName)
                .putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ)
            detailsLauncher.launch(detailIntent) { paneActivity, paneNavigateTo, onPaneBack ->
                NutrientSourceDetailsScreen(paneActivity, detailIntent, onPaneBack, paneNavigateTo)
            }
        }
    )
}

/**
 * Adds the lazy items in a fixed order: the None section or the nutrient summary, then an empty
 * message if no groups remain, then two items per group (its header and its card). No keys are
 * given, so items are tracked by position.
 */
private fun LazyListScope.renderSourceListBody(
    sourceGroups: List<Pair<NutrientSourceGroup, List<Pair<NutrientSourceItem, Double?>>>>,
    singleNutrient: Nutrient?,
    selectedSourceName: String,
    selectedDrinkId: String,
    baseAmountUSOZ: Double,
    viewModel: NutrientSearchViewModel,
    wmApplication: WMApplication,
    rowBackgroundColor: Color,
    view: View,
    onNoneSelected: () -> Unit,
    onSourceSelected: (selectedSourceName: String) -> Unit,
    onNutrientSelected: (nutrientKey: String) -> Unit
) {
    // Choosing None is offered only when whole sources are picked; in single-nutrient mode a
    // summary line takes its place.
    if (singleNutrient == null) {
        item {
            renderNoneSourceSection(
                selectedSourceName = selectedSourceName,
                wmApplication = wmApplication,
                rowBackgroundColor = rowBackgroundColor,
                view = view,
                onNoneSelected = onNoneSelected
            )
        }
    } else {
        item {
            renderNutrientValueSummary(
                singleNutrient = singleNutrient,
                baseAmountUSOZ = baseAmountUSOZ,
                drinkId = selectedDrinkId,
                application = wmApplication
            )
        }
    }
    // An empty list covers both the state before loading and a search with no matches;
    // renderEmptySearchMessage picks the text.
    if (sourceGroups.isEmpty()) {
        item {
            renderEmptySearchMessage(
                viewModel = viewModel,
                application = wmApplication
            )
        }
    }
    sourceGroups.forEach { (group, items) ->
        item {
            renderGroupHeader(group = group)
        }
        item {
            renderSourceItemsCard(
                items = items,
                singleNutrient = singleNutrient,
                selectedSourceName = selectedSourceName,
                wmApplication = wmApplication,
                rowBackgroundColor = rowBackgroundColor,
                view = view,
                onSourceSelected = onSourceSelected,
                onNutrientSelected = onNutrientSelected
            )
        }
    }
}

/**
 * The blank section header gives the None card the same top spacing as the titled group headers
 * below it.
 */
@Composable
private fun renderNoneSourceSection(
    selectedSourceName: String,
    wmApplication: WMApplication,
    rowBackgroundColor: Color,
    view: View,
    onNoneSelected: () -> Unit
) {
    SettingSectionHeaderView(title = "")
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true, content = {
        renderNoneRow(
            selectedSourceName = selectedSourceName,
            wmApplication = wmApplication,
            rowBackgroundColor = rowBackgroundColor,
            view = view,
            onNoneSelected = onNoneSelected
        )
    })
}

@Composable
private fun renderNoneRow(
    selectedSourceName: String,
    wmApplication: WMApplication,
    rowBackgroundColor: Color,
    view: View,
    onNoneSelected: () -> Unit
) {
    // None is checked when no source name was passed in. The row is then not clickable, so tapping
    // the current choice sends nothing.
    val rowType = if (selectedSourceName.isEmpty()) CellKind.CheckMark else CellKind.Text
    val noneTitle = stringResource(R.string.str_none)
    val mediumFont = ResourcesCompat.getFont(wmApplication, R.font.rounded_regular)!!
    SettingRowCellView(
        cellStyle = rowType,
        application = wmApplication,
        modifier = Modifier.background(rowBackgroundColor),
        onRowClick = {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            onNoneSelected()
        },
        headerText = noneTitle,
        clickable = selectedSourceName.isNotEmpty(),
        headerFont = mediumFont,
        selected = colorResource(ColorResources.colorPrimary)
    )
}

/**
 * Shows which amount of drink the listed nutrient values refer to: the nutrient's name and the
 * base amount converted to a display volume for the drink, followed by the unit label.
 */
@Composable
private fun renderNutrientValueSummary(
    singleNutrient: Nutrient,
    baseAmountUSOZ: Double,
    drinkId: String,
    application: WMApplication
) {
    val valueText = stringResource(
        R.string.str_nutrient_value_for,
        singleNutrient.displayName,
        WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(drinkId, baseAmountUSOZ.toFloat())) +
            ProfileSettingsRepository.instance.getUnitLabelFor(-1)
    )
    val subheaderColor = colorResource(R.color.dark_grey_subheader)
    val mediumFont = ResourcesCompat.getFont(application, R.font.rounded_regular)!!
    ComposeTextView(
        s = valueText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = getDpValue(8), top = getDpValue(8), bottom = getDpValue(8)),
        baseFontSize = 14,
        typeface = mediumFont,
        color = subheaderColor
    )
}

@Composable
private fun renderEmptySearchMessage(viewModel: NutrientSearchViewModel, application: WMApplication) {
    // The no-sources text is chosen only when the search is blank, loading is true and no groups
    // are held; every other case, such as a search for a word with no matches, shows nothing
    // found.
    val emptyText =
        if (viewModel.searchText.isBlank() && viewModel.loading && viewModel.groups.isEmpty()) {
            R.string.str_no_nutrient_sources
        } else {
            R.string.str_nothing_found
        }
    val emptyTextColor = colorResource(R.color.dark_grey_subheader)
    val emptyFont = ResourcesCompat.getFont(application, R.font.rounded_medium)!!
    ComposeTextView(
        s = stringResource(emptyText),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = getDpValue(30), start = getDpValue(16), end = getDpValue(16)),
        baseFontSize = 16,
        typeface = emptyFont,
        color = emptyTextColor,
        textAlign = TextAlign.Center
    )
}

/**
 * The header title is taken from the group.
 */
@Composable
private fun renderGroupHeader(group: NutrientSourceGroup) {
    SettingSectionHeaderView(title = group.title)
}

@Composable
private fun renderSourceItemsCard(
    items: List<Pair<NutrientSourceItem, Double?>>,
    singleNutrient: Nutrient?,
    selectedSourceName: String,
    wmApplication: WMApplication,
    rowBackgroundColor: Color,
    view: View,
    onSourceSelected: (selectedSourceName: String) -> Unit,
    onNutrientSelected: (nutrientKey: String) -> Unit
) {
    // All rows of one group share one card rounded at the top and bottom.
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true, content = {
        renderSourceItemRows(
            items = items,
            singleNutrient = singleNutrient,
            selectedSourceName = selectedSourceName,
            wmApplication = wmApplication,
            rowBackgroundColor = rowBackgroundColor,
            view = view,
            onSourceSelected = onSourceSelected,
            onNutrientSelected = onNutrientSelected
        )
    })
}

@Composable
private fun renderSourceItemRows(
    items: List<Pair<NutrientSourceItem, Double?>>,
    singleNutrient: Nutrient?,
    selectedSourceName: String,
    wmApplication: WMApplication,
    rowBackgroundColor: Color,
    view: View,
    onSourceSelected: (selectedSourceName: String) -> Unit,
    onNutrientSelected: (nutrientKey: String) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go between rows only, never above the first one.
        items.forEachIndexed { index, (item, amount) ->
            if (index > 0) {
                DividerView()
            }

            // Rows are matched by name, so every row sharing the selected name gets the check
            // mark; in single-nutrient mode nothing is checked.
            val isSelected = singleNutrient == null && item.name == selectedSourceName
            val rowType = if (isSelected) CellKind.CheckMark else CellKind.Text
            val title = item.name
            val mediumFont = ResourcesCompat.getFont(wmApplication, R.font.rounded_regular)!!
            // A non-null amount only comes from the single-nutrient branch of the filter, so
            // singleNutrient is set whenever this branch runs.
            val subtitle = if (amount != null) {
                val decimalFormat =
                    if (amount >= 10.0) "#.##" else "#.###"
                val formattedValue = DecimalFormat(decimalFormat, DecimalFormatSymbols(Locale.getDefault())).format(amount)
                "${formattedValue} ${singleNutrient!!.unit.unitString}"
            } else {
                // Whole-source rows show how many nutrients the source has.
                stringResource(R.string.str_n_nutrients, item.nutrientsCount)
            }
            val subtitleColor = colorResource(R.color.dark_grey_subheader)

            // Rows with an amount send the source name to onNutrientSelected, which opens the
            // details; rows without one return the source through onSourceSelected. The checked
            // row is not clickable.
            SettingRowCellView(
                cellStyle = rowType,
                application = wmApplication,
                modifier = Modifier.background(rowBackgroundColor),
                subText = subtitle,
                textColor = subtitleColor,
                onRowClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    if (amount != null) onNutrientSelected(item.name) else onSourceSelected(item.name)
                },
                headerText = title,
                clickable = !isSelected,
                headerFont = mediumFont,
        selected = colorResource(ColorResources.colorPrimary)
            )
        }
    }
}
