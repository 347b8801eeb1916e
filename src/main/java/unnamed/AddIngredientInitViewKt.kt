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
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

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
    // Inside the settings pane the bottom button does not add navigation bar insets.
    val isInSettingsPane = LocalIsInSettingsPane.current
    // Without keys, the theme colours are read once per entry into composition.
    val bgColor = remember { activity.themeBackgroundColor() }
    val primaryColor = remember { activity.themePrimaryColor() }
    val view = LocalView.current

    // Reformatted only when drinkAmount changes. Any other state that formatValue reads does not
    // trigger a refresh here.
    val drinkAmountFormatted = remember(viewModel.drinkAmount) {
        viewModel.formatValue(CupAttribute.DrinkAmount, includeUnit = false)
    }

    Box(Modifier.fillMaxSize().background(bgColor)) {
        Box(Modifier.fillMaxSize()) {
            // Only the scrolling content fades with shouldShowScreen. The top bar and bottom
            // button stay visible.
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
                    else with(WindowInsetsModifiers) { Modifier.windowInsetsNavigationModifier() }
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Save label is used when editing and the Add label otherwise. The same isEdit
            // value is passed on to saveIngredient.
            val text = stringResource(if (isEdit) StringRes.SAVE else StringRes.ADD)
            WMButtonWithTextView(primaryColor, text, application) {
                viewModel.saveIngredient(view, activity, isEdit, onSave)
            }
        }

        // Drawn last in the Box, so the bar sits above the scrolling content. Its 95% alpha lets
        // that content show faintly through.
        TopAppBarView(
            stringResource(if (isEdit) StringRes.str_edit_ingredient else StringRes.str_add_ingredient),
            application, Drawables.ic_back_arrow, colorWithAlpha(bgColor, 0.95f),
            onBackClick = { onBack() },
            onPositioned = { viewModel.onTopBarPositioned(it) }
        )
    }

    // Composed outside the Box, so the sheet is layered over the whole screen.
    IngredientBottomSheetOpenView(viewModel, primaryColor, bgColor, application)
    // Keyed on Unit, so this runs once each time the screen enters composition, after the first
    // frame. A null model means a new ingredient is being added.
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
        // This spacer matches the measured top bar height, so the first row starts below the
        // overlaid bar.
        VerticalSpace(getDpValue(viewModel.topBarHeight))
        SettingSectionHeaderView("")
        BorderCardItemWrapperWithBg(
            Modifier.fillMaxWidth().animateContentSize(),
            showTopBorder = true,
            showBottomBorder = true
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
        // The stored settings JSON is parsed on every recomposition. If the JSON is empty or fails
        // to parse, reminderSettings stays null and the section is shown only when editing is
        // forced.
        if (isNutrientFeatureEnabled(null)) {
            try {
                val json = ProfileSettings.getInstance().otherSettingsJson
                if (json.isNotEmpty()) {
                    reminderSettings = ReminderSettingModel.convertJsonToObj(json)
                }
            } catch (e: Exception) {
            }
        }
        // A null reminderSettings counts as tracking off.
        if (reminderSettings?.isNutrientTracking == true || viewModel.forceNutrientEditing) {
            NutrientsSection(
                application,
                viewModel,
                primaryColor,
                onAddNutrients
            )
        }

        // This spacer matches the measured bottom button height, so the last row can scroll clear
        // of the overlaid button.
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
        SettingRowCellView(
            type = SettingRowType.Text,
            application = application,
            primaryColor = primaryColor,
            value = viewModel.formatValue(CupAttribute.DrinkType, includeUnit = false),
            valueColor = colorResource(Colors.dark_grey_subheader),
            onClick = { viewModel.showBottomSheet(view, CupAttribute.DrinkType) },
            title = stringResource(StringRes.Drink_Type),
            valueTypeface = getAppTypeface(application),
            titleTypeface = getAppTypeface(application)
        )
        DividerView()
        // This row is disabled only when drinkId is exactly "Water".
        SettingRowCellView(
            type = SettingRowType.Text,
            application = application,
            enabled = viewModel.drinkId != "Water",
            primaryColor = primaryColor,
            value = viewModel.formatValue(CupAttribute.HydrationImpact, includeUnit = false),
            valueColor = colorResource(Colors.dark_grey_subheader),
            onClick = { viewModel.showBottomSheet(view, CupAttribute.HydrationImpact) },
            title = stringResource(StringRes.Hydration_Impact),
            valueTypeface = getAppTypeface(application),
            titleTypeface = getAppTypeface(application)
        )
        DividerView()
        val labelStr = stringResource(StringRes.Drink_Amount)
        // A zero or negative amount shows the Enter_Amount prompt in red. For example, 0.0 shows
        // the prompt, while 250.0 shows the formatted amount followed by waterUnit.
        SettingRowCellView(
            type = SettingRowType.Text,
            application = application,
            primaryColor = primaryColor,
            value = if (viewModel.drinkAmount > 0.0) drinkAmountFormatted + viewModel.waterUnit
            else stringResource(StringRes.Enter_Amount),
            valueColor = colorResource(if (viewModel.drinkAmount > 0.0) Colors.dark_grey_subheader else Colors.red_color),
            onClick = { viewModel.showBottomSheet(view, CupAttribute.DrinkAmount) },
            title = labelStr,
            valueTypeface = getAppTypeface(application),
            titleTypeface = getAppTypeface(application)
        )
        if (viewModel.caffeineTracking) {
            DividerView()
            Box(Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
                // The unit is always "mg", since formatValue is called without a unit.
                SettingRowCellView(
                    type = SettingRowType.Text,
                    application = application,
                    primaryColor = primaryColor,
                    value = viewModel.formatValue(CupAttribute.Caffeine, includeUnit = false) + "mg",
                    valueColor = colorResource(Colors.dark_grey_subheader),
                    onClick = { viewModel.onCaffeineClick(view, activity) },
                    title = stringResource(StringRes.str_caffeine),
                    isLastItem = true,
                    titleTypeface = getAppTypeface(application)
                )
                // The dialog is composed inside the row's Box, and its visibility is driven only
                // by showCaffeineOptionDialog.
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
    BorderCardItemWrapperWithBg(showTopBorder = true, showBottomBorder = true) {
        // The plural-style string takes the count as its argument. A count of 0 shows "not set".
        SettingRowCellView(
            type = SettingRowType.Text,
            application = application,
            primaryColor = primaryColor,
            value = if (viewModel.nutrientsCount > 0) stringResource(StringRes.str_n_nutrients, viewModel.nutrientsCount)
            else stringResource(StringRes.str_not_set),
            valueColor = colorResource(Colors.dark_grey_subheader),
            onClick = { onAddNutrients() },
            title = stringResource(StringRes.str_nutrients),
            isLastItem = true,
            titleTypeface = loadFont(application, Fonts.rounded_regular)!!
        )
    }
}

//region Entry
@Composable
fun IngredientManageScreen(
    activity: PremiumActions,
    intent: Intent,
    onBack: () -> Unit,
    onFinish: (Int, Intent) -> Unit,
) {
    val application = remember { WMApplication.instatnce }

    // Edit mode depends only on whether the "ingredientsData" extra exists. The model decoded
    // below can still be null when the extra is present.
    val hasData = remember(intent) { intent.hasExtra("ingredientsData") }
    val ingModel = remember(intent) {
        if (intent.hasExtra("ingredientsData")) {
            // On API 33 and later the typed overload is used. The older untyped call is kept for
            // lower API levels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ingredientsData", CupIngredientModel::class.java)
            } else {
                intent.getParcelableExtra<CupIngredientModel>("ingredientsData")
            }
        } else null
    }

    val viewModel = viewModel<DrinkEditorViewModel>()
    // Runs on every recomposition. The view model outlives recomposition, so this keeps the flag
    // in step with the current intent.
    viewModel.forceNutrientEditing = intent.getBooleanExtra("forceNutrientEditing", false)

    // The factory is remembered per view model, so the launcher gets the same lambda on every
    // recomposition.
    val caffeineLauncher = rememberPaneAwareLauncher(activity, remember(viewModel) {
        { launchIntent: Intent ->
            @Composable { paneActivity: PremiumActions, onPaneFinish: (Int, Intent) -> Unit, onPaneBack: () -> Unit ->
                CaffeineContentScreen(paneActivity, launchIntent, onPaneBack, onPaneFinish)
            }
        }
    })
    val nutrientsLauncher = rememberPaneAwareLauncher(activity, remember(viewModel) {
        { launchIntent: Intent ->
            @Composable { paneActivity: PremiumActions, onPaneFinish: (Int, Intent) -> Unit, onPaneBack: () -> Unit ->
                ManageNutrientsScreen(paneActivity, launchIntent, onPaneBack, onPaneFinish)
            }
        }
    })
    // These are remembered against their inputs, so the children receive stable callbacks and the
    // intent is built only when the callback is tapped.
    val onOpenCaffeine: () -> Unit = remember(activity, viewModel, caffeineLauncher) {
        { caffeineLauncher.launch(viewModel.caffeineIntent(activity)) }
    }
    val onAddNutrients: () -> Unit = remember(viewModel, activity, nutrientsLauncher) {
        { nutrientsLauncher.launch(viewModel.nutrientsIntent(activity)) }
    }
    // Saving always reports Activity.RESULT_OK along with the result intent.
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
