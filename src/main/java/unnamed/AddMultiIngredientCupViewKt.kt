package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun AddMultiIngredientCupInitView(appData: WMApplication, context: PremiumActions, modifier: Modifier = Modifier, viewModel: AddCupViewModel, editCup: Boolean = true, cupUniqueId: String?,
    dismissView: () -> Unit,
    butDoneAction: (View) -> Unit
) {
    val application = appData
    // Ingredient results come back through the view model with their result codes, so edits
    // opened from the list are handled there.
    val paneLauncher = rememberPaneAwareLauncher(context) { resultCode, data ->
        viewModel.onIngredientResult(resultCode, data)
    }
    val view = LocalView.current
    // Every save path uses this wrapper, so handleCupSaved always runs before the caller's
    // butDoneAction closes the editor.
    val onCupSaved: () -> Unit = {
        handleCupSaved(application, context)
        butDoneAction(view)
    }

         // Starts false, so the list stays hidden until the LaunchedEffect below flips it.
         var showSheet by remember { mutableStateOf(false) }


    // remember has no keys, so both colors are computed once; a later change of the theme does not
    // reach them.
    val backgroundColor = remember { themeBackgroundColor(context) }
    val accentColor = remember { themePrimaryColor(context) }

    Box(modifier = modifier.fillMaxSize().background(backgroundColor)) {
        // Main content area
        AnimatedVisibility(
            visible = showSheet,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            Box(modifier = modifier
               .fillMaxSize(),
            )
            {

                LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentHeight(), contentPadding = PaddingValues(
                    start = getDpValue(16),
                    // Leaves room for the top app bar drawn over the list
                    top = getDpValue(viewModel.topBarHeight) + getDpValue(25),
                    end = getDpValue(16),
                    bottom = getDpValue(16)
                ), horizontalAlignment = Alignment.CenterHorizontally) {
                    addMultiIngredientCupItems(viewModel, application, context, accentColor, view, editCup, onCupSaved) { intent ->
                        paneLauncher.launch(intent) { activity, onIngredientResult, onClose ->
                            IngredientEditPane(activity, intent, onClose, onIngredientResult)
                        }
                    }
                }
            }
        }

        // Bottom button
        Box(
            modifier = WindowInsetsUtils.windowInsetsNavigationModifier(
                modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(backgroundColor.copy(alpha = .95f))
                    .onGloballyPositioned { coordinates ->
                        viewModel.updateBottomBarHeight(WaterUtils.pxToDp(coordinates.size.height))
                    }
                    .align(Alignment.BottomCenter)
            )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            val saveText = if (editCup) stringResource(R.string.str_update) else stringResource(StringResourceIds.SAVE)
            WMButtonWithTextView(accentColor, saveText, application = application) {
                // Checks the name and the ingredients, then saves; receives the same onCupSaved as
                // the list items, so both save paths end in one callback.
                CupSaveOrAddIngredientAction(view, viewModel, context, editCup, { _: View -> onCupSaved() }, 0).invoke()
            }
        }

        // Top app bar
        val topBarTitle = if (editCup) stringResource(StringResourceIds.str_edit_cups) else stringResource(StringResourceIds.str_add_cups)
        // Declared last in the Box, so it draws over the list and the bottom bar; the height it
        // reports feeds the list's top padding.
        TopAppBarView(
            topBarTitle, application, Drawables.ic_back_arrow, containerColor = backgroundColor.copy(alpha = .95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                dismissView()
            },
            onPositioned = { coordinates ->
                viewModel.updateTopBarHeight(WaterUtils.pxToDp(coordinates.size.height))
            }
        )
    }

    // Bottom sheet for adding multi-ingredient cup: the name, icon and colour sheets.
    AddMultiCupBottomSheetOpenView(viewModel, backgroundColor, accentColor, application)

    // Keyed on Unit, so it runs once per entry into composition, not on recomposition; showSheet
    // is set only after refreshData returns.
    LaunchedEffect(Unit) {
        // Load the cup data, then reveal the list
        viewModel.refreshData(cupUniqueId)
        showSheet = true
    }
}
