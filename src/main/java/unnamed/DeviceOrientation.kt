/*
 * Maps the compose configuration's orientation to a two-value enum and reports it through a side
 * effect keyed on that orientation.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import com.ralvotia.waterminder.common.util.WMApplication

/** The screen's orientation as the history charts size themselves by it. */
enum class DeviceOrientation {
    DEVICE_ORIENTATION_PORTRAIT,
    DEVICE_ORIENTATION_LANDSCAPE,
}

/**
 * Reports the current orientation to [onChange] on first composition and on every rotation
 * (from the configuration the composition runs with).
 */
@Composable
fun DeviceOrientationListener(application: WMApplication, onChange: (DeviceOrientation) -> Unit) {
    val orientation = LocalConfiguration.current.orientation
    // rememberUpdatedState lets the running effect call the newest onChange without restarting
    // when only the callback changes.
    val callback = rememberUpdatedState(onChange)
    // Keyed on orientation, so the effect runs again only when the orientation changes. Any value
    // but landscape, including undefined or square, counts as portrait.
    LaunchedEffect(orientation) {
        callback.value(
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) DeviceOrientation.DEVICE_ORIENTATION_LANDSCAPE
            else DeviceOrientation.DEVICE_ORIENTATION_PORTRAIT
        )
    }
}
