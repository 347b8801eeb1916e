/*
 * Classifies the device and its window so screens can choose a layout. isFoldableDevice and
 * createPhoneContext work from a plain Context's configuration. rememberWindowLayoutInfo reads the
 * activity's Material 3 window size class during composition and turns it into a PhoneType. That
 * result is recomputed only when the size class or the orientation changes.
 */
@file:JvmName("WindowLayoutInfoKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

// The two-pane AdaptivePane is in AdaptivePane.kt and FoldablePhoneTextScale in
// FoldablePhoneTextScale.kt; this file keeps the window classification they rely on.

/**
 * A foldable: Android 11 or later, a hinge-angle sensor, and a smallest width of 600dp or more
 * (unfolded).
 */
fun isFoldableDevice(context: Context): Boolean {
    // Below API 30 the check stops here, so older devices never count as foldable, whatever their
    // configuration.
    if (Build.VERSION.SDK_INT < 30) {
        return false
    }
    return context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle") &&
        context.resources.configuration.smallestScreenWidthDp >= 600
}

/**
 * A context whose configuration claims a phone-sized smallest width (at most 599dp), so views
 * inflated with it take the phone resources on a large screen.
 */
fun createPhoneContext(context: Context): ContextThemeWrapper {
    val phoneConfig = Configuration(context.resources.configuration)
    // minOf keeps a width that is already under the cap: a smallest width of 840dp becomes 599,
    // and one of 411 stays 411.
    phoneConfig.smallestScreenWidthDp = minOf(phoneConfig.smallestScreenWidthDp, 599)
    val phoneContext = ContextThemeWrapper(context, context.theme)
    // The override has to be applied before anything reads the wrapper's resources, because
    // AppCompat's ContextThemeWrapper rejects it after that.
    phoneContext.applyOverrideConfiguration(phoneConfig)
    return phoneContext
}

/**
 * The window class of the activity: a phone when either dimension is compact; otherwise a large
 * screen, shown in two panes when the width is expanded (unless the height is expanded too in
 * portrait), and counted as tall when not two-pane and the height is expanded.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun rememberWindowLayoutInfo(activity: Activity): PhoneType {
    val windowSizeClass = calculateWindowSizeClass(activity)
    val config = LocalConfiguration.current
    // Orientation comes from the configuration's dp sizes, not from the size class, so a square
    // window counts as portrait.
    val isLandscape = config.screenWidthDp > config.screenHeightDp
    return remember(windowSizeClass, isLandscape) {
        if (windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact &&
            windowSizeClass.heightSizeClass != WindowHeightSizeClass.Compact
        ) {
            val isExpandedHeight = windowSizeClass.heightSizeClass == WindowHeightSizeClass.Expanded
            // Example: a portrait tablet whose width and height are both Expanded is not wide and
            // is counted as tall. Turned to landscape, the same classes give a wide two-pane
            // layout that is not tall.
            val isWideLayout = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded && (!isExpandedHeight || isLandscape)
            PhoneType(true, isWideLayout, !isWideLayout && isExpandedHeight)
        } else {
            // Any compact dimension, such as a phone in landscape with compact height, falls back
            // to the shared PhoneType.companion.phone.
            PhoneType.companion.phone
        }
    }
}
