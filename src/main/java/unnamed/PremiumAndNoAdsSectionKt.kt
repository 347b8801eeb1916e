/*
 * Lays out the premium section as a full-width column: the premium feature banner always comes
 * first, then the no-ads banner while the view model's state says ads are not removed, then fixed
 * bottom spacing.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun PremiumAndNoAdsSection(activity: PremiumActions, viewModel: PremiumViewModel) {
    val instance = WMApplication.getInstatnce()
    val themeColor = themePrimaryColor(activity)
    // Collecting the state flow makes this composable recompose when isAdsRemoved changes, so the
    // no-ads banner drops out without a manual refresh.
    val uiState by viewModel.uiStateModel.collectAsState()

    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Column(modifier = Modifier) {
            PremiumFeatureBanner(instance, viewModel, activity, themeColor)
            // The no-ads banner is only offered while ads are still shown
            if (!uiState.isAdsRemoved) {
                VerticalSpace(16.dp)
                // Receives the already collected uiState instead of collecting it a second time.
                NoAdsBannerView(instance, viewModel, themeColor, activity, uiState)
            }
            VerticalSpace(10.dp)
        }
    }
}
