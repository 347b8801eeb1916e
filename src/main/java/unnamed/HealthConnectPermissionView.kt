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

/**
 * Lists the sync header, then the hydration card, then a caffeine card whose form depends on
 * whether caffeine permissions exist.
 */
@Composable
fun HCPermissionGrantedView(
    application: WMApplication,
    premiumActions: PremiumActions,
    viewModel: HealthPermissionsViewModel,
    topSpacing: Dp = 0.dp
) {
    val launcher = rememberHealthPermissionLauncher(viewModel, premiumActions)
    // With no keys, the theme colour is read once and kept while this stays in composition. Later
    // theme changes are not picked up until then.
    val selectedColor = themePrimaryColor(premiumActions)
    val view = LocalView.current
    // Reading .value here makes this function recompose whenever either permission state changes.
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
            // Remembered inside the item, so the header gets the same callback across
            // recompositions unless viewModel or premiumActions change.
            val onStartSync = remember(viewModel, premiumActions) { ActionDispatcher(1, viewModel, premiumActions) }
            HCConnectionHeaderView(application, selectedColor, viewModel.getGrantedCount(), viewModel.lastSyncedAt.longValue, viewModel.permissionsRequested.value, onStartSync)
        }
        item {
            SettingSectionHeaderView("")
            val onHydrationClick = remember(view, onViewConnectionInSettings) { { view.blockMultiTaps { onViewConnectionInSettings() } } }
            val onHydrationLongClick = remember(view, premiumActions) { SettingsClickHandler(view, premiumActions, 1) }
            HCDataTypeCardView(
                application = application,
                selectedColor = selectedColor,
                icon = R.drawable.ic_water,
                title = stringResource(R.string.str_hydration),
                permissions = hydrationPermissions,
                onClick = onHydrationClick,
                onLongClick = onHydrationLongClick
            )
        }
        item {
            SettingSectionHeaderView("")
            // A null value means caffeine permissions are not available here. The card then
            // becomes a prompt that leads to caffeine settings instead of listing permissions.
            if (caffeinePermissions != null) {
                val onCaffeineClick = remember(view, onViewConnectionInSettings) { { view.blockMultiTaps { onViewConnectionInSettings() } } }
                val onCaffeineLongClick = remember(view, premiumActions) { SettingsClickHandler(view, premiumActions, 2) }
                HCDataTypeCardView(
                    application = application,
                    selectedColor = selectedColor,
                    icon = R.drawable.small_coffee,
                    title = stringResource(R.string.str_caffeine),
                    permissions = caffeinePermissions,
                    onClick = onCaffeineClick,
                    onLongClick = onCaffeineLongClick
                )
            } else {
                val onOpenCaffeineSettings = remember(view, premiumActions) { SettingsClickHandler(view, premiumActions, 3) }
                HCDataTypeOffCardView(
                    application = application,
                    selectedColor = selectedColor,
                    icon = R.drawable.small_coffee,
                    title = stringResource(R.string.str_caffeine),
                    description = stringResource(R.string.str_hc_caffeine_tracking_off),
                    toggleLabel = stringResource(R.string.str_off),
                    toggleState = 0,
                    strCofirmTitleColor = colorResource(R.color.dark_grey_subheader),
                    strConfirmTitle = stringResource(R.string.str_hc_go_to_caffeine_tracking),
                    onClick = onOpenCaffeineSettings
                )
            }
        }
    }
}
