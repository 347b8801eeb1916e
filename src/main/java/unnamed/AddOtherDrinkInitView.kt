/*
 * Composes the other-drink editor over a ProfileViewModel, which holds every field of the form.
 * The drink is loaded by id in a LaunchedEffect, and the form fades in once the view model sets
 * shouldShowScreen. Each row writes straight back to the view model. The caffeine and nutrients
 * rows open their screens through pane-aware launchers, whose results also land in the view model.
 * SAVE asks the view model to save and shows a toast when it refuses.
 */
@file:JvmName("AddOtherDrinkInitViewKt")

package unnamed

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineContent.NewCaffeineContentActivity
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * The other-drink editor: name, hydration impact, caffeine (when caffeine is tracked), nutrients
 * and whether the drink is listed. An empty id edits a new drink. onBack closes without saving;
 * SAVE writes the drink (a name is required) and then calls onSaved.
 */
@Composable
fun AddOtherDrinkInitView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: ProfileViewModel,
    otherDrinkUniqueId: String,
    onBack: () -> Unit,
    onSaved: () -> Unit
) {
    // The host view gives the haptic feedback for taps.
    val view = LocalView.current
    // Both colours are remembered without keys, so they are computed once while this composable
    // stays in the composition.
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val primaryColor = remember { themePrimaryColor(activity) }
    // The caffeine content screen answers with "caffeine_value", the amount per serving it shows.
    val caffeineLauncher = rememberPaneAwareLauncher(activity) { resultCode, data ->
        val value = data?.getStringExtra("caffeine_value")
        // Only an OK result that carries a value changes the caffeine. Commas become dots before
        // parsing, so "12,5" becomes 12.5.
        if (resultCode == Activity.RESULT_OK && value != null) {
            viewModel.caffeineValue = value.replace(",", ".").toDouble()
        }
    }
    // The nutrients screen answers with the drink's whole definition.
    val nutrientLauncher = rememberPaneAwareLauncher(activity) { resultCode, data ->
        val definition = data?.getStringExtra("nutrientsDefinitionJson")
        // The returned definition replaces the stored one whole, as JSON text.
        if (resultCode == Activity.RESULT_OK && definition != null) {
            viewModel.nutrientsDefinition = definition
        }
    }
    // The caffeine screen starts from the default amount for other drinks in the current unit.
    // launch also gets a builder that composes the caffeine screen from the pane's activity,
    // result and close callbacks, casting the result code to Int and the data to Intent?.
    val openCaffeine: () -> Unit = {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val intent = Intent(activity, NewCaffeineContentActivity::class.java)
            .putExtra("isDecimalFormat", true)
            .putExtra("amount", CaffeineModel.getDefaultOtherDrinkValueAsPerUnit())
        caffeineLauncher.launch(intent) { paneActivity, onResult, onClose ->
            CaffeineContentScreen(paneActivity, intent, onClose) { code, data -> onResult(code as Int, data as Intent?) }
        }
    }
    // The current definition and drink id go to the nutrients screen with the base amount in US
    // ounces. For ml or L it is 100 divided by getUSOZTOML(), for example about 3.38 if that
    // returns 29.5735; any other unit gives 1.0.
    val openNutrients: () -> Unit = {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // Values are given per serving: one ounce, or 100 ml when the water unit is metric.
        val metric = ProfileSettingsRepository.instance.isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl) ||
            ProfileSettingsRepository.instance.isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)
        val intent = Intent(activity, ManageNutrientsActivity::class.java)
            .putExtra("nutrientsDefinitionJson", viewModel.nutrientsDefinition)
            .putExtra("nutrientsDrinkId", viewModel.nutrientsDrinkId)
            .putExtra("nutrientsBaseAmountUSOZ", if (metric) 100.0 / WMApplication.getUSOZTOML() else 1.0)
        nutrientLauncher.launch(intent) { paneActivity, onResult, onClose ->
            ManageNutrientsScreen(paneActivity, intent, onClose, onResult)
        }
    }
    // The impact row's click (ViewClickHandler mode 4) opens the impact choices from the view model's scope.
    val impactClick = remember(view, viewModel) { ViewClickHandler(view, viewModel, 4) }
    // A false from saveDrink means the drink was not saved, and the Enter_Name toast is the only
    // feedback. This block never calls onSaved itself.
    val save: () -> Unit = {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        if (!viewModel.saveDrink(onSaved)) {
            Toast.makeText(activity, R.string.Enter_Name, Toast.LENGTH_SHORT).show()
        }
    }

    // Box draws its later children on top, so the top bar lies over the form. The form's top
    // padding equals the bar's measured height, so its first row starts below the bar.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // Nothing of the form shows until shouldShowScreen is true; then it fades in.
        AnimatedVisibility(visible = viewModel.shouldShowScreen, enter = enterFadeInAnimation(), exit = exitFadeOutAnimation()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = getDpValue(16), top = getDpValue(viewModel.topBarHeight), end = getDpValue(16), bottom = getDpValue(16))
            ) {
                SettingSectionHeaderView("")
                BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                    Column {
                        // An empty name stays empty; otherwise the field shows the drink's display
                        // name. Each edit stores the typed text as otherDrinkName.
                        OutlinedTextField(
                            value = if (viewModel.otherDrinkName.isEmpty()) "" else OtherDrinkModel.getDrinkNameForDisplay(viewModel.otherDrinkName, application),
                            onValueChange = { viewModel.otherDrinkName = it },
                            label = { Text(stringResource(R.string.Drink_Name)) },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(getDpValue(12))
                        )
                        DividerView()
                        // The trailing value uses the same two-digit format as the choices below.
                        // The check mark falls on the choice whose text equals the formatted
                        // current impact.
                        SettingRowCellView(
                            cellStyle = CellKind.Text,
                            application = application,
                            headerText = stringResource(R.string.Hydration_Impact),
                            selected = primaryColor,
                            trailingText = viewModel.twoDigitDecimalFormat.format(viewModel.hydrationImpact),
                            onRowClick = { impactClick() }
                        )
                        // The impact choices open under their row; a pick sets it and closes them.
                        if (viewModel.bottomSheet == BottomSheetType.HydrationImpact) {
                            viewModel.hydrationImpactList.forEach { impact ->
                                SettingRowCellView(
                                    cellStyle = CellKind.CheckMark,
                                    application = application,
                                    headerText = impact,
                                    selected = primaryColor,
                                    isChecked = impact == viewModel.twoDigitDecimalFormat.format(viewModel.hydrationImpact),
                                    showForward = false,
                                    onRowClick = {
                                        // Comma decimal separators become dots, e.g. "0,50" gives 0.5.
                                        viewModel.hydrationImpact = impact.replace(",", ".").toDouble()
                                        viewModel.hideBottomSheet()
                                    }
                                )
                            }
                        }
                        // The caffeine row appears only when caffeineTracking is on in the view
                        // model.
                        if (viewModel.caffeineTracking) {
                            DividerView()
                            SettingRowCellView(
                                cellStyle = CellKind.Text,
                                application = application,
                                headerText = stringResource(R.string.str_caffeine),
                                selected = primaryColor,
                                trailingText = viewModel.twoDigitDecimalFormat.format(viewModel.caffeineValue) + " mg",
                                onRowClick = openCaffeine
                            )
                        }
                        DividerView()
                        // The trailing text is a formatted string resource given the nutrient
                        // count.
                        SettingRowCellView(
                            cellStyle = CellKind.Text,
                            application = application,
                            headerText = stringResource(R.string.str_nutrients),
                            selected = primaryColor,
                            trailingText = stringResource(R.string.str_n_nutrients, viewModel.getNutrientsCount()),
                            onRowClick = openNutrients
                        )
                        DividerView()
                        // A row tap flips active, and a switch change sets it to the switch's
                        // value, so both paths write the same state.
                        SettingRowCellView(
                            cellStyle = CellKind.Switch,
                            application = application,
                            headerText = stringResource(R.string.str_active),
                            selected = primaryColor,
                            isChecked = viewModel.active,
                            onRowClick = { viewModel.active = !viewModel.active },
                            onSwitchStateChange = { viewModel.active = it }
                        )
                    }
                }
            }
        }
        // The title is the add-drink text for an empty id and the drink-name text otherwise. The
        // bar is 95% opaque, so scrolled content shows faintly beneath it. onPositioned stores the
        // bar's height in dp as topBarHeight, which the form's top padding reads.
        TopAppBarView(
            stringResource(if (otherDrinkUniqueId.isEmpty()) R.string.str_add_drink else R.string.Drink_Name),
            application,
            Drawables.ic_back_arrow,
            backgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onBack()
            },
            onPositioned = { coordinates ->
                viewModel.topBarHeight = com.ralvotia.waterminder.common.util.WaterUtils.pxToDp(coordinates.size.height)
            }
        ) {
            // SAVE sits in the bar's trailing content and runs the save block above.
            TextButton(onClick = save) {
                Text(stringResource(R.string.SAVE), color = colorResource(R.color.colorPrimary))
            }
        }
    }

    // Keyed on the id: the form is read from the database once per drink.
    LaunchedEffect(otherDrinkUniqueId) {
        viewModel.loadDrink(otherDrinkUniqueId)
    }
}
