/*
 * Builds the backup-and-restore settings screen in Compose. It shows a list that fades in, with an
 * export action and a restore entry, under a top bar, plus overlays driven by ExportViewModel
 * state. RestoreBackupInitView owns the layout. buildContentList and buildSettingsItems lay out
 * two card sections. exportTitleText passes taps to viewModel.onExportToFileClicked, and
 * restoreTitleRow opens the restore screen either inside the settings pane or as a separate
 * activity. The top bar's measured height is written into mutableTopBarHeight, and the list takes
 * its top padding from viewModel.topBarHeight.
 */
package unnamed

import com.ralvotia.waterminder.R
import android.content.Intent
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.restoreBackup.RestoreFromBackupActivity

/**
 * Box draws its children in declaration order. So the list sits at the bottom, the top bar covers
 * its upper edge, and each overlay whose condition holds is drawn above both.
 */
@Composable
fun RestoreBackupInitView(
    viewModel: ExportViewModel,
    activity: PremiumActions,
    application: WMApplication,
    onBack: () -> Unit
) {
    // The navigator can be null; restoreTitleRow then falls back to launching a separate activity
    // instead of pushing a pane.
    val pageNavigator = LocalSettingsPaneNavigator.current
    val view = LocalView.current
    val bgColor = themeBackgroundColor(activity)
    val themePrimaryColor = themePrimaryColor(activity)
    val dialogBackColor = dialogBackColor(activity)

    // Starts false and only turns true in the LaunchedEffect below, after the first composition,
    // so the list fades in instead of appearing at once.
    var showDialog by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize().background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = showDialog,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            buildContentList(
                viewModel = viewModel,
                view = view,
                application = application,
                themePrimaryColor = themePrimaryColor,
                pageNavigator = pageNavigator,
                activity = activity,
                animatedVisibilityScope = this
            )
        }

        // Declared after the list so it is drawn over it; the 0.95 alpha on the container lets
        // scrolled rows show faintly beneath the bar.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_backup_restore),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = bgColor.alpha(0.95f),
            onBackClick = {
                view.blockMultiTaps {
                    // Back taps go through view.blockMultiTaps, as do the export and restore taps
                    // further down.
                    onBack()
                }
            },
            onPositioned = { coordinates -> viewModel.mutableTopBarHeight.intValue = WaterUtils.pxToDp(coordinates.size.height) }
        )

        // Overlays
        if (viewModel.processState == TransferState.EXPORTING) {
            // Shown only while processState is EXPORTING; statusText and progress are read on each
            // recomposition, so the overlay follows the view model as the export advances.
            BackupProgressOverlay(
                application = application,
                accentColor = themePrimaryColor,
                backgroundColor = dialogBackColor,
                title = stringResource(StringResourceIds.str_backup_exporting_title),
                subtitle = viewModel.statusText,
                progress = viewModel.progress
            )
        }

        // A non-null exportFileName shows the completion sheet with that name as its message. The
        // sheet stays for as long as the view model keeps the name set.
        viewModel.exportFileName?.let { fileName ->
            BackupCompleteBottomSheet(
                application = application,
                accentColor = themePrimaryColor,
                containerColor = dialogBackColor,
                message = fileName,
                onShare = { viewModel.onShareBackupClicked(activity) },
                onDone = { viewModel.onBackupDialogDismissed() }
            )
        }

        if (viewModel.showSyncRunning) {
            // Independent of the export overlays: if both conditions hold at once, this sheet is
            // drawn last and ends up on top.
            SyncInProgressBottomSheet(
                application = application,
                sheetBg = dialogBackColor,
                accentColor = themePrimaryColor,
                onDismiss = { viewModel.onSyncDialogDismissed() }
            )
        }
    }

    // Trigger animation
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this composable enters composition, so the
        // fade-in replays whenever the screen is rebuilt from scratch.
        showDialog = true
    }
}

@Composable
private fun buildContentList(
    viewModel: ExportViewModel,
    view: View,
    application: WMApplication,
    themePrimaryColor: Color,
    pageNavigator: PaneNavigator?,
    activity: PremiumActions,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // The top padding comes from the view model's top bar height, so the first row starts below
    // the bar rather than under it. For example, a bar measured at 64 dp pushes the content down
    // 64 dp.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = getDpValue(16),
            top = getDpValue(viewModel.topBarHeight),
            end = getDpValue(16),
            bottom = getDpValue(24)
        )
    ) {
        // All sections are emitted from one item, so the lazy list composes them as a single
        // block.
        item {
            buildSettingsItems(
                application = application,
                view = view,
                viewModel = viewModel,
                themePrimaryColor = themePrimaryColor,
                pageNavigator = pageNavigator,
                activity = activity
            )
        }
    }
}

