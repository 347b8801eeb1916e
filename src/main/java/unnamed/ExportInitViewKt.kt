/*
 * Builds the export settings screen in Compose: a full-size box with a fading list of two cards, a
 * CSV export row and a backup/restore row, under a translucent top bar. ExportInitView owns the
 * visibility flag and the back action. animatedExportContent pads the list by the top bar height,
 * which the top bar writes into ExportState once it is positioned. The CSV row reads ExportState's
 * unlock flag and hands taps to DrinkLogExporter or the paywall. The backup row pushes
 * restoreBackupView on the pane navigator or starts RestoreBackupActivity, and restoreBackupView
 * gets ExportViewModel from the current ViewModelStoreOwner.
 */
@file:JvmName("ExportInitViewKt")

package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import android.content.Intent
import android.graphics.Typeface
import com.ralvotia.waterminder.screen.settings.subScreens.restoreBackup.RestoreBackupActivity
import android.view.View

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Entry composable for the screen; the pane navigator, the host view and both theme colours are
 * read once here and passed down to every row.
 */
@Composable
fun ExportInitView(
    exportState: ExportState,
    premiumActions: PremiumActions,
    application: WMApplication,
    onBackClick: () -> Unit
) {
    val navigator = LocalSettingsPaneNavigator.current
    val localView = LocalView.current
    val backgroundColor = themeBackgroundColor(premiumActions)
    val primaryColor = themePrimaryColor(premiumActions)
    // Starts false so the first frame has the content hidden; if it started true,
    // AnimatedVisibility would show the list at once with no fade.
    val mutableState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The list is declared before the top bar inside the Box, so the bar is drawn over the list
    // and the list scrolls beneath it.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        AnimatedVisibility(
            visible = mutableState.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            animatedExportContent(exportState, application, primaryColor, localView, premiumActions, navigator)
        }
        val exportTitle = stringResource(StringResourceIds.str_export)
        // Alpha 0.95 leaves the bar slightly see-through, so list items that scroll under it stay
        // faintly visible.
        val topBarBackgroundColor = backgroundColor.copy(alpha = 0.95f)
        val ic_back_arrow = Drawables.ic_back_arrow
        // Keyed on localView and onBackClick, so the same lambda is kept across recompositions and
        // is only rebuilt when one of them changes.
        val backClickAction: () -> Unit = remember(localView, onBackClick) {
            { localView.blockMultiTaps { onBackClick() } }
        }
        TopAppBarView(
            exportTitle,
            application,
            ic_back_arrow,
            topBarBackgroundColor,
            onBackClick = backClickAction,
            onPositioned = { coordinates -> exportState.topBarHeight = WaterUtils.pxToDp(coordinates.size.height) }
        )
    }
    // Shows the content once the screen has entered composition, so it fades in.
    LaunchedEffect(Unit) {
        mutableState.value = true
    }
}

@Composable
private fun AnimatedVisibilityScope.animatedExportContent(
    exportState: ExportState,
    application: WMApplication,
    primaryColor: Color,
    view: View,
    premiumActions: PremiumActions,
    navigator: PaneNavigator?
) {
    // Top padding equals the stored top bar height, so the first item starts just below the bar;
    // until the bar has been positioned, this is whatever value ExportState starts with.
    val dpValue = getDpValue(exportState.topBarHeight)
    // Example: with a bar height of 56, the list is padded by 16 at each side, 56 at the top and
    // 24 at the bottom.
    val lazyListContentPadding = PaddingValues(
        start = getDpValue(16),
        top = dpValue,
        end = getDpValue(16),
        bottom = getDpValue(24)
    )
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = lazyListContentPadding
    ) {
        // A single item holds both sections, so the LazyColumn never recycles them separately.
        item {
            exportListContent(exportState, application, primaryColor, view, premiumActions, navigator)
        }
    }
}

@Composable
private fun LazyItemScope.exportListContent(
    exportState: ExportState,
    application: WMApplication,
    primaryColor: Color,
    view: View,
    premiumActions: PremiumActions,
    navigator: PaneNavigator?
) {
    // Two header-and-card pairs follow in fixed order: Export first, then Data.
    SettingSectionHeaderView(stringResource(StringResourceIds.str_export))
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        exportCsvRow(exportState, application, primaryColor, view, premiumActions)
    }
    SettingSectionHeaderView(stringResource(StringResourceIds.str_data))
    BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
        backupRestoreRow(application, primaryColor, view, navigator, premiumActions)
    }
}

