/*
 * Shows the user's cups as a reorderable list under a translucent top bar, with an Add button that
 * leads either to a paywall or to a cup-type bottom sheet, plus a data class that builds the
 * intent for the cup editor screens. Cups flow from the view model's commonCupList state into
 * LazyColumn rows, drag moves go back to the model as index pairs, and editor saves return through
 * onCupSaved to reload the list. The editor opens as a pane page when a settings pane navigator is
 * present, otherwise as an activity through the result launcher. The list is fetched on first
 * composition and again on every resume, and stays hidden until the first fetch has been
 * requested.
 */
@file:JvmName("MyCupInitViewKt")

package unnamed

import android.view.HapticFeedbackConstants
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import androidx.lifecycle.compose.LifecycleResumeEffect
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel

@Composable
fun MyCupInitView(
    premiumActions: PremiumActions,
    model: MyCupsViewModel,
    application: WMApplication,
    onBack: () -> Unit
) {
    // A saved cup reloads the list, then the change is synced.
    val onCupSaved: (ActivityResult, PremiumActions) -> Unit = { result, actions ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as RESULT_CANCELED, leaves the list and the model
            // untouched.
            model.fetchCommonCupList()
            model.handleActivityResultSuccess(actions)
        }
    }
    // Only the no-pane branch of openCupEditor launches this, and its results always carry
    // premiumActions rather than a pane's actions.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(), onResult = { result ->
                onCupSaved(result, premiumActions)
            }
        )
    // Opens the cup editor (a new cup when params.cupId is null): inside the settings pane as a
    // pane page (CupEditorPanePage), whose save closes it and counts as the screen's RESULT_OK;
    // elsewhere its screen through the launcher.
    val paneNavigator = LocalSettingsPaneNavigator.current
    // premiumActions also serves as the Context for building the intent, so the editor's class
    // name is resolved against that context's package.
    val openCupEditor: (CupEditorParams) -> Unit = { params ->
        if (paneNavigator == null) launcher.launch(params.intent(premiumActions))
        else paneNavigator.push { actions, onClose ->
            CupEditorPanePage(params, actions, application, onClose) {
                // The page closes before onCupSaved runs, and the result made here has no data
                // Intent; handleActivityResultSuccess gets the pane's actions, not premiumActions.
                onClose()
                onCupSaved(ActivityResult(Activity.RESULT_OK, null), actions)
            }
        }
    }
    // Keyed on model, so a new view model restarts the effect; every resume, including the return
    // from an editor activity, reloads the list, and the pause/dispose block has nothing to undo.
    LifecycleResumeEffect(model) {
        model.fetchCommonCupList()
        onPauseOrDispose { }
    }
    // Starts false so the list is first composed hidden; the LaunchedEffect at the end flips it
    // after requesting the list, which starts the fade-in.
    var isListVisible by remember { mutableStateOf(false) }
    val view = LocalView.current
    val backgroundColor = themeBackgroundColor(premiumActions)
    val primaryColor = themePrimaryColor(premiumActions)
    // With color fill on, a cup's circle is filled with the cup's colour and its icon and size are
    // white; otherwise they take the cup's colour (MyCupItemView). Recomputed when the flag changes.
    val tintColor =
        remember(AppPreferences.isColorFillEnabled()) {
            whiteColor
        }
    // Keyed on the flag's own value, so this just holds that value and is recomputed when a later
    // recomposition reads a different one.
    val colorFillEnabled = remember(AppPreferences.isColorFillEnabled()) { AppPreferences.isColorFillEnabled() }
    val myCups by model.commonCupList.collectAsState()
    val listState = rememberLazyListState()
    var isEdit by remember { mutableStateOf(false) }
    // Any drag switches the list into edit mode, and nothing here switches it back. The move gets
    // the list as it was collected at the time of the move; the order is stored when the drag ends.
    val reorderState =
        rememberReorderableLazyListState(listState) { from, to ->
            isEdit = true
            // from.index and to.index are positions in the LazyColumn, which line up with
            // positions in myCups because the column emits one row per cup and nothing else;
            // dragging the first cup one place down passes 0 and 1.
            model.updateCupListOrder(myCups, from.index, to.index)
        }
    // Box draws its children in order, so the top bar composed after the list sits over it; the
    // list's top padding equals the bar's measured height so the first cup starts just below it.
    Box(
        modifier = Modifier.fillMaxSize().background(backgroundColor)
    ) {
        AnimatedVisibility(
            isListVisible,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    state = listState,
                    contentPadding =
                        PaddingValues(
                            start = getDpValue(16),
                            top = getDpValue(model.topBarHeight),
                            end = getDpValue(16),
                            bottom = getDpValue(16)
                        ),
                ) {
                    // Cup ids key both the lazy item and its ReorderableItem, and the two keys
                    // must match for a drag to follow the right row; LazyColumn rejects duplicate
                    // keys, so two cups sharing an id would throw.
                    items(myCups, key = { it.id }) { cup ->
                        ReorderableItem(reorderState, key = cup.id) { isDragging ->
                            MyCupItemView(
                                cup = cup,
                                model = model,
                                premiumActions = premiumActions,
                                isColorFillEnabled = colorFillEnabled,
                                textColor = primaryColor,
                                application = application,
                                tintColor = tintColor,
                                view = view,
                                isDragging = isDragging,
                                isEdit = isEdit,
                                onCupClick = openCupEditor
                            )
                        }
                    }
                }
            }
        }

        // onPositioned reports the bar's height in pixels; it is converted to dp and stored in the
        // model, which feeds the list's top padding, and the 0.95 alpha background lets rows
        // scrolling under the bar show faintly.
        TopAppBarView(
            stringResource(R.string.str_my_cups),
            application,
            R.drawable.ic_back_arrow,
            backgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            onPositioned = { model.updateTopBarHeight(WaterUtils.pxToDp(it.size.height)) },
            actions = {
                Box(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .padding(horizontal = getDpValue(10))
                            .clip(CircleShape)
                            .clickable {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                // Custom cups are a paid feature: locked, the paywall opens instead.
                                if (!AppPreferences.isFeatureLocked(ProductId.CUSTOM_CUPS)) {
                                    premiumActions.openPremiumScreen(PaywallEvent.ADD_NEW_CUP) { }
                                } else {
                                    model.updateBottomSheetStatus()
                                }
                            }
                            .padding(getDpValue(6)),
                    contentAlignment = Alignment.Center
                ) {
                    val text = stringResource(R.string.ADD)
                    // The font is looked up on each recomposition of this action, and the !! turns
                    // a null result into a NullPointerException.
                    val typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!
                    ComposeTextView(
                        text,
                        baseFontSize = 19,
                        typeface = typeface,
                        color = primaryColor,
                        textAlign = TextAlign.End
                    )
                }
            }
        )
    }

    // updateBottomSheetStatus is the same call the Add button makes to show the sheet; here it
    // runs on dismiss and at the start of every selection, before the paywall or editor opens.
    if (model.shouldShowBottomSheet) {
        // Read each time the sheet composes and captured by the onSelect lambda below.
        val isMultiIngredientEnabled = AppPreferences.isFeatureLocked(ProductId.MULTI_INGREDIENT_CUP)
        BottomSheetSelectionView(
            primaryColor,
            DialogType.CUP_TYPE_DIALOG,
            onDismiss = { model.updateBottomSheetStatus() },
            onSelect = { type ->
                model.updateBottomSheetStatus()
                // The multi-ingredient cup is a paid feature of its own.
                if (CupType.fromRawValue(type) == CupType.MULTI_INGREDIENTS && !isMultiIngredientEnabled) {
                    premiumActions.openPremiumScreen(PaywallEvent.ADD_NEW_CUP) { }
                } else {
                    // Always a new cup, since cupId is null; the selected type alone decides which
                    // editor screen or pane page opens.
                    openCupEditor(CupEditorParams(null, CupType.fromRawValue(type) == CupType.MULTI_INGREDIENTS))
                }
            },
            sheetContainerColor = backgroundColor,
            app = application
        )
    }
    // The Unit key runs this once per entry into composition, not on recomposition;
    // LifecycleResumeEffect also fetches on resume, so the first display can request the list
    // twice.
    LaunchedEffect(Unit) {
        model.fetchCommonCupList()
        isListVisible = true
    }
}

/**
 * Which cup the editor opens: cupId null for a new cup; a multi-ingredient cup opens its own
 * editor. The id travels as the "cupId" extra the editors read.
 */
data class CupEditorParams(val cupId: String?, val isMultiIngredient: Boolean) {
    /**
     * setClassName with a Context pairs that context's package with the fully qualified class
     * name; CupEditorParams("c1", false) yields an intent for NewAddCupActivity carrying cupId
     * "c1", while CupEditorParams(null, true) targets AddMultiIngredientsCupsActivity.
     */
    fun intent(context: Context): Intent {
        val screen = if (isMultiIngredient) "com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.AddMultiIngredientsCupsActivity"
            else "com.ralvotia.waterminder.screen.settings.subScreens.cups.addCups.NewAddCupActivity"
        val intent = Intent().setClassName(context, screen)
        // A new cup sends no cupId extra at all, rather than a null one.
        if (cupId != null) intent.putExtra("cupId", cupId)
        return intent
    }
}
