/*
 * Shows a native ad for the achievement placement, requested with no delay and drawn inside a
 * padded full-width box. Nothing is drawn while the ad state is null.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun AchievementNativeAd(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val adsLiveId = remember {  AdPlacement.ACHIEVEMENT_NATIVE_ADS.`getAdsLiveId$app`() }
    val nativeAd = rememberNativeAdState(context= context, adUnitId = adsLiveId, maxDelay = 0L)
    DisposableEffect(nativeAd) {
        // Destroys the ad when this leaves composition or when nativeAd changes, which releases
        // the previous ad.
        onDispose { nativeAd?.destroy() }
    }
    nativeAd?.let { ad ->
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            NativeAdMob(
                nativeAd = ad
            )
        }
    }
}
