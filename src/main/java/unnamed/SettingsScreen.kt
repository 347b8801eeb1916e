/*
 * Draws the settings tab: a full-size box in the theme background holds a lazy list of the view
 * model's filtered sections, one SettingSectionView per section, with a navigation-bar spacer
 * last. The notification style sheet is drawn over the list while the view model asks for it. On
 * entry the settings are reloaded once for each view model instance, and every change in the
 * premium state re-checks feature access. The section list and the profile are both read as
 * Compose state, so a new value of either recomposes the rows.
 */
@file:JvmName("SettingsScreen")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.nativead.NativeAd
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The settings tab (JetpackSettingFragment / CallbackHolder): the profile card and the sections
 * of the view model's filtered menu, one SettingSectionView each, with room for the navigation
 * bar at the end. Rows open their screens (runSettingRowAction).
 */
@Composable
fun SettingsInitView(
    viewModel: SettingsViewModel,
    appData: WMApplication,
    activity: PremiumActions,
    premium: PremiumViewModel,
    fragment: CallbackHolder,
    nativeAd: NativeAd?,
) {
    // Keyed on the view model, so the reload runs on first composition and runs again only when a
    // different view model instance is passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.reloadSettings()
    }
    // Purchases made elsewhere (paywall, promo code) re-open the gated rows.
    val premiumState by premium.uiStateModel.collectAsState()
    // Runs on first composition and again each time premiumState becomes a different value.
    LaunchedEffect(premiumState) {
        viewModel.refreshFeatureAccess()
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(themeBackgroundColor(activity))
    ) {
        buildDetailPane(viewModel, activity, appData, fragment, nativeAd)
    }
    // The notification style row (runSettingRowAction) opens this sheet.
    if (viewModel.shouldShowNotificationStyleSheet) {
        NotificationStyleSheet(
            style = viewModel.notificationStyle,
            accentColor = themePrimaryColor(activity),
            containerColor = themeBackgroundColor(activity),
            application = appData,
            onStyleSelected = { viewModel.selectNotificationStyle(it) },
            onDismiss = { viewModel.closeNotificationStyleSheet() },
        )
    }
}

/**
 * The settings list inside the screen's constraints; narrow windows get the compact header
 * spacing. The list is drawn as a phone list (isDashboard false): the dashboard layout, where a
 * row selects a pane shown beside the list, needs SettingsDetailPane, which is not in the build.
 */
@Composable
fun BoxWithConstraintsScope.buildDetailPane(
    viewModel: SettingsViewModel,
    activity: PremiumActions,
    appData: WMApplication,
    fragment: CallbackHolder,
    nativeAd: NativeAd?,
) {
    // Example: a window 411 dp wide is compact, and one 600 dp or wider is not.
    val isCompact = maxWidth < 600.dp
    val sections by viewModel.filteredSettingMenuList.collectAsState()
    val profile by viewModel.profileModelObj.collectAsState()
    val profileCardColor = themePrimaryColor(activity)
    val view = LocalView.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = getDpValue(16)),
    ) {
        // Keys come from sectionEnum.name, so each section enum may appear only once; LazyColumn
        // rejects duplicate keys. Stable keys also keep each section's item state with it when the
        // filter removes sections above it.
        items(sections, key = { it.sectionEnum.name }) { displayModel ->
            SettingSectionView(
                displayModel = displayModel,
                isCompact = isCompact,
                profileCardColor = profileCardColor,
                viewModel = viewModel,
                appData = appData,
                previewModel = activity,
                profileInMemoryImages = profile,
                view = view,
                actions = fragment,
                nativeAd = nativeAd,
                isDashboard = false,
            )
        }
        // The last item is a spacer as tall as the navigation bar inset, so the final section can
        // scroll clear of the bar.
        item {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
