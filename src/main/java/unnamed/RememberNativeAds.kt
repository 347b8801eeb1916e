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
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.google.android.gms.ads.nativead.NativeAd

@Composable
fun NativeAdMob(ad: NativeAd) {
    AndroidViewBinding(
        factory = NativeAdLayoutBinding::inflate,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        update = {
            root.setNativeAd(ad)
        }
    )
}

@Composable
fun rememberNativeAdState(context: Context, adUnitId: String, maxDelay: Long): NativeAd? {
    val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
    // A one-element array, so the same instance handed to loadNativeAd sees the value written on
    // dispose. It becomes true when this composable leaves.
    val isAlive = remember { booleanArrayOf(false) }

    DisposableEffect(key1 = Unit) {
        onDispose {
            isAlive[0] = true
            // Destroys the loaded ad, if any, when leaving composition.
            nativeAd.value?.destroy()
        }
    }

    // Loads only for ads variant 1 while REMOVE_ADS is locked. The Unit key runs the load once per
    // entry.
    if(AppPreferences.instance.getAdsVariant() == 1L && !AppPreferences.isFeatureLocked(Feature2.REMOVE_ADS)) {
        LaunchedEffect(key1 = Unit) {
            loadNativeAd(context, adUnitId, nativeAd, isAlive)
        }
    }

    // Null until an ad has loaded.
    return nativeAd.value
}
