package unnamed

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

@Composable
fun OtherDrinkListInitView(application: WMApplication, context: PremiumActions, viewModel: WaterSettingsViewModel, function: () -> Unit) {
    val onDrinkSelected: (PremiumActions) -> Unit = { activity ->
        viewModel.loadOtherDrinks(activity, application)
    }
    // Reloads the drink list whenever the add/edit screen returns, whatever its result.
    val addDrinkLauncher = rememberLauncherForActivityResult(IntentResultContract(3)) {
        onDrinkSelected(context)
    }
    val paneNavigator = LocalSettingsPaneNavigator.current
    // Opens the add/edit screen for a drink, or for a new one when the model is null
    val openDrinkEditor: (OtherDrinkModel?) -> Unit = { otherDrinkModel ->
        paneNavigator.navigate(context, addDrinkLauncher) { activity, onClose ->
            addOtherDrinkItem(application, otherDrinkModel, onDrinkSelected, activity, onClose)
        }
    }
    val nutrientLauncher = rememberLauncherForActivityResult(IntentResultContract(3)) {
        viewModel.loadNutrientSettings(context, application)
    }
    // Nutrients and caffeine use separate launchers so that each permission result reaches its own
    // handler.
    val nutrientPermissionLauncher = rememberLauncherForActivityResult(HealthPermissionContract("com.google.android.apps.healthdata", 1)) { granted ->
        viewModel.onNutrientPermissionResult(context, granted)
    }
    val caffeinePermissionLauncher = rememberLauncherForActivityResult(HealthPermissionContract("com.google.android.apps.healthdata", 1)) { granted ->
        viewModel.onCaffeinePermissionResult(context, granted)
    }
    val requestCaffeinePermission: () -> Unit = {
        caffeinePermissionLauncher.launch(HealthDataPermissions.CAFFEINE)
    }
    // Reloads the drink lists on every resume, such as returning from another activity. There is
    // nothing to undo on pause.
    LifecycleResumeEffect(viewModel) {
        viewModel.refreshDrinkData()
        onPauseOrDispose { }
    }
    // Saves the order again when this screen leaves composition, so a move made just before
    // leaving still persists.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.saveOtherDrinkOrder(context)
        }
    }
    // Without keys, these colors are computed once and kept while this composable stays in
    // composition.
    val backgroundColor = remember { ComposeTraceUtils.backgroundColor(context) }
    val topBarBGColor = remember { StringUtils.topBarBGColor(context) }
    val baseView =   LocalView.current
    val ids by viewModel.activeOtherDrinkList.collectAsState()
    val ids2 by viewModel.inActiveOtherDrinkList.collectAsState()
    val lazyListState = rememberLazyListState()
    var showAddView by remember { mutableStateOf(false) }
    // A completed move only sets this flag; the order is written when the drag stops, so a drag
    // that moves nothing writes nothing.
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        viewModel.moveOtherDrink(from.index, to.index)
        showAddView = true
    }
    // Saves the order once a drag has moved an item
    val onDragStopped: () -> Unit = {
        if (showAddView) {
            viewModel.saveOtherDrinkOrder(context)
            showAddView = false
        }
    }
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.TopStart) {
        val showScreen = viewModel.shouldShowScreen
        // Only the list fades in and out. The top bar stays outside this and is always shown.
        AnimatedVisibility(visible = showScreen, enter = enterFadeInAnimation(), exit = exitFadeOutAnimation()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Leaves room for the top bar drawn above the list
                val topPadding = getDpValue(viewModel.topBarHeight) + getDpValue(25)
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(start = getDpValue(16), top = topPadding, end = getDpValue(16), bottom = getDpValue(16))
                ) {
                    caffeineRowItem(application, viewModel, topBarBGColor, baseView, context, requestCaffeinePermission)
                    nutrientSectionItem(application, viewModel, topBarBGColor, baseView, context, nutrientLauncher, nutrientPermissionLauncher)
                    // Active drinks are listed before inactive ones. Both lists share one
                    // reorderable state.
                    items(ids.orEmpty()) { otherDrinkModel ->
                        OtherDrinkRowView(application, otherDrinkModel, topBarBGColor, reorderableState, onDragStopped, onClick = { openDrinkEditor(otherDrinkModel) })
                    }
                    items(ids2.orEmpty()) { otherDrinkModel ->
                        OtherDrinkRowView(application, otherDrinkModel, topBarBGColor, reorderableState, onDragStopped, onClick = { openDrinkEditor(otherDrinkModel) })
                    }
                }
            }
        }
        // Drawn after the list inside the Box, so it sits over the list. The 0.95 alpha lets
        // scrolled rows show faintly through.
        TopAppBarView(
            stringResource(StringResourceIds.str_other_drinks),
            application,
            DrawableResourceIds.ic_back_arrow,
            backgroundColor.copy(alpha = 0.95f),
            onBack = {
                baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                function()
            },
            onAction = { viewModel.refreshDrinkData() }
        )
    }
    // Runs once when the screen enters composition, not on recomposition or resume, unlike
    // refreshDrinkData.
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
    // A new drink and a model without uniqueId both pass an empty id to the editor.
    val unqID = when (otherDrinkModel) {
        null -> ""
        else -> otherDrinkModel.uniqueId ?: ""
    }
    // This view model is scoped to the current ViewModelStoreOwner, so it survives recomposition.
    val otherDrinkViewModel: OtherDrinkViewModel2 = viewModel()
    // The first callback only closes the editor. The second closes it and then reloads the drink
    // list.
    AddOtherDrinkInitView(application, context, otherDrinkViewModel, unqID, function, {
        function()
        onDrinkSelected(context)
    })
}

fun LazyListScope.nutrientSectionItem(
    application: WMApplication,
    viewModel: WaterSettingsViewModel,
    id: Color,
    baseView: View,
    context: PremiumActions,
    nutrientLauncher: ActivityResultLauncher<Intent>,
    nutrientPermissionLauncher: ActivityResultLauncher<Set<String>>
) {
    // A fixed key keeps this item's state when the drink rows around it change.
    item("list_nutrient_values") {
        SettingSectionHeaderView("")
        NutrientRowView(application, viewModel, id, {
            baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel.openNutrientSettings(context, nutrientLauncher)
        }, {
            nutrientPermissionLauncher.launch(HealthDataPermissions.NUTRIENTS)
        })
    }
}


fun LazyListScope.caffeineRowItem(application: WMApplication, viewModel: WaterSettingsViewModel, id: Color, baseView: View, context: PremiumActions, requestCaffeinePermission: () -> Unit) {
    item("row_caffeine_content") {
        CaffeineRowView(application, viewModel, id, {
            baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewModel.toggleCaffeineTracking(context, requestCaffeinePermission)
        }, {
            baseView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            requestCaffeinePermission()
        })
    }

}