@Composable
private fun exportCsvRow(
    exportState: ExportState,
    application: WMApplication,
    primaryColor: Color,
    view: View,
    premiumActions: PremiumActions
) {
    // The CSV export row is shown locked until the feature is unlocked.
    val settingRowProDisplayType =
        if (exportState.isUnlocked.value) CellKind.None else CellKind.LockView
    val rowTitle = stringResource(StringResourceIds.Export_to_CSV)
    // The non-null assertion throws a NullPointerException if ResourcesCompat returns no font for
    // this resource.
    val settingDefaultRegTypeFace: Typeface =
        ResourcesCompat.getFont(application, R.font.rounded_regular)!!
    // Unlocked: the water log is exported to a CSV file; locked: the paywall opens, and the row
    // is re-checked when it closes.
    val onRowClick: () -> Unit = remember(view, premiumActions, application) {
        {
            // The whole choice between exporting and opening the paywall runs inside the host
            // view's blockMultiTaps wrapper.
            view.blockMultiTaps {
                if (AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV)) {
                    DrinkLogExporter.exportLogsToCsv(premiumActions, application)
                } else {
                    premiumActions.openPremiumScreen(PaywallEvent.EXPORT_CSV) {
                        exportState.refreshUnlock()
                        Unit
                    }
                }
            }
        }
    }
    SettingRowCellView(
        cellStyle = settingRowProDisplayType,
        application = application,
        selected = primaryColor,
        onRowClick = onRowClick,
        headerText = rowTitle,
        showForward = true,
        headerFont = settingDefaultRegTypeFace
    )
}

@Composable
private fun backupRestoreRow(
    application: WMApplication,
    primaryColor: Color,
    view: View,
    navigator: PaneNavigator?,
    premiumActions: PremiumActions
) {
    val rowTitle = stringResource(StringResourceIds.str_backup_restore)
    // The same font lookup as in the CSV row, with the same non-null assertion.
    val settingDefaultRegTypeFace: Typeface =
        ResourcesCompat.getFont(application, R.font.rounded_regular)!!
    // Inside the settings pane the backup screen is pushed on the pane; otherwise it opens as
    // its own screen.
    val onRowClick: () -> Unit = remember(view, navigator, application, premiumActions) {
        {
            view.blockMultiTaps {
                if (navigator != null) {
                    // The push callback supplies the pane's own actions and close callback, which
                    // become restoreBackupView's premiumActions and onBack.
                    navigator.push { actions, onClose -> restoreBackupView(application, actions, onClose) }
                } else {
                    // premiumActions is passed as the Intent's Context, so the activity is started
                    // from it.
                    premiumActions.startActivity(Intent(premiumActions, RestoreBackupActivity::class.java))
                }
            }
        }
    }
    SettingRowCellView(
        cellStyle = CellKind.None,
        application = application,
        selected = primaryColor,
        onRowClick = onRowClick,
        headerText = rowTitle,
        showForward = true,
        headerFont = settingDefaultRegTypeFace
    )
}

@Composable
fun restoreBackupView(
    application: WMApplication,
    premiumActions: PremiumActions,
    onBack: () -> Unit
) {
    // The ViewModel is scoped to the nearest store owner, so each recomposition under the same
    // owner gets the same ExportViewModel instance.
    val current = LocalViewModelStoreOwner.current
    if (current != null) {
        // Owners that supply default creation extras pass them on; any other owner gets empty
        // extras.
        val extras: CreationExtras =
            if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras
            else CreationExtras.Empty
        // Key and factory are null, so the default factory builds ExportViewModel under the
        // default key, using the extras chosen above.
        RestoreBackupInitView(
            viewModel(ExportViewModel::class, current, null, null, extras),
            premiumActions,
            application,
            onBack
        )
    } else {
        // With no ViewModelStoreOwner there is nowhere to scope ExportViewModel, so this branch
        // throws instead of building the restore screen.
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
}
