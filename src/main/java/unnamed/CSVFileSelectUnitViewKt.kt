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

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun CSVFileSelectUnitView(
    application: WMApplication,
    backgroundColor: Color,
    viewModel: ResetDataViewModel,
    view: View
) {
    val dpValue = viewModel.topBarHeight.getDpValue()
    // The ordinal is the remember key, so a change of unit reruns the comparison below.
    val selectedOzInt = viewModel.selectedOzUnit.ordinal

    // Recomputed only when the selected unit changes
    val isUsOzUnit = remember(selectedOzInt) {
        // Any unit other than WaterUnitUSOz counts as false, which selects the second row.
        viewModel.selectedOzUnit == WMApplication.WaterUnit.WaterUnitUSOz
    }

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
            headerText = stringResource(StringResourceIds.str_select_unit),
            topPadding = 25
        )

        BorderCardItemWrapperWithBg(
            isClip = true,
            isClickable = true,
            content = {
                CsvUnitRowContent(isUsOzUnit = isUsOzUnit, application = application, backgroundColor = backgroundColor, view = view, viewModel = viewModel)
            }
        )

        VerticalSpace(5.getDpValue())

        ComposeTextView(
            text = stringResource(StringResourceIds.str_csv_oz_file_notes),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 5.getDpValue()),
            textSize = 15,
            textAlign = TextAlign.Start,
            textColor = colorResource(ColorResources.setting_onColor),
            typeface = loadTypeface(application, R.font.rounded_regular)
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
        val usUnitLabel = ProfileSettingsRepository.getInstance().unitLabel(WMApplication.WaterUnit.WaterUnitUSOz)
        val usUnitTypeface = if (isUsOzUnit) loadTypeface(application, R.font.rounded_medium)
            else loadTypeface(application, R.font.rounded_regular)
        // Index 0 must match this row's position as the US oz row, and index 1 the row below. Both
        // the action and the click handler take the same index. Keyed on view and viewModel, so
        // the handlers are rebuilt only when either changes, not on each recomposition.
        val usUnitAction = remember(view, viewModel) { UnitSelectionAction(view, viewModel, 0) }
        val usUnitClickHandler = remember(view, viewModel) { WaterUnitClickHandler(view, viewModel, 0) }
        SettingRowCellView(
            rowType = SettingRowType.RadioButton,
            application = application,
            backgroundColor = backgroundColor,
            actionHandler = usUnitAction,
            title = usUnitLabel,
            isSelected = isUsOzUnit,
            fontTypeFace = usUnitTypeface,
            rowClickHandler = usUnitClickHandler
        )

        DividerView()

        val ifOzUnitLabel = ProfileSettingsRepository.getInstance().unitLabel(WMApplication.WaterUnit.WaterUnitOz)
        // The second row's state is the negation of the first, so exactly one row is ever
        // selected. The selected row gets the medium typeface and the other gets regular.
        val ifOzUnitTypeface = if (!isUsOzUnit) loadTypeface(application, R.font.rounded_medium)
            else loadTypeface(application, R.font.rounded_regular)
        val ifOzUnitAction = remember(view, viewModel) { UnitSelectionAction(view, viewModel, 1) }
        // Uses the same index 1 as the action above, so a tap on the row and on its radio button
        // select the same unit.
        val ifOzUnitClickHandler = remember(view, viewModel) { WaterUnitClickHandler(view, viewModel, 1) }
        SettingRowCellView(
            rowType = SettingRowType.RadioButton,
            application = application,
            backgroundColor = backgroundColor,
            actionHandler = ifOzUnitAction,
            title = ifOzUnitLabel,
            isSelected = !isUsOzUnit,
            fontTypeFace = ifOzUnitTypeface,
            rowClickHandler = ifOzUnitClickHandler
        )
    }
}
