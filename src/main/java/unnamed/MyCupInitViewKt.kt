@file:JvmName("MyCupInitViewKt")

package unnamed

import android.view.HapticFeedbackConstants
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
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel

@Composable
fun MyCupInitView(
    premiumActions: PremiumActions,
    model: MyCupsViewModel,
    application: WMApplication,
    onBack: () -> Unit
) {
    val onCupSaved: (Any?, PremiumActions) -> Unit = { result, actions ->
        model.onCupSaved(result, actions)
    }
    val launcher =
        rememberLauncherForActivityResult(
            contract = ResultContract(3), onResult = { result ->
                onCupSaved(result, premiumActions)
            }
        )
    val navigator = LocalSettingsPaneNavigator.current
    // Opens the cup editor as a settings pane when a pane navigator is present, otherwise through the launcher
    val openCupEditor: (CupEditorParams) -> Unit = { params ->
        if (navigator != null) {
            navigator.navigate { paneActions: PremiumActions, onClose: () -> Unit ->
                CupEditorPanePage(params, paneActions, application, onClose) { result ->
                    onClose()
                    // The pane path reports with the pane's own PremiumActions rather than the
                    // screen's, and closes the pane before handing the result to the model.
                    onCupSaved(result, paneActions)
                }
            }
        } else {
            launcher.launch(params)
        }
    }
    // This refreshes the list on every resume, including the first. There is nothing to undo on
    // pause.
    LifecycleResumeEffect(model) {
        model.refreshCommonCupList()
        onPauseOrDispose { }
    }
    var isListVisible by remember { mutableStateOf(false) }
    val view = LocalView.current
    val backgroundColor = StyleHelper.themeBackgroundColor(premiumActions)
    val primaryColor = StyleHelper.themePrimaryColor(premiumActions)
    // The premium tint applies only when the app is imperial and color fill is enabled; every
    // other combination uses white. The value is recomputed only when the color-fill flag changes.
    val tintColor =
        remember(FeatureGate.isColorFillEnabled()) {
            if (application.isImperial()) {
                if (!FeatureGate.isColorFillEnabled()) {
                    whiteColor
                } else {
                    Color(premiumActions.tintColor())
                }
            } else {
                whiteColor
            }
        }
    val colorFillEnabled = remember(FeatureGate.isColorFillEnabled()) { FeatureGate.isColorFillEnabled() }
    val myCups by model.commonCupList.collectAsState()
    val listState = rememberLazyListState()
    var isEdit by remember { mutableStateOf(false) }
    // Any drag switches the list into edit mode, and nothing here switches it back. moveCup gets
    // the list as it was collected at the time of the move.
    val reorderState =
        rememberReorderableLazyListState(listState) { from, to ->
            isEdit = true
            model.moveCup(myCups, from.index, to.index)
        }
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
                            top = topPaddingWithStatusBar(getDpValue(model.topBarHeight)),
                            end = getDpValue(16),
                            bottom = getDpValue(16)
                        ),
                ) {
                    // Items are keyed by cup id for both the lazy list and reordering, so ids must
                    // be unique; Compose throws on duplicate keys.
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

        // The bar is declared after the list inside the Box, so it is drawn on top of the
        // scrolling content.
        TopAppBarView(
            stringResource(R.string.str_my_cups),
            application,
            R.drawable.ic_back_arrow,
            shadeColor(backgroundColor, 0.95f),
            onBackButton = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            onHeightChanged = { model.topBarHeight = it },
            actions = {
                Box(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .padding(horizontal = getDpValue(10))
                            .clip(CircleShape)
                            .clickable {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                model.onAddCupClick(premiumActions)
                            }
                            .padding(getDpValue(6)),
                    contentAlignment = Alignment.Center
                ) {
                    val text = stringResource(R.string.ADD)
                    // This throws if the font resource cannot be loaded.
                    val typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!
                    ComposeTextView(
                        text,
                        fontSize = 19,
                        typeface = typeface,
                        textColor = primaryColor,
                        textAlign = TextAlign.End
                    )
                }
            }
        )
    }

    // The sheet stays up until onBackCall clears the flag.
    if (model.shouldShowBottomSheet) {
        // This is read on each recomposition while the sheet is showing.
        val isMultiIngredientEnabled = FeatureGate.isFeatureEnabled(AppFeature.MULTI_INGREDIENT_CUP)
        BottomSheetSelectionView(
            primaryColor,
            DialogType.CUP_TYPE_DIALOG,
            onBackCall = { model.shouldShowBottomSheet = false },
            onSelection = { type -> model.onCupTypeSelected(type, premiumActions, openCupEditor) },
            backgroundColor = backgroundColor,
            application = application,
            isMultiIngredientEnabled = isMultiIngredientEnabled
        )
    }
    // This runs once per entry into composition. It loads the list and then reveals it, so the
    // fade-in starts only after loading.
    LaunchedEffect(Unit) {
        model.loadCommonCups()
        isListVisible = true
    }
}
