/*
 * Builds the backup restore screen: a scrolling column of header, description, the chosen file's
 * card with the two import mode rows and an import button, a progress or result line, and the
 * choose-file button, with the top bar drawn over the column. All state lives in ImportViewModel:
 * the picked file name, the selected mode, processState, progress, statusText, restoreSummary and
 * topBarHeight. The bar measures itself and stores its height there, and the column reads it back
 * as its top padding. Picking a file only starts, and only takes effect, while processState is
 * IDLE.
 */
@file:JvmName("RestoreFromBackupInitViewKt")

package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * The restore screen: choose a backup file (read into the view model, which refuses files it
 * cannot use), see the chosen file, and pick how it is imported (merge or replace).
 */
@Composable
fun RestoreFromBackupInitView(
    viewModel: ImportViewModel,
    activity: PremiumActions,
    application: WMApplication,
    onBack: () -> Unit
) {
    // Each button's click runs through this view's blockMultiTaps.
    val view = LocalView.current
    val bgColor = themeBackgroundColor(activity)
    val primaryColor = themePrimaryColor(activity)
    // The document picker hands its uri to the view model; a pick during a transfer is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null && viewModel.processState == TransferState.IDLE) {
            viewModel.onBackupFilePicked(activity, uri)
        }
    }

    // The column is drawn first and TopAppBarView after it, so the bar lies over the top of the
    // column. The column's top padding of viewModel.topBarHeight keeps its first item clear of the
    // bar. The bar's 0.95 alpha lets scrolled content show faintly through it.
    Box(modifier = Modifier.fillMaxSize().background(bgColor), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, top = viewModel.topBarHeight.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SettingSectionHeaderView(title = stringResource(StringResourceIds.str_backup_restore_from_title))
            ComposeTextView(
                stringResource(StringResourceIds.str_backup_restore_screen_desc),
                Modifier.padding(horizontal = 5.dp),
                baseFontSize = 14,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                color = colorResource(ColorResources.grayish)
            )
            Spacer(Modifier.height(16.dp))
            // Read once so the card and the bottom button agree. With no file, the card, the mode
            // rows and the import button are left out, and the bottom button offers to choose a
            // file rather than a different one.
            val fileName = viewModel.selectedFileName
            if (fileName != null) {
                selectedFileCard(application, fileName) { viewModel.clearSelectedFile() }
                Spacer(Modifier.height(16.dp))
                SettingSectionHeaderView(title = stringResource(StringResourceIds.str_backup_restore_how))
                // A row is marked when selectedMode equals its mode, and a tap assigns that mode,
                // so the two rows work as a single choice.
                importModeRow(application, stringResource(StringResourceIds.str_backup_mode_merge),
                    stringResource(StringResourceIds.str_backup_mode_merge_desc), viewModel.selectedMode == ImportMode.MERGE, primaryColor) {
                    viewModel.selectedMode = ImportMode.MERGE
                }
                importModeRow(application, stringResource(StringResourceIds.str_backup_mode_replace),
                    stringResource(StringResourceIds.str_backup_mode_replace_desc), viewModel.selectedMode == ImportMode.REPLACE, primaryColor) {
                    viewModel.selectedMode = ImportMode.REPLACE
                }
                Spacer(Modifier.height(16.dp))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Nothing is passed to onImportClicked; the import works from the file and
                    // mode the view model already holds.
                    PrimaryRoundedButton(stringResource(StringResourceIds.str_backup_import), primaryColor, application, onClick = {
                        view.blockMultiTaps { viewModel.onImportClicked() }
                    })
                }
            }
            // While restoring: the step and how far it got; afterwards: what was imported.
            val summary = viewModel.restoreSummary
            // This line is hidden while idle with no summary. It shows while restoring and stays
            // once a summary exists.
            if (viewModel.processState == TransferState.RESTORING || summary != null) {
                Spacer(Modifier.height(16.dp))
                // Progress is a fraction turned into a whole percent. For example, progress 0.42
                // with statusText "Reading" shows "Reading 42%". toInt truncates, so 0.999 shows
                // 99%. Once finished, the title plus totalImported is shown instead.
                ComposeTextView(
                    if (summary != null) stringResource(StringResourceIds.str_backup_restore_complete_title) + " " + summary.totalImported
                    else viewModel.statusText + " " + (viewModel.progress * 100).toInt() + "%",
                    Modifier.padding(horizontal = 5.dp),
                    baseFontSize = 14,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                    color = colorResource(ColorResources.grayish)
                )
            }
            Spacer(Modifier.height(24.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val title = stringResource(
                    if (fileName == null) StringResourceIds.str_backup_choose_file else StringResourceIds.str_backup_choose_different_file
                )
                PrimaryRoundedButton(title, primaryColor, application, onClick = {
                    view.blockMultiTaps {
                        // The picker callback checks IDLE again, because the state can change
                        // while the picker is open. The three MIME types let a backup saved as
                        // JSON, binary or plain text be chosen.
                        if (viewModel.processState == TransferState.IDLE) {
                            picker.launch(arrayOf("application/json", "application/octet-stream", "text/plain"))
                        }
                    }
                })
            }
        }

        // onPositioned converts the bar's measured pixel height to dp and stores it in the view
        // model. Changing it recomposes the column with the new top padding.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_backup_restore_title),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = bgColor.copy(alpha = 0.95f),
            onBackClick = { view.blockMultiTaps { onBack() } },
            onPositioned = { coordinates -> viewModel.topBarHeight = WaterUtils.pxToDp(coordinates.size.height) }
        )
    }
}

/** The chosen file's name in a card; tapping the card drops the file. */
@Composable
fun selectedFileCard(application: WMApplication, fileName: String, onClear: () -> Unit) {
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        // clickable comes before padding, so the padded area is part of the tap target. A tap
        // calls onClear, which removes the card and the mode rows along with the file.
        RowCompose(Modifier.fillMaxWidth().clickable { onClear() }.padding(horizontal = 16.dp)) {
            // weight(1f) lets the name take the row's free width. maxLines = 2 stops a long file
            // name from growing the card past two lines.
            ComposeTextView(
                fileName,
                Modifier.weight(1f),
                maxLines = 2,
                baseFontSize = 16,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                color = colorResource(ColorResources.dark_grey_subheader)
            )
        }
    }
}

/** One import mode: its title and description, marked while it is the chosen mode. */
@Composable
private fun importModeRow(application: WMApplication, title: String, description: String, selected: Boolean, accent: Color, onSelect: () -> Unit) {
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true, modifier = Modifier.padding(vertical = 4.dp)) {
        // As in the file card, clickable precedes the 16 dp padding, so the whole card area
        // selects the mode.
        Column(Modifier.fillMaxWidth().clickable { onSelect() }.padding(16.dp)) {
            // A selected row gets a check-mark prefix and the accent colour. Otherwise the title
            // is plain in dark grey.
            ComposeTextView(
                (if (selected) "✓ " else "") + title,
                baseFontSize = 16,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                color = if (selected) accent else colorResource(ColorResources.dark_grey_text)
            )
            ComposeTextView(
                description,
                baseFontSize = 13,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                color = colorResource(ColorResources.grayish)
            )
        }
    }
}
