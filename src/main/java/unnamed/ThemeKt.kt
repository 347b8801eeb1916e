@file:JvmName("ThemeKt")

package unnamed

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

/** The same scaling as getDpValue(size), as an extension on a size. */
@Composable
@JvmName("getDpValueOf")
fun Int.getDpValue(): Dp = getDpValue(this)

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
