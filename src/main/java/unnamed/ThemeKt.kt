@file:JvmName("ThemeKt")

package unnamed

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.FixedColorProvider
import androidx.glance.unit.ResourceColorProvider

// Color providers supplied to widget content by [GlanceWidgetTheme].
val LocalColorProviders: ProvidableCompositionLocal<InstantTapRow> =
    staticCompositionLocalOf<InstantTapRow> { error("No color providers provided") }

val cellCornerRadius: Dp
    @Composable get() = 29.dp

val minimumRowHeight: Dp
    @Composable get() = 58.dp

@Composable
fun getDpValue(size: Int): Dp {
    // Tablets scale sizes by 1.1. For example, 20 becomes 22.dp, while phones keep 20.dp.
    val scale = 1.1f

    val dpValue = if (isTabletDevice()) {
        (size * scale).dp
    } else {
        size.dp
    }

    return dpValue
}

@Composable
fun getDpValue(size: Float): Dp {
    val scale = 1.1f

    val dpValue = if (isTabletDevice()) {
        (size * scale).dp
    } else {
        size.dp
    }

    return dpValue
}

@Composable
fun GlanceWidgetTheme(
    colors: InstantTapRow = WidgetTheme.getColors(),
    content: @Composable () -> Unit
) {

    // A static local recomposes all of the content when colors change. Reading it outside this
    // provider throws.
    CompositionLocalProvider(LocalColorProviders provides colors) {
        content()
    }
}

@Composable
fun isLandscape(): Boolean {
    // Retrieve the configuration for the current context
    val configuration = LocalConfiguration.current

    // Remember the calculation to avoid recomputation on every recomposition
    val isLandscape = remember(configuration.orientation) {
        // Recomputed only when the orientation changes.
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    return isLandscape
}

// A device counts as a tablet from the large screen size class upwards.
@Composable
fun isTabletDevice(): Boolean {
    // Masking keeps only the size bits, so both large and xlarge pass the comparison.
    val isTablet = (LocalConfiguration.current.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE

    return isTablet
}

@Composable
fun WaterMinderTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        content = content
    )
}

@Composable
fun backgroundColor(isOverlayMode: Boolean, useWmTheme: Boolean, transparent: Boolean, useBackground: Boolean): ColorProvider {
    // Overlay mode takes precedence over useWmTheme, which takes precedence over useBackground.
    // The cup background is the fallback.
    return when {
        isOverlayMode -> {
            if (transparent) {
                FixedColorProvider(Color.Transparent)
            } else {
                // Non-transparent overlays use black at 30% opacity.
                FixedColorProvider(Color.Black.copy(alpha = 0.3f))
            }
        }
        useWmTheme -> WidgetTheme.getColors().WMThemeColor
        useBackground -> WidgetTheme.getColors().backgroundColor
        else -> WidgetTheme.getColors().characterCupBgColor
    }
}

@Composable
fun primaryColor(useTransparent: Boolean = true): ColorProvider {
    // The default of true returns the theme's primary color. False returns the WM theme color.
    return if (useTransparent) {
        WidgetTheme.getColors().primary
    } else {
        WidgetTheme.getColors().WMThemeColor
    }
}

@Composable
fun titleColor(useWhiteText: Boolean = true): ColorProvider {
    // The default of true ignores the theme and always uses the white color resource.
    return if (useWhiteText) {
        ResourceColorProvider(com.ralvotia.waterminder.R.color.white)
    } else {
        WidgetTheme.getColors().titleColor
    }
}

@Composable
fun subTitleColor(useWhiteText: Boolean = true): ColorProvider {
    return if (useWhiteText) {
        ResourceColorProvider(com.ralvotia.waterminder.R.color.white)
    } else {
        WidgetTheme.getColors().subTitleColor
    }
}
