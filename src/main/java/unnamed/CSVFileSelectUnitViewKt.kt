/*
 * Builds a scrolling settings screen where the user picks which ounce unit a CSV file uses. It
 * reads the current choice from ResetDataViewModel and writes changes back through its
 * updateOzUnit. CSVFileSelectUnitView lays out a section header, one bordered card and a note
 * text, and derives one Boolean, whether the selected unit is US oz, which it passes down.
 * CsvUnitRowContent turns that Boolean into two radio rows with opposite checked states, so
 * exactly one row appears checked. A tap gives haptic feedback and updates the view model, and the
 * new unit comes back in on the next recomposition.
 */
@file:JvmName("CSVFileSelectUnitViewKt")

package unnamed

import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun CSVFileSelectUnitView(
    application: WMApplication,
    backgroundColor: Color,
    viewModel: ResetDataViewModel,
    view: View
) {
    // Top padding follows the view model's topBarHeight, so the content is offset by the bar's
    // height.
    val dpValue = getDpValue(viewModel.topBarHeight)
    val selectedOzInt = viewModel.selectedOzUnit.ordinal

    // Recomputed only when the selected unit changes
    val isUsOzUnit = remember(selectedOzInt) {
        // Any unit other than WaterUnitUSOz gives false, which marks the second row as checked.
        viewModel.selectedOzUnit == WMApplication.WaterUnit.WaterUnitUSOz
    }

    // verticalScroll keeps the note text reachable when the content is taller than the screen, and
    // wrapContentHeight sizes the column to its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(top = dpValue, start = 16.dp, end = 16.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingSectionHeaderView(
            title = stringResource(StringResourceIds.str_select_unit),
            topPadding = 25
        )

        // Both top and bottom corners are rounded because this one card holds the whole two-row
        // group.
        BorderCardItemWrapperWithBg(
            roundTop = true,
            roundBottom = true,
            content = {
                CsvUnitRowContent(isUsOzUnit = isUsOzUnit, application = application, backgroundColor = backgroundColor, view = view, viewModel = viewModel)
            }
        )

        VerticalSpace(getDpValue(5))

        // The font lookup uses !!, so a null from ResourcesCompat.getFont throws a
        // NullPointerException during composition.
        ComposeTextView(
            stringResource(StringResourceIds.str_csv_oz_file_notes),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = getDpValue(5)),
            baseFontSize = 15,
            textAlign = TextAlign.Start,
            color = colorResource(ColorResources.setting_onColor),
            typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!
        )
    }
}

@Composable
private fun CsvUnitRowContent(
    isUsOzUnit: Boolean,
    application: WMApplication,
    backgroundColor: Color,
    view: View,
    viewModel: ResetDataViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both rows take their text from ProfileSettingsRepository.unitLabel, so their labels
        // follow that one mapping.
        val usUnitLabel = ProfileSettingsRepository.unitLabel(WMApplication.WaterUnit.WaterUnitUSOz)
        // The checked row is drawn in the medium font and the other in regular, so the heavier row
        // always matches isChecked.
        val usUnitTypeface = if (isUsOzUnit) ResourcesCompat.getFont(application, R.font.rounded_medium)!!
            else ResourcesCompat.getFont(application, R.font.rounded_regular)!!
        // A tap on the row (or its radio button) gives a haptic click and selects US oz.
        val usUnitAction = remember(view, viewModel) {
            { performHapticClick(view); viewModel.updateOzUnit(WMApplication.WaterUnit.WaterUnitUSOz) }
        }
        // onSwitchStateChange ignores whatever the radio button passes and runs the same action,
        // so a tap on the button or on the row has the same effect.
        SettingRowCellView(
            cellStyle = CellKind.RadioButton,
            application = application,
            selected = backgroundColor,
            title = usUnitLabel,
            isChecked = isUsOzUnit,
            font = usUnitTypeface,
            onRowClick = usUnitAction,
            onSwitchStateChange = { usUnitAction() }
        )

        DividerView()

        val ifOzUnitLabel = ProfileSettingsRepository.unitLabel(WMApplication.WaterUnit.WaterUnitOz)
        // This mirrors the first row: when isUsOzUnit is false, this row is checked and gets the
        // medium font.
        val ifOzUnitTypeface = if (!isUsOzUnit) ResourcesCompat.getFont(application, R.font.rounded_medium)!!
            else ResourcesCompat.getFont(application, R.font.rounded_regular)!!
        // A tap on this row selects UK oz.
        val ifOzUnitAction = remember(view, viewModel) {
            { performHapticClick(view); viewModel.updateOzUnit(WMApplication.WaterUnit.WaterUnitOz) }
        }
        SettingRowCellView(
            cellStyle = CellKind.RadioButton,
            application = application,
            selected = backgroundColor,
            title = ifOzUnitLabel,
            isChecked = !isUsOzUnit,
            font = ifOzUnitTypeface,
            onRowClick = ifOzUnitAction,
            onSwitchStateChange = { ifOzUnitAction() }
        )
    }
}
