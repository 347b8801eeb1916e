/*
 * Supplies colours to Glance widget content. GlanceWidgetTheme puts a ColorProviders set into
 * LocalColorProviders, by default the resource-based set from WidgetTheme. The helper functions
 * pick a background, primary, title or subtitle colour from their flags. They read WidgetTheme
 * directly rather than the provided local, so colours passed to GlanceWidgetTheme do not reach
 * them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.ResourceColorProvider

// Glance widget colours, kept apart from ThemeKt so the app theme helpers do not depend on Glance.

// Color providers supplied to widget content by [GlanceWidgetTheme].
val LocalColorProviders: ProvidableCompositionLocal<ColorProviders> =
    staticCompositionLocalOf<ColorProviders> { error("No color providers provided") }

/**
 * Wraps widget content so that it can read LocalColorProviders; colours passed in replace the
 * resource palette for that content.
 */
@Composable
fun GlanceWidgetTheme(
    colors: ColorProviders = WidgetTheme.getColors(),
    content: @Composable () -> Unit
) {

    // A static local recomposes all of the content when colors change. Reading it outside this
    // provider throws.
    CompositionLocalProvider(LocalColorProviders provides colors) {
        content()
    }
}

/**
 * transparent only matters in overlay mode, and useBackground only when neither overlay mode nor
 * useWmTheme is set.
 */
@Composable
fun backgroundColor(isOverlayMode: Boolean, useWmTheme: Boolean, transparent: Boolean, useBackground: Boolean): ColorProvider {
    // Overlay mode takes precedence over useWmTheme, which takes precedence over useBackground.
    // The cup background is the fallback.
    return when {
        isOverlayMode -> {
            if (transparent) {
                ColorProvider(Color.Transparent)
            } else {
                // Non-transparent overlays use black at 30% opacity.
                ColorProvider(Color.Black.copy(alpha = 0.3f))
            }
        }
        useWmTheme -> WidgetTheme.getColors().getWMThemeColor()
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
        WidgetTheme.getColors().getWMThemeColor()
    }
}

@Composable
fun titleColor(useWhiteText: Boolean = true): ColorProvider {
    // The default of true ignores the theme and always uses the white color resource.
    return if (useWhiteText) {
        ColorProvider(ColorResources.white)
    } else {
        WidgetTheme.getColors().titleColor
    }
}

@Composable
fun subTitleColor(useWhiteText: Boolean = true): ColorProvider {
    // Follows the same rule as titleColor: white by default, and the theme's subtitle colour only
    // when useWhiteText is false.
    return if (useWhiteText) {
        ColorProvider(ColorResources.white)
    } else {
        WidgetTheme.getColors().subTitleColor
    }
}

/**
 * The app's widget palette, built from its colour resources (which follow the device's light or
 * dark mode). GlanceWidgetTheme uses it unless other colours are passed in.
 */
object WidgetTheme {
    /**
     * Builds a new provider set on every call. Each entry refers to a colour resource rather than
     * a fixed colour, so it is resolved when the widget is rendered.
     */
    @Composable
    fun getColors(): ColorProviders = ColorProviders(
        ResourceColorProvider(ColorResources.colorGlancePrimary),
        ResourceColorProvider(ColorResources.colorBackground),
        ResourceColorProvider(ColorResources.dark_grey_text),
        ResourceColorProvider(ColorResources.dark_grey_subheader),
        ResourceColorProvider(ColorResources.colorGlancePrimaryAlpha),
        ResourceColorProvider(ColorResources.colorPrimary),
        ResourceColorProvider(ColorResources.character_fill_color),
    )
}
