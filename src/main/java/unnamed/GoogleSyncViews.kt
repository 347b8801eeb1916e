/*
 * Builds the Google Sync settings screen in Compose: a full-screen box with a fading content area
 * and a top app bar drawn over it. The top bar reports its measured height to the view model, and
 * the content reads that height back to push its card below the bar. On each recomposition the
 * rows read the view model's sync, network and error state and derive the switch position, status
 * icon, labels and summary text from it. Both row taps and switch changes go through one
 * remembered DeferredAction, and the view model is initialized in a launched effect after the
 * screen first composes.
 */
@file:JvmName("GoogleSyncViews")

package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Creates the Compose screen content for managing Google Sync, including
 * the sync settings UI and the top app bar with back navigation.
 *
 * @param application    the application instance
 * @param premiumActions the actions used to resolve the screen colors, passed on to the rows and the launched effect
 * @param viewModel      the ViewModel providing sync state
 * @param onBack         navigation callback for the back button
 */
@Composable
fun GoogleSyncInitView(application: WMApplication, premiumActions: PremiumActions, viewModel: GoogleSyncViewModel, onBack: () -> Unit) {
    // Both colors come from premiumActions; baseColor fills the screen and, at 95% alpha, also
    // colors the top bar.
    val baseColor = themeBackgroundColor(premiumActions)
    val baseThemeColor = themePrimaryColor(premiumActions)
    val view = LocalView.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(baseColor),
        contentAlignment = Alignment.TopStart
    ) {
        // animate visibility
        AnimatedVisibility(
            visible = viewModel.getShouldShowScreen(),
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            // Composed only while getShouldShowScreen() is true, fading in and out; the
            // AnimatedVisibilityScope is passed along as `this`.
            syncContent(viewModel, application, baseThemeColor, view, premiumActions, this)
        }

        // top bar configuration
        val title = stringResource(StringResourceIds.googlesync)
        // The bar sits above the scrolling content, so a slightly translucent background lets that
        // content show faintly beneath it.
        val backgroundColor = baseColor.copy(alpha = 0.95f)
        val iconRes = Drawables.ic_back_arrow
        // Remembered with view and onBack as keys, so the back lambda is rebuilt only when one of
        // them changes; the callback runs inside view.blockMultiTaps.
        val onClick: () -> Unit = remember(view, onBack) { { view.blockMultiTaps { onBack() } } }

        // Declared after AnimatedVisibility so it is drawn on top inside the Box; its height in
        // pixels is converted with WaterUtils.pxToDp and stored for the content's top spacing.
        TopAppBarView(
            title = title,
            application = application,
            iconBack = iconRes,
            containerColor = backgroundColor,
            onBackClick = onClick,
            onPositioned = { coordinates -> viewModel.setTopBarHeight(WaterUtils.pxToDp(coordinates.size.height)) }
        )
    }

    // With the Unit key this runs once when the screen enters composition, not on recomposition,
    // so the first frame reads the state from before initialize.
    LaunchedEffect(Unit) {
        viewModel.initialize(premiumActions)
    }
}

/**
 * Constructs the main scrollable sync content area, including the
 * bordered card containing all sync setting rows and status info.
 */
@Composable
private fun syncContent(viewModel: GoogleSyncViewModel, application: WMApplication, baseThemeColor: Color, view: View, premiumActions: PremiumActions, scope: AnimatedVisibilityScope) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Scrolls vertically while keeping 16 dp side padding; the top spacer below shifts the
        // card down by the stored bar height plus 25 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = getDpValue(16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // leaves room for the top bar drawn above the content
            VerticalSpace(getDpValue(viewModel.getTopBarHeight()) + getDpValue(25))

            // One card holds every row, so both its top and bottom corners are rounded.
            BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                syncSettingRows(viewModel, application, baseThemeColor, view, premiumActions)
            }
        }
    }
}

/**
 * Renders the individual sync setting rows: the enable/disable switch,
 * the sync status row and, when present, the status message row.
 */
