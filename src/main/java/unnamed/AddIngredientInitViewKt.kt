/*
 * Builds a Compose screen that adds or edits one ingredient, with rows for drink type, hydration
 * impact, amount, optional caffeine and nutrients, plus a back bar and a save button.
 * IngredientManageScreen is the entry point: it reads the ingredient from the intent extras, gets
 * a DrinkEditorViewModel, wires launchers whose results flow back into that view model, and hands
 * everything to AddIngredientInitView. The view model holds the shared state: field values,
 * measured bar heights, and sheet and dialog flags. Rows call showBottomSheet, and the button
 * calls saveIngredient, whose Intent reaches onFinish with RESULT_OK. initWithIngredient runs
 * once, after the first composition.
 */
@file:JvmName("AddIngredientInitViewKt")

package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

/**
 * Stacks the scrolling content, the bottom button and the top bar in one Box, so the bars are
 * drawn over the content. The caller decides add or edit through isEdit and supplies the
 * navigation callbacks.
 */
@Composable
fun AddIngredientInitView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: DrinkEditorViewModel,
    isEdit: Boolean = false,
    model: CupIngredientModel?,
    onBack: () -> Unit,
    onOpenCaffeine: () -> Unit,
    onAddNutrients: () -> Unit,
    onSave: (Intent) -> Unit,
) {
    // Read from a composition local. When true, the bottom button skips the window
    // navigation-inset modifier, so no inset padding is added inside the settings pane.
    val isInSettingsPane = LocalIsInSettingsPane.current
    // Both colors are computed once on first composition and are kept across recompositions, since
    // remember has no keys here.
    val bgColor = remember { themeBackgroundColor(activity) }
    val primaryColor = remember { themePrimaryColor(activity) }
    val view = LocalView.current

    // Keyed on drinkAmount, so the formatted text is only rebuilt when the amount changes, not on
    // every recomposition.
    val drinkAmountFormatted = remember(viewModel.drinkAmount) {
        viewModel.formatValue(CupAttribute.DrinkAmount, isShortValue = false)
    }

    // Child order matters: content is drawn first, then the bottom button, then the top bar, so
    // later children cover earlier ones.
    Box(Modifier.fillMaxSize().background(bgColor)) {
        Box(Modifier.fillMaxSize()) {
            // The whole form fades in or out with shouldShowScreen. The bars stay visible
            // regardless.
            AnimatedVisibility(
                viewModel.shouldShowScreen,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()
            ) {
                AddIngredientContent(
                    application,
                    viewModel,
                    primaryColor,
                    view,
                    drinkAmountFormatted,
                    activity,
                    bgColor,
                    onOpenCaffeine,
                    onAddNutrients
                )
            }
        }

        // Bottom action button
        Box(
            Modifier
                .wrapContentHeight().fillMaxWidth()
                .background(bgColor.copy(alpha = 0.95f))
                .onGloballyPositioned { viewModel.onBottomViewPositioned(it) }
                .align(Alignment.BottomCenter)
                .then(
                    if (isInSettingsPane) Modifier
                    else WindowInsetsUtils.windowInsetsNavigationModifier(Modifier)
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label follows isEdit: "Save" when an ingredient came in the intent, "Add"
            // otherwise.
            val text = stringResource(if (isEdit) R.string.SAVE else R.string.ADD)
            WMButtonWithTextView(primaryColor, text, application) {
                // saveIngredient gets onSave. In IngredientManageScreen that forwards the result
                // Intent to onFinish with RESULT_OK.
                viewModel.saveIngredient(view, activity, isEdit, onSave)
            }
        }

        // The bar's measured position goes to onTopBarPositioned; the content uses topBarHeight as
        // its first spacer.
        TopAppBarView(
            stringResource(if (isEdit) R.string.str_edit_ingredient else R.string.str_add_ingredient),
            application, Drawables.ic_back_arrow, bgColor.copy(alpha = 0.95f),
            onBackClick = { onBack() },
            onPositioned = { viewModel.onTopBarPositioned(it) }
        )
    }

    // Emitted after the main Box, as its sibling. It shares the view model with the rows whose
    // clicks call showBottomSheet.
    IngredientBottomSheetOpenView(viewModel, primaryColor, bgColor, application)
    // The Unit key makes this run once when first composed, so recompositions never call
    // initWithIngredient again with the same model.
    LaunchedEffect(Unit) {
        viewModel.initWithIngredient(model)
    }
}

@Composable
private fun AddIngredientContent(
    application: WMApplication,
    viewModel: DrinkEditorViewModel,
    primaryColor: Color,
    view: View,
    drinkAmountFormatted: String,
    activity: PremiumActions,
    bgColor: Color,
    onOpenCaffeine: () -> Unit,
    onAddNutrients: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth().wrapContentHeight().verticalScroll(rememberScrollState())
            .padding(horizontal = getDpValue(16)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Pads the top by the measured top bar height, so the first card starts below the overlaid
        // bar rather than under it.
        VerticalSpace(getDpValue(viewModel.topBarHeight))
        SettingSectionHeaderView("")
        BorderCardItemWrapperWithBg(
            Modifier.fillMaxWidth().animateContentSize(),
            roundTop = true,
            roundBottom = true
        ) {
            DrinkRows(
                application,
                viewModel,
                primaryColor,
                view,
                drinkAmountFormatted,
                activity,
                bgColor,
                onOpenCaffeine
            )
        }

        // Nutrients are shown when nutrient tracking is on in the stored settings, or when editing is forced
        var reminderSettings: ReminderSettingModel? = null
        // Stored settings are only read when isFeatureLocked(null) returns true. Otherwise
        // reminderSettings stays null and only forceNutrientEditing can show the nutrients
        // section. The read runs during composition, on each recomposition of this content.
        if (AppPreferences.isFeatureLocked(null)) {
            // Any exception while loading or parsing is swallowed and leaves reminderSettings
            // null.
            try {
                val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
                // An empty JSON string is not parsed, which keeps reminderSettings null.
                if (json.isNotEmpty()) {
                    reminderSettings = ReminderSettingModel.convertJsonToObj(json)
                }
            } catch (e: Exception) {
            }
        }
        // The == true comparison treats null settings as off, e.g. null settings with
        // forceNutrientEditing false hide the section.
        if (reminderSettings?.isNutrientTracking() == true || viewModel.forceNutrientEditing) {
            NutrientsSection(
                application,
                viewModel,
                primaryColor,
                onAddNutrients
            )
        }

        // Trailing spacer equal to the measured bottom bar height, so the last row can scroll
        // clear of the overlaid save button.
        VerticalSpace(getDpValue(viewModel.bottomViewHeight))
    }
}

@Composable
private fun DrinkRows(
    application: WMApplication,
    viewModel: DrinkEditorViewModel,
    primaryColor: Color,
    view: View,
    drinkAmountFormatted: String,
    activity: PremiumActions,
    bgColor: Color,
    onOpenCaffeine: () -> Unit
) {
    Column(
        Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Drink type row; tapping opens the shared bottom sheet for CupAttribute.DrinkType.
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = application,
            selected = primaryColor,
            trailingText = viewModel.formatValue(CupAttribute.DrinkType, isShortValue = false),
            trailingIconColor = colorResource(ColorResources.dark_grey_subheader),
            onRowClick = { viewModel.showBottomSheet(view, CupAttribute.DrinkType) },
            headerText = stringResource(R.string.Drink_Type),
            trailingFont = application.loadFont(R.font.rounded_regular),
            headerFont = application.loadFont(R.font.rounded_regular)
        )
        DividerView()
        // The row is not clickable when drinkId equals "Water", so that drink's hydration impact
        // cannot be edited here.
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = application,
            clickable = viewModel.drinkId != "Water",
            selected = primaryColor,
            trailingText = viewModel.formatValue(CupAttribute.HydrationImpact, isShortValue = false),
            trailingIconColor = colorResource(ColorResources.dark_grey_subheader),
            onRowClick = { viewModel.showBottomSheet(view, CupAttribute.HydrationImpact) },
            headerText = stringResource(R.string.Hydration_Impact),
            trailingFont = application.loadFont(R.font.rounded_regular),
            headerFont = application.loadFont(R.font.rounded_regular)
        )
        DividerView()
        val labelStr = stringResource(R.string.Drink_Amount)
        // A positive amount shows the formatted value plus waterUnit in grey. For 0.0 or less it
        // shows the "Enter amount" prompt in red_color instead.
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = application,
            selected = primaryColor,
            trailingText = if (viewModel.drinkAmount > 0.0) drinkAmountFormatted + viewModel.waterUnit
            else stringResource(R.string.Enter_Amount),
            trailingIconColor = colorResource(if (viewModel.drinkAmount > 0.0) ColorResources.dark_grey_subheader else ColorResources.red_color),
            onRowClick = { viewModel.showBottomSheet(view, CupAttribute.DrinkAmount) },
            headerText = labelStr,
            trailingFont = application.loadFont(R.font.rounded_regular),
            headerFont = application.loadFont(R.font.rounded_regular)
        )
        // The caffeine row and its divider only appear while caffeineTracking is on.
        if (viewModel.caffeineTracking) {
            DividerView()
            // The dialog is composed inside the same Box as the row. The Box height follows the
            // largest intrinsic height of its children.
            Box(Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
                SettingRowCellView(
                    cellStyle = CellKind.Text,
                    application = application,
                    selected = primaryColor,
                    trailingText = viewModel.formatValue(CupAttribute.Caffeine, isShortValue = false) + "mg",
                    trailingIconColor = colorResource(ColorResources.dark_grey_subheader),
                    onRowClick = { viewModel.onCaffeineClick(view, activity) },
                    headerText = stringResource(R.string.str_caffeine),
                    headerFont = application.loadFont(R.font.rounded_regular)
                )
                // While the flag is set, dismissing goes to dismissCaffeineOptions. A choice goes
                // to selectCaffeine, which receives onOpenCaffeine so it can open the caffeine
                // screen.
                if (viewModel.showCaffeineOptionDialog)
                    CaffeineEntryOptionDialog(
                        bgColor,
                        primaryColor,
                        application,
                        { viewModel.dismissCaffeineOptions() },
                        { viewModel.selectCaffeine(view, it, onOpenCaffeine) },
                        viewModel.caffeineOptionMenu
                    )
            }
        }
    }
}