/**
 * Lays out two sections, export then restore, each built the same way: a header, a fully rounded
 * bordered card holding one tappable row, a 6 dp gap, and a 14-size description text.
 */
@Composable
private fun LazyItemScope.buildSettingsItems(
    application: WMApplication,
    view: View,
    viewModel: ExportViewModel,
    themePrimaryColor: Color,
    pageNavigator: PaneNavigator?,
    activity: PremiumActions
) {
    SettingSectionHeaderView(
        title = stringResource(StringResourceIds.str_backup)
    )

    BorderCardItemWrapperWithBg(
        roundTop = true,
        roundBottom = true
    ) {
        exportTitleText(
            view = view,
            viewModel = viewModel,
            application = application,
            themePrimaryColor = themePrimaryColor
        )
    }

    VerticalSpace(height = getDpValue(6))

    // Explains the export action; it sits outside the card, so it is not part of the tappable
    // area.
    ComposeTextView(
        s = stringResource(StringResourceIds.str_backup_export_desc),
        baseFontSize = 14,
        typeface = application.getTypeface(R.font.rounded_regular),
        color = colorResource(ColorResources.setting_onColor),
        textAlign = TextAlign.Start,
        modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(5))
    )

    SettingSectionHeaderView(
        title = stringResource(StringResourceIds.str_restore)
    )

    BorderCardItemWrapperWithBg(
        roundTop = true,
        roundBottom = true
    ) {
        restoreTitleRow(
            application = application,
            themePrimaryColor = themePrimaryColor,
            view = view,
            pageNavigator = pageNavigator,
            activity = activity
        )
    }

    VerticalSpace(height = getDpValue(6))

    // Description for the restore section, styled the same way as the export description above.
    ComposeTextView(
        s = stringResource(StringResourceIds.str_backup_restore_screen_desc),
        baseFontSize = 14,
        typeface = application.getTypeface(R.font.rounded_regular),
        color = colorResource(ColorResources.setting_onColor),
        textAlign = TextAlign.Start,
        modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(5))
    )
}

@Composable
private fun exportTitleText(
    view: View,
    viewModel: ExportViewModel,
    application: WMApplication,
    themePrimaryColor: Color
) {
    // clickable comes before padding in the modifier chain, so the whole row, including its 16 dp
    // inner padding, responds to taps. Its height never drops below minimumRowHeight.
    Box(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = minimumRowHeight)
            .clickable {
                view.blockMultiTaps {
                    viewModel.onExportToFileClicked()
                }
            }
            .padding(horizontal = getDpValue(16), vertical = getDpValue(16)),
        contentAlignment = Alignment.CenterStart
    ) {
        // Limited to one line so a long translated title cannot grow the row.
        ComposeTextView(
            s = stringResource(StringResourceIds.str_backup_export_title),
            baseFontSize = 17,
            typeface = application.getTypeface(R.font.rounded_medium),
            maxLines = 1,
            color = themePrimaryColor,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
private fun restoreTitleRow(
    application: WMApplication,
    themePrimaryColor: Color,
    view: View,
    pageNavigator: PaneNavigator?,
    activity: PremiumActions
) {
    // The row shows a forward indicator and tints with the theme color; its tap either pushes a
    // pane or starts an activity, depending on whether a navigator was provided.
    SettingRowCellView(
        cellStyle = CellKind.None,
        application = application,
        showForward = true,
        selected = themePrimaryColor,
        headerText = stringResource(StringResourceIds.str_backup_restore_title),
        headerFont = application.getTypeface(R.font.rounded_medium),
        onRowClick = {
            view.blockMultiTaps {
                // The pane passes its own back callback to the new page, and the restore screen
                // uses that one. This screen's onBack is not involved.
                if (pageNavigator != null) {
                    // The push lambda's first argument is ignored; only the pane-supplied back
                    // callback is passed on.
                    pageNavigator.push { _, onBack ->
                        restoreFromBackupScreen(
                            activity = activity,
                            application = application,
                            onBack = onBack
                        )
                    }
                } else {
                    // Without a pane navigator, the restore flow runs as its own activity;
                    // activity serves as the Context for the Intent.
                    activity.startActivity(Intent(activity, RestoreFromBackupActivity::class.java))
                }
            }
        }
    )
}

@Composable
fun restoreFromBackupScreen(
    activity: PremiumActions,
    application: WMApplication,
    onBack: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same ImportViewModel instead of creating a new one.
    val importViewModel = viewModel<ImportViewModel>()
    RestoreFromBackupInitView(
        viewModel = importViewModel,
        activity = activity,
        application = application,
        onBack = onBack
    )
}
