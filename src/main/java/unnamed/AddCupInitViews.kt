/*
 * Builds the add-or-edit cup screen from one OtherDrinkViewModel: a fading scrollable list of
 * sections, a translucent top bar and a pinned bottom Add/Save button, both overlaid on the list.
 * The top bar and the bottom button write their measured heights into the view model, and the list
 * reads them back as content padding so its first and last rows can scroll clear of both overlays.
 * Caffeine and nutrient screens are opened through pane-aware launchers whose callbacks refresh
 * the view model. The back button calls only onBack, while the save button hands onFinish(true) to
 * saveCup as its completion callback.
 */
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.navigationBarsPadding
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel

@Composable
fun AddCupInitView(
    main: WMApplication, premiumActions: PremiumActions,
    state: OtherDrinkViewModel,
    onBack: () -> Unit,
    onFinish: (Boolean) -> Unit
) {
    // Read once here and passed down, because the bottom button area only adds navigation-bar
    // padding when it is not inside the settings pane.
    val inSettingsPane = LocalIsInSettingsPane.current

    // The caffeine callback ignores the result code and data and always refreshes, while the
    // nutrients callback below only refreshes on RESULT_OK and passes the returned data along.
    val caffeineLauncher = rememberPaneAwareLauncher(premiumActions, { _, _ -> state.refreshCaffeine() })
    val nutrientsLauncher = rememberPaneAwareLauncher(premiumActions, { code, data -> if (code == Activity.RESULT_OK) state.refreshNutrients(data) })

    // The same intent is both launched and given to ManageNutrientsScreen as pane content, so both
    // paths see identical input.
    val onManageNutrients = {
        val intent = state.manageNutrientsIntent(premiumActions)
        nutrientsLauncher.launch(intent) { actions, onResult, onDismiss ->
            ManageNutrientsScreen(actions, intent, onDismiss, onResult)
        }
    }
    // A saved or deleted cup closes the editor with a result, so the cup list reloads.
    val onDone = { onFinish(true) }

    // These have no remember keys, so the colors are computed once while this composable stays in
    // composition and are not recomputed if premiumActions changes.
    val bgColor = remember { themeBackgroundColor(premiumActions) }
    val tintColor = remember { themePrimaryColor(premiumActions) }
    val context = LocalView.current

    // Keyed on the color name, so replaceColor runs again only when the user picks a different
    // color.
    val cupColor =
        remember(state.cupColorName) { Color.replaceColor(state.cupColorName) }
    val cupIconName =
        remember(state.cupIconName) { state.cupIconName }

    // Children are stacked in order, so the top bar is drawn above the list. Its 0.95 alpha lets
    // scrolled rows show faintly beneath it. Only the list fades with shouldShowScreen, and the
    // bar stays visible throughout.
    Box(modifier = Modifier.fillMaxSize().background(bgColor)) {

        AnimatedVisibility(
            visible = state.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            addCupContent(
                state, main, bgColor, premiumActions,
                cupIconName, cupColor,
                caffeineLauncher,
                context,
                onManageNutrients, onDone,
                inSettingsPane,
                tintColor
            )
        }

        // The bar height is stored already converted by pxToDp, unlike bottomViewHeight, which is
        // stored in raw pixels and converted where the padding is built.
        TopAppBarView(
            if (state.isEditMode) stringResource(R.string.str_edit_cups) else stringResource(R.string.str_add_cups),
            main,
            R.drawable.ic_back_arrow,
            bgColor.copy(alpha = 0.95f),
            onBackClick = {
                context.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            onPositioned = { state.topBarHeight = WaterUtils.pxToDp(it.size.height) }
        )
    }
    // This is composed outside the Box and works from the same view model state.
    AddCupBottomSheetOpenView(state, bgColor, tintColor, main)

    // Keyed on Unit, so the load runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(key1 = Unit) {
        state.refreshData()
    }

}

private fun LazyListScope.addNutrientsSection(
    state: OtherDrinkViewModel,
    main: WMApplication,
    bgColor: Color,
    context: View,
    premiumActions: PremiumActions,
    onManageNutrients: () -> Unit
) {
    // Settings are read from the repository inside the item each time it composes. An empty string
    // or any exception while reading or parsing leaves settings null, which hides the section.
    item {
        // Nutrients are only shown when unlocked and enabled in the stored settings
        var settings: ReminderSettingModel? = null
        // The whole section depends on this call returning true, and the repository is not touched
        // otherwise.
        val nutrientsUnlocked = AppPreferences.isFeatureLocked(null)
        if (nutrientsUnlocked) {
            try {
                val json = ProfileSettingsRepository.getInstance().getOtherSettingsJson()
                if (json.isNotEmpty()) {
                    settings = ReminderSettingModel.Companion.convertJsonToObj(json)
                }
            } catch (e: Exception) {
            }
        }

        // The == true comparison makes a null settings object count as tracking off.
        if (nutrientsUnlocked && settings?.isNutrientTracking() == true) {
            SettingSectionHeaderView("")

            AddCupNutrientsView(main, state, bgColor, context, premiumActions, onManageNutrients)

        }
    }
}

