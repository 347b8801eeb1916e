/*
 * Renders a rounded card of rows for editing a cup: name, drink type, hydration impact, amount
 * and, in some states, caffeine. Each row's trailing text comes from viewModel.getDisplayValue.
 * Tapping a row runs a private handler that plays a key-press haptic on helper and then changes
 * view-model state, usually by asking for a bottom sheet. The caffeine handler instead sets
 * viewModel.showCaffeineOptionDialog, which this composable reads to show a single-choice dialog.
 * Confirming the dialog clears the flag, then either opens the caffeine sheet or passes the chosen
 * index to onActionClick.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * lastSelectedCupItem is the selected color of every row and the dialog's accent color.
 * animationHelper is the dialog's background color. helper is the View that receives each row's
 * haptic feedback. topBarParams goes to onCaffeineClick and is one of the keys of the remembered
 * option callback. onActionClick receives any dialog choice other than index 0.
 */
@Composable
public fun AddCupInfoView(lastSelectedCupItem: Color, appData: WMApplication, viewModel: OtherDrinkViewModel, helper: View, topBarParams: PremiumActions, animationHelper: Color, onActionClick: (Any) -> Unit) {
    // Display values are recomputed only when their source value changes
    val inputCupName = viewModel.inputCupName
    val cupNameDisplay = remember(inputCupName) {
        viewModel.getDisplayValue(
            CupAttribute.CupName,
            false
        )
    }
    val drinkAmount = viewModel.drinkAmount
    val drinkAmountDisplay = remember(drinkAmount) {
        viewModel.getDisplayValue(
            CupAttribute.DrinkAmount,
            false
        )
    }

    // animateContentSize makes a change in card height animate instead of jumping, for example
    // when the caffeine row is added or removed.
    BorderCardItemWrapperWithBg(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        roundTop = true,
        roundBottom = true,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Name row
            val cupNameTextStyle = appData.loadFont(R.font.rounded_regular)
            val cupNameValueStyle = appData.loadFont(R.font.rounded_regular)

            // An empty display name counts as invalid. The row then shows the Enter_Name
            // placeholder in red instead of the name in dark grey.
            val isCupNameInvalid = cupNameDisplay.isEmpty()
            val cupNameColor = if (isCupNameInvalid) {
                colorResource(ColorResources.red_color)
            } else {
                colorResource(ColorResources.dark_grey_subheader)
            }
            val cupNameValue = if (isCupNameInvalid) {
                stringResource(StringResourceIds.Enter_Name)
            } else {
                cupNameDisplay
            }
            val cupNameTitleText = stringResource(StringResourceIds.Name)
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = appData,
                selected = lastSelectedCupItem,
                trailingFont = cupNameValueStyle,
                headerFont = cupNameTextStyle,
                headerText = cupNameTitleText,
                trailingText = cupNameValue,
                trailingIconColor = cupNameColor,
                onRowClick = { ->
                    onNameClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Drink type row
            DividerView()
            val drinkTypeTextStyle = appData.loadFont(R.font.rounded_regular)
            val drinkTypeValueStyle = appData.loadFont(R.font.rounded_regular)
            val drinkTypeColor = colorResource(ColorResources.dark_grey_subheader)
            val drinkTypeTitleText = stringResource(StringResourceIds.Drink_Type)
            // Unlike the name and amount, the drink type and hydration texts are not remembered.
            // They are fetched again on every recomposition of this column.
            val drinkTypeValue = viewModel.getDisplayValue(CupAttribute.DrinkType, false)
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = appData,
                selected = lastSelectedCupItem,
                trailingFont = drinkTypeValueStyle,
                headerFont = drinkTypeTextStyle,
                headerText = drinkTypeTitleText,
                trailingText = drinkTypeValue,
                trailingIconColor = drinkTypeColor,
                onRowClick = { ->
                    onDrinkTypeClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Hydration impact row
            DividerView()
            val hydrationTitleText = stringResource(StringResourceIds.Hydration_Impact)
            val hydrationTextStyle = appData.loadFont(R.font.rounded_regular)
            val hydrationValueStyle = appData.loadFont(R.font.rounded_regular)
            val hydrationColor = colorResource(ColorResources.dark_grey_subheader)

            val hydrationValue =
                viewModel.getDisplayValue(CupAttribute.HydrationImpact, false)

            // Hydration impact can only be changed for drinks other than water
            val isHydrationClickable = viewModel.drinkId != "Water"

            // Only this row passes clickable, so the other rows keep SettingRowCellView's default.
            // The check above is an exact, case-sensitive match: drinkId "Water" disables the row,
            // while "water" leaves it clickable.
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = appData,
                clickable = isHydrationClickable,
                selected = lastSelectedCupItem,
                trailingFont = hydrationValueStyle,
                headerFont = hydrationTextStyle,
                headerText = hydrationTitleText,
                trailingText = hydrationValue,
                trailingIconColor = hydrationColor,
                onRowClick = { ->
                    onHydrationClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Drink amount row
            DividerView()
            val drinkAmountTitleText = stringResource(StringResourceIds.Drink_Amount)
            val amountTextStyle = appData.loadFont(R.font.rounded_regular)
            val amountValueStyle = appData.loadFont(R.font.rounded_regular)

            // The sign check reads viewModel.drinkAmount live, while the text uses the value
            // remembered from that same field. An amount of 0 or below shows the Enter_Amount
            // placeholder in red. A positive amount shows the display value followed by the unit
            // with no separator, so "250" and "ml" give "250ml".
            val isPositiveAmount = viewModel.drinkAmount > 0
            val amountColor = if (isPositiveAmount) {
                colorResource(ColorResources.dark_grey_subheader)
            } else {
                colorResource(
                    ColorResources.red_color
                )
            }
            val amountValue = if (isPositiveAmount) {
                drinkAmountDisplay + viewModel.waterUnit
            } else {
                stringResource(StringResourceIds.Enter_Amount)
            }
            SettingRowCellView(
                cellStyle = CellKind.Text,
                application = appData,
                selected = lastSelectedCupItem,
                trailingFont = amountValueStyle,
                headerFont = amountTextStyle,
                headerText = drinkAmountTitleText,
                trailingText = amountValue,
                trailingIconColor = amountColor,
                onRowClick = { ->
                    onAmountClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Caffeine row and its option dialog
            if (viewModel.isSaving.value) {
                // The divider and caffeine row exist only while viewModel.isSaving.value is true.
                // Flipping it adds or removes them, and the card's animateContentSize animates
                // that change.
                DividerView()

                // The Box takes its height from its children's maximum intrinsic height. It holds
                // both the caffeine row and the conditionally composed dialog.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    contentAlignment = Alignment.TopStart
                ) {
                    val caffeineTitleText = stringResource(StringResourceIds.str_caffeine)
                    val caffeineTextStyle = appData.loadFont(R.font.rounded_regular)
                    // The unit is appended without a space, so a display value of "95" reads
                    // "95mg".
                    val caffeineValueText = viewModel.getDisplayValue(
                            CupAttribute.Caffeine,
                            false,
                        ) + "mg"
                    val caffeineColor = colorResource(
                        ColorResources.dark_grey_subheader
                    )
                    // Unlike the other rows, this one shows the forward indicator and passes no
                    // trailingFont.
                    SettingRowCellView(
                        cellStyle = CellKind.Text,
                        application = appData,
                        selected = lastSelectedCupItem,
                        showForward = true,
                        headerFont = caffeineTextStyle,
                        headerText = caffeineTitleText,
                        trailingText = caffeineValueText,
                        trailingIconColor = caffeineColor,
                        onRowClick = { ->
                            onCaffeineClick(
                                helper,
                                viewModel,
                                topBarParams
                            )
                        },
                    )

                    // onCaffeineClick sets this flag and onStateChange clears it. While it stays
                    // true, the dialog is composed on each recomposition.
                    if (viewModel.showCaffeineOptionDialog) {
                        val caffeineOptionMenu = viewModel.caffeineOptionMenu

                        // Prevent recreating lambda on recomposition
                        val onStateChange = remember(viewModel) {
                            { viewModel.showCaffeineOptionDialog = false }
                        }
                        // Changing any of the four keys builds a new callback. The callback itself
                        // only forwards the index to onActionClick.
                        val onOptionSelected = remember(
                            viewModel,
                            helper,
                            topBarParams,
                            onActionClick
                        ) {
                            { actionParam: Any -> onActionClick(actionParam) }
                        }

                        // Option 0 types the caffeine in; option 1 picks it from a caffeine source
                        // (the caller opens that screen for the option).
                        SingleChoiceAlertDialog(title = caffeineTitleText, backgroundColor = animationHelper,
                            accentColor = lastSelectedCupItem, onDismiss = onStateChange, application = appData,
                            items = caffeineOptionMenu, selectedIndex = 0, onConfirm = {
                                onStateChange()
                                if (it == 0) viewModel.showBottomSheet(BottomSheetType.CaffeineSheetType) else onOptionSelected(it)
                            })
                    }
                }
            }
        }
    }
}

/** Name row: the name sheet (typed name, 32 characters at most). */
private fun onNameClick(view: View, viewModel: OtherDrinkViewModel) {
    // Each row handler plays the VIRTUAL_KEY haptic on the passed view before changing any
    // view-model state.
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    // This handler only sets the requested sheet type to LongClickAction. The sheet that appears
    // depends on wherever the view model's sheet state is read.
    viewModel.showBottomSheet(BottomSheetType.LongClickAction)
}

/** Drink type row: the list of active drinks. */
private fun onDrinkTypeClick(view: View, viewModel: OtherDrinkViewModel) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    // Same pattern as the name row, with FocusAction as the sheet type.
    viewModel.showBottomSheet(BottomSheetType.FocusAction)
}

/** Hydration row: the list of hydration factors. */
private fun onHydrationClick(view: View, viewModel: OtherDrinkViewModel) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    // The hydration row can call this only when its clickable flag is true, that is, when drinkId
    // is not "Water".
    viewModel.showBottomSheet(BottomSheetType.CameraSizeProfiles)
}

/** Amount row: the amount sheet in the user's unit. */
private fun onAmountClick(view: View, viewModel: OtherDrinkViewModel) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    // Same pattern as the other rows, with AmountSheetType as the sheet type.
    viewModel.showBottomSheet(BottomSheetType.AmountSheetType)
}

/** Caffeine row: asks whether to type the caffeine or take it from a source. */
private fun onCaffeineClick(view: View, viewModel: OtherDrinkViewModel, activity: PremiumActions) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    // No sheet is requested here. The flag makes AddCupInfoView compose SingleChoiceAlertDialog on
    // its next recomposition.
    viewModel.showCaffeineOptionDialog = true
}
