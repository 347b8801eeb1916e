/*
 * Draws the units settings screen in a full-size box with two layers. The first is a fading lazy
 * list holding a Water header and one radio row per water unit, then a Weight header and one row
 * per weight unit. The second is a translucent top bar drawn over that list. The bar reports its
 * measured height, which is stored in topBarHeight and used as the list's top padding, so the
 * first row starts below the bar. Checked rows follow the view model's index states. A tap gives
 * haptic feedback, then stores the unit through the view model.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Units screen: one radio card for the water unit and one for the weight unit, under the top bar.
 * A tap on a row (or its radio button) stores that unit through the view model.
 */
@Composable
fun UnitsInitView(
    activity: PremiumActions,
    viewModel: CupListState,
    application: WMApplication,
    onBack: () -> Unit
) {
    val view = LocalView.current
    // remember without keys computes each colour once while the screen stays composed, so a theme
    // change during that time does not update them.
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val primaryColor = remember { themePrimaryColor(activity) }
    // The measured top bar height in dp; the list starts below it.
    val topBarHeight = remember { mutableIntStateOf(0) }
    // Starts hidden and fades in after the first composition.
    val showScreen = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = showScreen.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            // Top padding is 0 dp until the bar has been measured; the new height then recomposes
            // the list with the right offset.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = getDpValue(16),
                    top = topBarHeight.intValue.dp,
                    end = getDpValue(16),
                    bottom = getDpValue(16)
                )
            ) {
                item {
                    SettingSectionHeaderView(title = stringResource(R.string.Water))
                }
                items(viewModel.waterUnits.size) { index ->
                    val unitName = viewModel.waterUnits[index]
                    // A row is checked when its index equals cupCountState; with two water units
                    // and state 1, only the second row is checked.
                    UnitRadioRow(
                        application = application,
                        title = unitName,
                        isChecked = viewModel.cupCountState.intValue == index,
                        primaryColor = primaryColor,
                        isFirst = index == 0,
                        isLast = index == viewModel.waterUnits.lastIndex
                    ) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        // The water row passes the unit's name while the weight row passes its
                        // index, so the two select methods take different keys.
                        viewModel.selectWaterUnit(unitName, activity)
                    }
                }
                item {
                    SettingSectionHeaderView(title = stringResource(R.string.WEIGHT))
                }
                // isFirst and isLast are worked out per group, so each group forms its own card,
                // and a group with one unit is rounded at both ends.
                items(viewModel.weightUnits.size) { index ->
                    UnitRadioRow(
                        application = application,
                        title = viewModel.weightUnits[index],
                        isChecked = viewModel.weightUnitState.intValue == index,
                        primaryColor = primaryColor,
                        isFirst = index == 0,
                        isLast = index == viewModel.weightUnits.lastIndex
                    ) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        viewModel.selectWeightUnit(index, activity)
                    }
                }
            }
        }
        // Drawn after the list so it sits on top; its height pads the list.
        TopAppBarView(
            title = stringResource(R.string.Units),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = backgroundColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                onBack()
            },
            onPositioned = { coordinates -> topBarHeight.intValue = WaterUtils.pxToDp(coordinates.size.height) }
        )
    }

    // LaunchedEffect(Unit) runs once when the composable enters composition, so the fade-in starts
    // after the first frame and is not restarted by recomposition.
    LaunchedEffect(Unit) {
        showScreen.value = true
    }
}

/**
 * One radio row of a units card; rows between the first and the last are separated by a divider.
 */
@Composable
private fun UnitRadioRow(
    application: WMApplication,
    title: String,
    isChecked: Boolean,
    primaryColor: androidx.compose.ui.graphics.Color,
    isFirst: Boolean,
    isLast: Boolean,
    onSelect: () -> Unit
) {
    // Rounding only the group's first top and last bottom makes the stacked rows read as one card.
    BorderCardItemWrapperWithBg(roundTop = isFirst, roundBottom = isLast) {
        androidx.compose.foundation.layout.Column {
            // A row click and a radio button change both call onSelect, so either one stores the
            // unit; the new checked value itself is ignored.
            SettingRowCellView(
                cellStyle = CellKind.RadioButton,
                application = application,
                subText = title,
                isChecked = isChecked,
                selected = primaryColor,
                showForward = false,
                onRowClick = onSelect,
                onSwitchStateChange = { onSelect() }
            )
            // With three rows, the first two get a divider and the last does not.
            if (!isLast) {
                DividerView()
            }
        }
    }
}
