/*
 * Wraps content in the app theme plus a font-scale cap; the cap is a composition local, so it
 * reaches only this content. The JvmName lets Java call it through PhoneTheme.
 */
@file:JvmName("PhoneTheme")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app theme for phone screens: WaterMinderTheme with responsive text capped at 1.1 times its
 * size, as the onboarding screen sets it.
 */
@Composable
fun WaterMinderPhoneTextTheme(content: @Composable () -> Unit) {
    WaterMinderTheme {
        CompositionLocalProvider(LocalMaxResponsiveFontScale provides 1.1f, content = content)
    }
}
