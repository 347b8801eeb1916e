/*
 * Loads one native ad and shows it in Compose. rememberNativeAdState holds the ad in remembered
 * state, starts a single load on first composition when the checks pass, and returns null until an
 * ad arrives. NativeAdMob binds that ad to a NativeAdView. On dispose a shared flag is set so that
 * a late ad is destroyed.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

@Composable
fun NativeAdMob(nativeAd: NativeAd) {
    AndroidView(
        factory = { context -> NativeAdView(context) },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        update = { it.setNativeAd(nativeAd) }
    )
}

@Composable
fun rememberNativeAdState(context: Context, adUnitId: String, maxDelay: Long): NativeAd? {
    val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
    // A one-element array lives through recompositions and lets the load callback see the value
    // set on dispose.
    val isAlive = remember { booleanArrayOf(false) }

    DisposableEffect(key1 = Unit) {
        onDispose {
            isAlive[0] = true
            // Only the ad already held is destroyed here; an ad that arrives later is handled by
            // the flag.
            nativeAd.value?.destroy()
        }
    }

    // The load starts only when getAdsVariant() returns 1 and REMOVE_ADS is not locked.
    if(AppPreferences.instance.getAdsVariant() == 1L && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)) {
        LaunchedEffect(key1 = Unit) {
            loadNativeAd(context, adUnitId, nativeAd, isAlive)
        }
    }

    // Reading the state here makes the caller recompose when the ad arrives.
    return nativeAd.value
}

/**
 * Requests one native ad for adUnitId. A loaded ad goes into nativeAd, unless the caller has left
 * composition meanwhile (disposed[0] is true): then the ad is destroyed at once. A failed load
 * leaves nativeAd as it is.
 */
fun loadNativeAd(context: Context, adUnitId: String, nativeAd: MutableState<NativeAd?>, disposed: BooleanArray) {
    AdLoader.Builder(context, adUnitId)
        .forNativeAd { ad ->
            if (disposed[0]) ad.destroy() else nativeAd.value = ad
        }
        .withAdListener(object : AdListener() {})
        .build()
        .loadAd(AdRequest.Builder().build())
}
