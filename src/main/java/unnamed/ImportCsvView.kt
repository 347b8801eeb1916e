/*
 * Builds the CSV import screen as stacked layers. The record list and the file picker fill the
 * themed background, a translucent strip at the top shows unit selection once a file is chosen,
 * and the top app bar sits above everything. The strip and the bar each convert their measured
 * pixel height with WaterUtils.pxToDp and report it to the view model through updateUnitBoxHeight
 * and updateTopBarHeight.
 */
@file:JvmName("ImportCsvViewKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity

/**
 * Import CSV screen: record list, file picker, unit selection overlay and top app bar
 * on the themed background.
 */
@Composable
fun ImportCSVInitView(
    viewModel: ResetDataViewModel,
    context: ImportCSVActivity,
    app: WMApplication,
) {
    val view = LocalView.current
    // Both theme colours are read once and kept while this call stays in the composition; a theme
    // change is only picked up after the composable leaves and re-enters composition.
    val background = remember { themeBackgroundColor(context) }
    val primary = remember { themePrimaryColor(context) }
    // This value is not remembered, so it is recomputed on each recomposition. The same value
    // backs both the unit overlay and the top bar.
    val backgroundWithOpacity = background.alpha(0.95f)

    // Children of a Box draw in declaration order, so the unit overlay covers the lists and the
    // top bar covers both.
    Box(modifier = Modifier.fillMaxSize().background(background)) {
        // Main content area
        Box(modifier = Modifier.fillMaxSize()) {
            CSVRecordListView(
                m = viewModel,
                application = app,
                activity = context,
                bgColor = background,
                buttonColor = primary,
            )
            SelectCSVFileView(
                viewModel = viewModel,
                activity = context,
                application = app,
                startTs = primary,
            )
        }

        // File select unit view (when file is selected), overlaid at top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { coordinates ->
                    viewModel.updateUnitBoxHeight(WaterUtils.pxToDp(coordinates.size.height))
                }
                .background(backgroundWithOpacity)
                .align(Alignment.TopCenter),
        ) {
            // With an empty file name or with the flag off, the overlay box has no content and
            // wraps to no height. It still reports that collapsed height to the view model.
            if (viewModel.fileName.isNotEmpty() && viewModel.shouldShowUnitView) {
                CSVFileSelectUnitView(
                    application = app,
                    backgroundColor = primary,
                    viewModel = viewModel,
                    view = view,
                )
            }
        }

        // Top app bar
        TopAppBarView(
            title = stringResource(id = StringResourceIds.str_import_csv),
            application = app,
            iconBack = Drawables.ic_back_arrow,
            containerColor = backgroundWithOpacity,
            onBackClick = { context.finish() },
            onPositioned = { coordinates ->
                viewModel.updateTopBarHeight(WaterUtils.pxToDp(coordinates.size.height))
            },
        )
    }
}
