/*
 * Builds the settings screen for other drinks: a caffeine row, a nutrient section, then the user's
 * active drinks followed by the inactive ones, all in one scrolling list under a top bar. Drink
 * lists and screen flags come from WaterSettingsViewModel state. The editor, nutrient onboarding
 * and Health Connect permission results all report back to that view model, which reloads or
 * updates its state. Drag reordering changes the order in the view model at once, and the order is
 * saved when a drag ends, when back is pressed and when the screen leaves composition.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.addOtherDrink.NewAddOtherDrinkActivity
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

@Composable
fun OtherDrinkListInitView(application: WMApplication, context: PremiumActions, viewModel: WaterSettingsViewModel, function: () -> Unit) {
    // Reloads the drink lists through the view model; both the launcher callback and the editor's
    // save path call it.
    val onDrinkSelected: (PremiumActions) -> Unit = { activity ->
        viewModel.loadOtherDrinks(activity, application)
    }
    // The result callback passed here reloads the lists whenever the launched editor returns.
    val addDrinkLauncher = rememberPaneAwareLauncher(context) { _, _ ->
        onDrinkSelected(context)
    }
    // Opens the add/edit screen for a drink, or for a new one when the model is null
    val openDrinkEditor: (OtherDrinkModel?) -> Unit = { otherDrinkModel ->
        val intent = Intent(context, NewAddOtherDrinkActivity::class.java).putExtra("otherDrinkUniqueId", otherDrinkModel?.uniqueId ?: "")
        addDrinkLauncher.launch(intent) { activity, _, onClose ->
            addOtherDrinkItem(application, otherDrinkModel, onDrinkSelected, activity, onClose)
        }
    }
    // The nutrient onboarding answers RESULT_OK once it was finished.
    val nutrientLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.loadNutrientSettings(context, application)
    }
    // Each permission launcher targets the Health Connect provider package and passes the granted
    // permission set straight to the view model.
    val nutrientPermissionLauncher = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")) { granted ->
        viewModel.onNutrientPermissionResult(context, granted)
    }
    val caffeinePermissionLauncher = rememberLauncherForActivityResult(PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")) { granted ->
        viewModel.onCaffeinePermissionResult(context, granted)
    }
    val requestCaffeinePermission: () -> Unit = {
        caffeinePermissionLauncher.launch(HealthConnectPermissions.caffeinePermissions)
    }
    // Refreshes the drink data on every resume, for example after the user comes back from the
    // editor. The empty onPauseOrDispose block is required by this API and does nothing.
    LifecycleResumeEffect(viewModel) {
        viewModel.refreshDrinkData()
        onPauseOrDispose { }
    }
    // Saves the order once more when the screen leaves composition, so a reorder is kept even when
    // the back button is not used.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.saveOtherDrinkOrder(context)
        }
    }
    // Both colors are read once and kept across recompositions.
    val backgroundColor = remember { themeBackgroundColor(context) }
    val topBarBGColor = remember { themePrimaryColor(context) }
    val baseView =   LocalView.current
    // The active list is ids and the inactive list is ids2. A null list counts as empty through
    // orEmpty below.
    val ids by viewModel.activeOtherDrinkList.collectAsState()
    val ids2 by viewModel.inActiveOtherDrinkList.collectAsState()
    val lazyListState = rememberLazyListState()
    var showAddView by remember { mutableStateOf(false) }
    // A completed move only sets this flag; the order is written when the drag stops, so a drag
    // that moves nothing writes nothing. Rows move by a long press and a drag (OtherDrinkRowView).
    val onMove: (Int, Int) -> Unit = { from, to ->
        viewModel.moveOtherDrink(from, to)
        showAddView = true
    }
    // Saves the order once a drag has moved an item
    val onDragStopped: () -> Unit = {
        if (showAddView) {
            viewModel.saveOtherDrinkOrder(context)
            showAddView = false
        }
    }
    // The top bar is drawn after the list in the same Box, so it lies over the list, and rows
    // scroll beneath its 0.95 alpha background.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.TopStart) {
        val showScreen = viewModel.shouldShowScreen
        AnimatedVisibility(visible = showScreen, enter = enterFadeInAnimation(), exit = exitFadeOutAnimation()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Leaves room for the top bar drawn above the list
                val topPadding = getDpValue(viewModel.topBarHeight) + getDpValue(25)
                // With a top bar measured at 56 dp, the top padding is 56 + 25 = 81 dp, so the
                // first row starts below the bar.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(start = getDpValue(16), top = topPadding, end = getDpValue(16), bottom = getDpValue(16))
                ) {
                    caffeineRowItem(application, viewModel, topBarBGColor, baseView, context, requestCaffeinePermission)
                    nutrientSectionItem(application, viewModel, topBarBGColor, baseView, context, nutrientLauncher, nutrientPermissionLauncher)
                    // Rows are built by position, not by key, so a row's index always matches its
                    // place in the list.
                    items(ids.orEmpty().size) { index ->
                        val otherDrinkModel = ids.orEmpty()[index]
                        OtherDrinkRowView(application, otherDrinkModel, topBarBGColor, index, onMove, onDragStopped, onClick = { openDrinkEditor(otherDrinkModel) })
                    }
                    items(ids2.orEmpty().size) { index ->
                        val otherDrinkModel = ids2.orEmpty()[index]
                        // Inactive rows continue the active rows' index range, so onMove sees one
                        // index space. With 3 active drinks, the first inactive row gets index 3.
                        // The caffeine and nutrient items are not counted in these indices.
                        OtherDrinkRowView(application, otherDrinkModel, topBarBGColor, ids.orEmpty().size + index, onMove, onDragStopped, onClick = { openDrinkEditor(otherDrinkModel) })
                    }
                }
            }
        }
        // On back, onDragStopped writes any unsaved reorder before the caller's callback runs.
        TopAppBarView(
            stringResource(StringResourceIds.str_other_drinks),
            application,
            Drawables.ic_back_arrow,
            backgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onDragStopped()
                function()
            },
            onPositioned = { viewModel.topBarHeight = WaterUtils.pxToDp(it.size.height) }
        ) {
            // Adds a drink of the user's own.
            TextButton(onClick = {
                baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                openDrinkEditor(null)
            }) {
                Text(stringResource(R.string.ADD), color = colorResource(R.color.colorPrimary))
            }
        }
    }
    // Runs only once, on the first composition, because the key never changes.
    LaunchedEffect(Unit) {
        viewModel.loadCaffeineSettings()
    }
}

@Composable
private fun addOtherDrinkItem(
    application: WMApplication,
    otherDrinkModel: OtherDrinkModel?,
    onDrinkSelected: (PremiumActions) -> Unit,
    context: PremiumActions,
    function: () -> Unit
) {
    // An empty id is passed both for a new drink and for a model without a uniqueId.
    val unqID = when (otherDrinkModel) {
        null -> ""
        else -> otherDrinkModel.uniqueId ?: ""
    }
    // viewModel() returns the ProfileViewModel scoped to the nearest ViewModelStoreOwner, so a new
    // instance is created only if that owner has none yet.
    val otherDrinkViewModel: ProfileViewModel = viewModel()
    // The last callback first closes the editor and then reloads the drink lists.
    AddOtherDrinkInitView(application, context, otherDrinkViewModel, unqID, function, {
        function()
        onDrinkSelected(context)
    })
}

/**
 * Adds the nutrient section as a single keyed item, so it keeps its identity when the drink rows
 * around it change.
 */