@Composable
private fun syncSettingRows(viewModel: GoogleSyncViewModel, application: WMApplication, baseThemeColor: Color, view: View, premiumActions: PremiumActions) {
    // animateContentSize animates the height change when the status message row appears or
    // disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val rowTypeSwitch = CellKind.Switch
        val rowTitleStr = stringResource(StringResourceIds.googlesync)
        val rowToggleState = viewModel.isSyncEnabled()
        val isSyncPending = viewModel.syncRequested
        val hasNetwork = viewModel.networkConnected
        // The switch shows on when sync is enabled or a sync is running; for example, with sync
        // disabled but isSyncing() true, it still shows checked.
        val isSyncInProgress = rowToggleState || viewModel.isSyncing()
        // The `!!` throws if the font resource cannot be loaded; the same holds for the later
        // getFont calls.
        val customFont = ResourcesCompat.getFont(application, R.font.rounded_regular)!!
        // The row and its switch do the same: sign in or start the sync (DeferredAction case 18).
        val toggleAction = remember(view, viewModel, premiumActions) { DeferredAction(view, viewModel, premiumActions, 18) }
        // The switch uses the same action as a row tap, and the new switch value it receives is
        // ignored.
        val longPressAction = toggleAction

        SettingRowCellView(
            cellStyle = rowTypeSwitch,
            application = application,
            selected = baseThemeColor,
            onRowClick = { toggleAction.invoke() },
            headerText = rowTitleStr,
            // Switch On / Off state
            isChecked = isSyncInProgress,
            headerFont = customFont,
            onSwitchStateChange = { _ -> longPressAction.invoke() }
        )

        DividerView()

        // Shows a loading indicator while syncing, otherwise a plain text cell.
        val statusIco = if (viewModel.isSyncing()) {
            CellKind.LoadingIndicator
        } else {
            CellKind.Text
        }

        // While syncing, the header shows the signing-in prompt instead of the status title.
        val statusTextStr = if (viewModel.isSyncing()) {
            stringResource(StringResourceIds.str_data_sync_prompt_signing_in)
        } else {
            stringResource(StringResourceIds.str_sync_status)
        }

        val subtitleFont = ResourcesCompat.getFont(application, R.font.rounded_regular)!!

        // right-aligned sync value indicator string
        val statusValue = if (!viewModel.isSyncEnabled()) {
            // Trailing value: "disabled" when sync is off; with network and no error, it is
            // "syncing" while a sync runs, "success" if a sync was requested, else "disabled"; any
            // other case gives "failed". For example, enabled, online, no error, idle and not
            // requested gives "disabled".
            WaterUtils.getString(StringResourceIds.str_disabled)
        } else if (hasNetwork.value && !viewModel.hasError()) {
            if (viewModel.isSyncing()) {
                WaterUtils.getString(StringResourceIds.str_syncing)
            } else if (isSyncPending.value) {
                WaterUtils.getString(StringResourceIds.str_success)
            } else {
                WaterUtils.getString(StringResourceIds.str_disabled)
            }
        } else {
            WaterUtils.getString(StringResourceIds.str_failed)
        }

        val mainSubtitle = ResourcesCompat.getFont(application, R.font.rounded_regular)!!

        // extended status context message underneath the main item
        val statusSummary = if (viewModel.isSyncEnabled()) {
            // The network check comes first, so when sync is enabled an offline state reports a
            // network error even while a sync runs or an error is set. Then syncing, error,
            // requested and the fallback follow in that order.
            if (!hasNetwork.value) {
                WaterUtils.getString(StringResourceIds.str_network_error)
            } else if (viewModel.isSyncing()) {
                WaterUtils.getString(StringResourceIds.str_syncing) + "...."
            } else if (viewModel.hasError() == true) {
                WaterUtils.getString(StringResourceIds.str_failed)
            } else if (isSyncPending.value) {
                val lastSyncLabel = WaterUtils.getString(StringResourceIds.str_last_sync)
                // The last sync date is read from the AppPreferences singleton and appended to the
                // label after a single space, exactly as stored.
                val lastSyncDate = AppPreferences.instance.googleSyncLastSyncDate
                "$lastSyncLabel $lastSyncDate"
            } else {
                WaterUtils.getString(StringResourceIds.str_google_sync_disabled_title)
            }
        } else {
            // With sync disabled, a running sync leaves the summary empty; otherwise it shows
            // either "failed" or the disabled title.
            if (viewModel.isSyncing()) {
                ""
            } else {
                if (viewModel.hasError() == true) {
                    WaterUtils.getString(StringResourceIds.str_failed)
                } else {
                    WaterUtils.getString(StringResourceIds.str_google_sync_disabled_title)
                }
            }
        }

        val horizontalTyping = colorResource(ColorResources.dark_grey_text)

        // extra bottom spacing when no status message row follows
        val dynamicSubtitleSize = if (viewModel.statusMessage.isEmpty()) 10 else 0

        // The status row is display only (clickable = false) and shows the header, trailing value
        // and summary derived above.
        SettingRowCellView(
            cellStyle = statusIco,
            application = application,
            selected = baseThemeColor,
            textColor = horizontalTyping,
            subText = statusSummary,
            trailingText = statusValue,
            headerText = statusTextStr,
            clickable = false,
            trailingFont = mainSubtitle,
            headerFont = subtitleFont
        )

        // status message row
        if (viewModel.statusMessage.isNotEmpty()) {
            // The divider and message row are added only when statusMessage is non-empty.
            DividerView()

            val errSubtitleFont = ResourcesCompat.getFont(application, R.font.rounded_regular)!!

            // red text on error, grey otherwise
            val customStatusColor = if (viewModel.hasError()) {
                // Red marks an error message; other messages use the same grey as the status row.
                Color.Red
            } else {
                colorResource(ColorResources.dark_grey_text)
            }

            // headerMaxLines is Int.MAX_VALUE, so a long status message wraps over as many lines
            // as it needs.
            SettingRowCellView(
                cellStyle = CellKind.None,
                application = application,
                selected = baseThemeColor,
                headerText = viewModel.statusMessage,
                headerTextColor = customStatusColor,
                headerMaxLines = Int.MAX_VALUE,
                clickable = false,
                isChecked = false,
                headerFont = errSubtitleFont
            )
        }
    }
}
