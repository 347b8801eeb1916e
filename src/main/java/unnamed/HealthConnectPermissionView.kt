/*
 * Builds a Health Connect screen as a lazy column with a connection header, a hydration card and a
 * caffeine card. Permission and sync state are read from the HealthPermissionsViewModel on each
 * composition. The click lambdas are remembered against the objects they capture, so the cards
 * receive the same instances across recompositions. A card's permission action launches the
 * permission launcher with only the permissions still missing, and its manage action opens Health
 * Connect settings. When caffeine permissions are null, the caffeine slot shows an off card whose
 * action goes through SettingsClickHandler instead.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun HCPermissionGrantedView(
    application: WMApplication,
    premiumActions: PremiumActions,
    viewModel: HealthPermissionsViewModel,
    topSpacing: Dp = 0.dp
) {
    // Created once here and captured by the permission lambdas of both cards.
    val launcher = rememberHealthPermissionLauncher(viewModel, premiumActions)
    val selectedColor = themePrimaryColor(premiumActions)
    val view = LocalView.current
    // Reading .value during composition makes this function recompose when either permission state
    // changes. A null caffeine state selects the off card below.
    val hydrationPermissions = viewModel.hydrationPermissions.value
    val caffeinePermissions = viewModel.caffeinePermissions.value

    // Shared by both data-type cards: opens the connection in Health Connect's settings.
    val onViewConnectionInSettings: () -> Unit = remember(premiumActions) { { openHealthConnectSettings(premiumActions) } }

    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 25.dp + topSpacing, bottom = 16.dp)
    ) {
        item {
            val onStartSync: () -> Unit = remember(viewModel, premiumActions) {
                // The semicolon ends this statement. Without it, the lambda on the next line would
                // be parsed as a trailing lambda passed to ActionDispatcher, and remember would
                // not yield a () -> Unit.
                val startSync = ActionDispatcher(1, viewModel, premiumActions);
                { startSync.invoke() }
            }
            // permissionsRequested stays true while a sync started from the header runs (SwitchCallback
            // resets it), so it is the running-sync count; any granted permission means connected.
            HCConnectionHeaderView(application, selectedColor, if (viewModel.permissionsRequested.value) 1 else 0, viewModel.lastSyncedAt.longValue, viewModel.getGrantedCount() > 0, onStartSync)
        }
        item {
            SettingSectionHeaderView("")
            // The hydration and caffeine manage actions both run the same shared settings lambda
            // behind view.blockMultiTaps; only their remember slots differ.
            val onHydrationClick = remember(view, onViewConnectionInSettings) { { view.blockMultiTaps { onViewConnectionInSettings() } } }
            // The card hands its current PermissionState to this lambda, and only ungranted
            // permissions are requested. With read granted and write not granted, the launch set
            // holds just the write permission.
            val onHydrationAllowClick = remember(view, launcher) { { state: PermissionState -> view.blockMultiTaps { launcher.launch(state.missingPermissions()) } } }
            HCDataTypeCardView(
                app = application,
                iconBg = selectedColor,
                iconResId = R.drawable.ic_water,
                title = stringResource(R.string.str_hydration),
                permissionsGranted = hydrationPermissions,
                onIconClick = onHydrationAllowClick,
                onManageClick = onHydrationClick
            )
        }
        item {
            SettingSectionHeaderView("")
            // caffeinePermissions was captured before the LazyColumn, so this branch follows the
            // viewModel state read in the latest composition.
            if (caffeinePermissions != null) {
                val onCaffeineClick = remember(view, onViewConnectionInSettings) { { view.blockMultiTaps { onViewConnectionInSettings() } } }
                val onCaffeineAllowClick = remember(view, launcher) { { state: PermissionState -> view.blockMultiTaps { launcher.launch(state.missingPermissions()) } } }
                HCDataTypeCardView(
                    app = application,
                    iconBg = selectedColor,
                    iconResId = R.drawable.small_coffee,
                    title = stringResource(R.string.str_caffeine),
                    permissionsGranted = caffeinePermissions,
                    onIconClick = onCaffeineAllowClick,
                    onManageClick = onCaffeineClick
                )
            } else {
                // The off card has no permission state, so its only action is this handler,
                // remembered against the view and premiumActions it captures.
                val onOpenCaffeineSettings = remember(view, premiumActions) { SettingsClickHandler(view, premiumActions, 3) }
                HCDataTypeOffCardView(
                    app = application,
                    iconBg = selectedColor,
                    iconResId = R.drawable.small_coffee,
                    title = stringResource(R.string.str_caffeine),
                    subtitle = stringResource(R.string.str_hc_caffeine_tracking_off),
                    actionLabel = stringResource(R.string.str_off),
                    actionIcon = 0,
                    actionIconTint = colorResource(R.color.dark_grey_subheader),
                    actionRowLabel = stringResource(R.string.str_hc_go_to_caffeine_tracking),
                    onActionClick = onOpenCaffeineSettings
                )
            }
        }
    }
}

/** The permissions of this data type that are not granted yet, to ask Health Connect for. */
private fun PermissionState.missingPermissions(): Set<String> =
    setOfNotNull(readPermission.takeUnless { readGranted }, writePermission.takeUnless { writeGranted })