fun LazyListScope.nutrientSectionItem(
    application: WMApplication,
    viewModel: WaterSettingsViewModel,
    id: Color,
    baseView: View,
    context: PremiumActions,
    nutrientLauncher: ActivityResultLauncher<Intent>,
    nutrientPermissionLauncher: ActivityResultLauncher<Set<String>>
) {
    item("list_nutrient_values") {
        // The section header is drawn with an empty title.
        SettingSectionHeaderView("")
        NutrientRowView(application, viewModel, id, {
            baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Plays the haptic first, then lets the view model open the nutrient settings through
            // the launcher, whose RESULT_OK reloads them.
            viewModel.openNutrientSettings(context, nutrientLauncher)
        }, {
            // The second callback launches the permission request with the caffeine permission
            // set.
            nutrientPermissionLauncher.launch(HealthConnectPermissions.caffeinePermissions)
        })
    }
}


/**
 * Adds the caffeine row as one keyed item. Toggling receives the permission request so the view
 * model can ask for permission from inside the toggle.
 */
fun LazyListScope.caffeineRowItem(application: WMApplication, viewModel: WaterSettingsViewModel, id: Color, baseView: View, context: PremiumActions, requestCaffeinePermission: () -> Unit) {
    item("row_caffeine_content") {
        CaffeineRowView(application, viewModel, id, {
            baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel.toggleCaffeineTracking(context, requestCaffeinePermission)
        }, {
            // The second callback asks for the permission directly, after the same haptic tap.
            baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            requestCaffeinePermission()
        })
    }

}