@Composable
private fun NutrientsSection(
    application: WMApplication,
    viewModel: DrinkEditorViewModel,
    primaryColor: Color,
    onAddNutrients: () -> Unit
) {
    SettingSectionHeaderView("")
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        SettingRowCellView(
            cellStyle = CellKind.Text,
            application = application,
            selected = primaryColor,
            trailingText = if (viewModel.getNutrientsCount() > 0) stringResource(R.string.str_n_nutrients, viewModel.getNutrientsCount())
            else stringResource(R.string.str_not_set),
            trailingIconColor = colorResource(ColorResources.dark_grey_subheader),
            onRowClick = { onAddNutrients() },
            headerText = stringResource(R.string.str_nutrients),
            headerFont = application.loadFont(R.font.rounded_regular)
        )
    }
}

//region Entry
@Composable
fun IngredientManageScreen(
    activity: PremiumActions,
    intent: Intent,
    onBack: () -> Unit,
    onFinish: (Int, Intent?) -> Unit,
) {
    // Remembered without keys, so the same application instance is reused across recompositions.
    val application = remember { WMApplication.instatnce }

    // Edit mode depends only on whether the extra exists, even if parsing it yields null.
    val hasData = remember(intent) { intent.hasExtra("ingredientsData") }
    val ingModel = remember(intent) {
        if (intent.hasExtra("ingredientsData")) {
            // From API 33 the typed getParcelableExtra overload is used; older versions use the
            // untyped one with a type argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)
            } else {
                intent.getParcelableExtra<CupIngredientModel>("ingredientsData")
            }
        } else null
    }

    val viewModel = viewModel<DrinkEditorViewModel>()
    // Reassigned from the intent on every recomposition, defaulting to false when the extra is
    // missing.
    viewModel.forceNutrientEditing = intent.getBooleanExtra("forceNutrientEditing", false)

    // Each screen's answer goes to the view model: the caffeine of the amount, or the nutrients.
    val caffeineLauncher = rememberPaneAwareLauncher(activity) { resultCode, data -> viewModel.onCaffeineResult(resultCode, data) }
    // Each launcher passes the result code and data to the matching view model handler.
    val nutrientsLauncher = rememberPaneAwareLauncher(activity) { resultCode, data -> viewModel.onNutrientsResult(resultCode, data) }
    // Keyed on activity, viewModel and the launcher, so children get a stable callback until one
    // of these changes.
    val onOpenCaffeine: () -> Unit = remember(activity, viewModel, caffeineLauncher) {
        {
            val launchIntent = viewModel.caffeineIntent(activity)
            // The second argument builds the caffeine screen from an activity and finish and back
            // callbacks. Its code and data are cast to Int and Intent? to match onPaneFinish.
            caffeineLauncher.launch(launchIntent) { paneActivity: PremiumActions, onPaneFinish: (Int, Intent?) -> Unit, onPaneBack: () -> Unit ->
                CaffeineContentScreen(paneActivity, launchIntent, onPaneBack) { code, data -> onPaneFinish(code as Int, data as Intent?) }
            }
        }
    }
    val onAddNutrients: () -> Unit = remember(viewModel, activity, nutrientsLauncher) {
        {
            val launchIntent = viewModel.nutrientsIntent(activity)
            // The nutrients screen takes onPaneFinish directly, with no casts.
            nutrientsLauncher.launch(launchIntent) { paneActivity: PremiumActions, onPaneFinish: (Int, Intent?) -> Unit, onPaneBack: () -> Unit ->
                ManageNutrientsScreen(paneActivity, launchIntent, onPaneBack, onPaneFinish)
            }
        }
    }
    // Saving always reports RESULT_OK; leaving without saving goes through onBack instead.
    val onSave: (Intent) -> Unit = remember(onFinish) {
        { result: Intent -> onFinish(Activity.RESULT_OK, result) }
    }

    AddIngredientInitView(
        application = application,
        activity = activity,
        viewModel = viewModel,
        isEdit = hasData,
        model = ingModel,
        onBack = onBack,
        onOpenCaffeine = onOpenCaffeine,
        onAddNutrients = onAddNutrients,
        onSave = onSave,
    )
}
//endregion