fun LazyListScope.cupIconAndSizeSection(
    state: OtherDrinkViewModel, cupColor: Color, premiumActions: PremiumActions,
    cupIconName: String, main: WMApplication
) {
    item {
        CupIconAndSizeTopView(
            cupColor,
            premiumActions,
            cupIconName,
            state.waterUnit,
            main,
            state.getDisplayValue(CupAttribute.DrinkAmount, false)
        )
    }
}

fun LazyListScope.cupInfoSection(
    tintColor: Color, main: WMApplication, state: OtherDrinkViewModel, context: View,
    premiumActions: PremiumActions, bgColor: Color,
    caffeineLauncher: PaneLauncher
) {

    // The header and the info view share one item, so they scroll and are recycled as a unit.
    item {
        SettingSectionHeaderView("")

        AddCupInfoView(
            tintColor,
            main,
            state,
            context,
            premiumActions,
            bgColor,
            { _ ->
                // The caffeine source list (its settings-pane page is not built yet, so a pane
                // opens the screen too).
                caffeineLauncher.launch(Intent().setClassName(premiumActions, "com.ralvotia.waterminder.screen.settings.subScreens.caffeine.caffeineSource.CaffeineSourceActivity")) { _, _, onClose -> onClose() }
            }
        )

    }
}

fun LazyListScope.addIconColorSection(
    main: WMApplication, state: OtherDrinkViewModel, bgColor: Color,
    context: View
) {

    item {
        SettingSectionHeaderView("")

        AddCupIconColorView(main, state, bgColor, context)

    }
}

fun LazyListScope.deleteCupSection(
    state: OtherDrinkViewModel, main: WMApplication, bgColor: Color, context: View,
    premiumActions: PremiumActions, onDone: () -> Unit
) {

    item {
        // An empty cupId hides the delete row even when canDelete is true. onDone is passed
        // through so the delete view can close the editor.
        if (state.cupId.length > 0 && state.canDelete) {
            AddCupDeleteView(state, main, bgColor, context, premiumActions, onDone)
        }
    }
}

@Composable
private fun addCupContent(
    state: OtherDrinkViewModel, main: WMApplication,
    bgColor: Color, premiumActions: PremiumActions,
    cupIconName: String, cupColor: Color,
    caffeineLauncher: PaneLauncher,
    context: View,
    onManageNutrients: () -> Unit, onDone: () -> Unit,
    inSettingsPane: Boolean,
    tintColor: Color
) {
    Box(Modifier.fillMaxSize()) {
        // Sections appear in the order listed: icon and size, info, icon color, nutrients, delete.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            // Leaves room for the top bar and the bottom button area
            contentPadding = PaddingValues(
                start = getDpValue(16),
                end = getDpValue(16),
                top = getDpValue(state.topBarHeight) + getDpValue(25),
                bottom = WaterUtils.pxToDp(state.bottomViewHeight).dp
            ),
            content = {
                cupIconAndSizeSection(state, cupColor, premiumActions, cupIconName, main)
                cupInfoSection(tintColor, main, state, context, premiumActions, bgColor, caffeineLauncher)
                addIconColorSection(main, state, bgColor, context)
                addNutrientsSection(state, main, bgColor, context, premiumActions, onManageNutrients)
                deleteCupSection(state, main, bgColor, context, premiumActions, onDone)
            }
        )
        // onGloballyPositioned comes before the navigation-bar and vertical padding in the chain,
        // so the reported height includes that padding. The list's bottom padding therefore covers
        // the whole overlay.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .onGloballyPositioned { state.bottomViewHeight = it.size.height }
                .align(Alignment.BottomCenter)
                .background(bgColor.copy(alpha = 0.95f)).then(
                    if (inSettingsPane) Modifier else Modifier.navigationBarsPadding()
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            WMButtonWithTextView(
                tintColor,
                if (state.isEditMode) stringResource(R.string.SAVE) else stringResource(R.string.ADD),
                main,
                {
                    context.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Saving gets onDone rather than calling it here, so the editor closes only
                    // when saveCup invokes the callback.
                    state.saveCup(premiumActions, onDone)
                }
            )
        }
    }
}
