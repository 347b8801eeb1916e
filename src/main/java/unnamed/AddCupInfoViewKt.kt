package unnamed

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
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Card of editable cup attributes; each row's click hands helper and viewModel to that row's own
 * handler. The caffeine row appears only while viewModel.isSaving is true.
 */
@Composable
public fun AddCupInfoView(lastSelectedCupItem: Color, appData: WMApplication, viewModel: OtherDrinkViewModel, helper: View, topBarParams: TopBarParams, animationHelper: Color, onActionClick: (Any) -> Unit) {
    // Display values are recomputed only when their source value changes
    val inputCupName = viewModel.inputCupName
    // Keyed on inputCupName, so the name text is rebuilt only when the name changes, not on every
    // recomposition.
    val cupNameDisplay = remember(inputCupName) {
        viewModel.getDisplayValue(
            CupAttribute.CupName,
            false
        )
    }
    val drinkAmount = viewModel.drinkAmount
    // Keyed on drinkAmount. The positive check below still reads viewModel.drinkAmount directly,
    // not this text.
    val drinkAmountDisplay = remember(drinkAmount) {
        viewModel.getDisplayValue(
            CupAttribute.DrinkAmount,
            false
        )
    }

    BorderCardItemWrapperWithBg(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        showBorder = true,
        showBackground = true,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Name row
            val cupNameTextStyle = DateProvider.getTypeface(
                appData
            )
            val cupNameValueStyle = DateProvider.getTypeface(
                appData
            )

            // An empty name counts as invalid: the row shows the Enter_Name prompt in red instead
            // of a blank value.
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
                style = SettingRowType.Text,
                appData = appData,
                isPremium = lastSelectedCupItem,
                valueStyle = cupNameValueStyle,
                titleStyle = cupNameTextStyle,
                titleText = cupNameTitleText,
                valueText = cupNameValue,
                valueTextColor = cupNameColor,
                onClick = { ->
                    onNameClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Drink type row
            DividerView()
            val drinkTypeTextStyle = DateProvider.getTypeface(
                appData
            )
            val drinkTypeValueStyle = DateProvider.getTypeface(
                appData
            )
            val drinkTypeColor = colorResource(ColorResources.dark_grey_subheader)
            val drinkTypeTitleText = stringResource(StringResourceIds.Drink_Type)
            // Not remembered, so the drink type text is read again on every recomposition.
            val drinkTypeValue = viewModel.getDisplayValue(CupAttribute.DrinkType, false)
            SettingRowCellView(
                style = SettingRowType.Text,
                appData = appData,
                isPremium = lastSelectedCupItem,
                valueStyle = drinkTypeValueStyle,
                titleStyle = drinkTypeTextStyle,
                titleText = drinkTypeTitleText,
                valueText = drinkTypeValue,
                valueTextColor = drinkTypeColor,
                onClick = { ->
                    onDrinkTypeClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Hydration impact row
            DividerView()
            val hydrationTitleText = stringResource(StringResourceIds.Hydration_Impact)
            val hydrationTextStyle = DateProvider.getTypeface(
                appData
            )
            val hydrationValueStyle = DateProvider.getTypeface(
                appData
            )
            val hydrationColor = colorResource(ColorResources.dark_grey_subheader)

            val hydrationValue =
                viewModel.getDisplayValue(CupAttribute.HydrationImpact, false)

            // Hydration impact can only be changed for drinks other than water
            val isHydrationClickable = viewModel.drinkId != "Water"

            // isHydrationClickable is passed as isaccessable. onHydrationClick is attached whether
            // or not the drink is water.
            SettingRowCellView(
                style = SettingRowType.Text,
                appData = appData,
                isaccessable = isHydrationClickable,
                isPremium = lastSelectedCupItem,
                valueStyle = hydrationValueStyle,
                titleStyle = hydrationTextStyle,
                titleText = hydrationTitleText,
                valueText = hydrationValue,
                valueTextColor = hydrationColor,
                onClick = { ->
                    onHydrationClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Drink amount row
            DividerView()
            val drinkAmountTitleText = stringResource(StringResourceIds.Drink_Amount)
            val amountTextStyle = DateProvider.getTypeface(
                appData
            )
            val amountValueStyle = DateProvider.getTypeface(
                appData
            )

            // Zero or negative shows the Enter_Amount prompt in red. Only a positive amount shows
            // the remembered text with viewModel.waterUnit appended.
            val isPositiveAmount = viewModel.drinkAmount > 0
            val amountColor = if (isPositiveAmount) {
                colorResource(ColorResources.dark_grey_subheader)
            } else {
                colorResource(
                    ColorResources.red_color
                )
            }
            val amountValue = if (isPositiveAmount) {
                StringUtils2.withUnit(
                    drinkAmountDisplay,
                    viewModel.waterUnit
                )
            } else {
                stringResource(StringResourceIds.Enter_Amount)
            }
            SettingRowCellView(
                style = SettingRowType.Text,
                appData = appData,
                isPremium = lastSelectedCupItem,
                valueStyle = amountValueStyle,
                titleStyle = amountTextStyle,
                titleText = drinkAmountTitleText,
                valueText = amountValue,
                valueTextColor = amountColor,
                onClick = { ->
                    onAmountClick(
                        helper,
                        viewModel
                    )
                },
            )

            // Caffeine row and its option dialog
            if (viewModel.isSaving.value) {
                DividerView()

                // The Box stacks the caffeine row and, while open, its option dialog at the
                // top-start corner. Its height comes from the tallest child's intrinsic size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    contentAlignment = Alignment.TopStart
                ) {
                    val caffeineTitleText = stringResource(StringResourceIds.str_caffeine)
                    val caffeineTextStyle = DateProvider.getTypeface(
                        appData
                    )
                    // Caffeine is always shown in mg, whatever waterUnit is set.
                    val caffeineValueText = StringUtils2.withUnit(
                        viewModel.getDisplayValue(
                            CupAttribute.Caffeine,
                            false,
                        ), "mg"
                    )
                    val caffeineColor = colorResource(
                        ColorResources.dark_grey_subheader
                    )
                    // This is the only row that passes isShowProIcon = true.
                    SettingRowCellView(
                        style = SettingRowType.Text,
                        appData = appData,
                        isPremium = lastSelectedCupItem,
                        isShowProIcon = true,
                        titleStyle = caffeineTextStyle,
                        titleText = caffeineTitleText,
                        valueText = caffeineValueText,
                        valueTextColor = caffeineColor,
                        onClick = { ->
                            onCaffeineClick(
                                helper,
                                viewModel,
                                topBarParams
                            )
                        },
                    )

                    // The dialog is in composition only while showCaffeineOptionDialog is true and
                    // isSaving is true.
                    if (viewModel.showCaffeineOptionDialog) {
                        val caffeineOptionMenu = viewModel.caffeineOptionMenu

                        // Prevent recreating lambda on recomposition
                        val onStateChange = remember(viewModel) {
                            { viewModel.loadDrinkData() }
                        }
                        // Rebuilt when any of the four keys changes. It forwards the chosen option
                        // to onActionClick unchanged.
                        val onOptionSelected = remember(
                            viewModel,
                            helper,
                            topBarParams,
                            onActionClick
                        ) {
                            { actionParam: Any -> onActionClick(actionParam) }
                        }

                        // Arguments are positional, so their order must match
                        // CaffeineEntryOptionDialog's parameter order.
                        CaffeineEntryOptionDialog(
                            animationHelper,
                            lastSelectedCupItem,
                            appData,
                            onStateChange,
                            onOptionSelected,
                            caffeineOptionMenu,
                        )
                    }
                }
            }
        }
    }
}
