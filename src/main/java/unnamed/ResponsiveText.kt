/*
 * Draws text whose size follows the available width but not the user's system font scale. Both
 * composables multiply a base size by responsiveFontSize, round it, and pass it through
 * nonScaledSp so the system scale cancels out. fontSizeToSp then derives letter spacing from that
 * size. LocalResponsiveWidth can supply the width in place of the screen's, and
 * LocalMaxResponsiveFontScale can cap the factor.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Null means no override, so responsiveFontSize falls back to the configured screen width in dp.
 */
val LocalResponsiveWidth = compositionLocalOf<Dp?> { null }

/**
 * Maximum font scale that [responsiveFontSize] may return.
 */
val LocalMaxResponsiveFontScale = compositionLocalOf<Float> { Float.MAX_VALUE }

@Composable
fun ComposeTextView(
    s: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    baseFontSize: Int,
    typeface: Typeface,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    autoSize: Boolean = false,
    minScale: Float? = null
) {
    val face = remember(typeface) { FontFamily(typeface) }
    // Example: base 14 at 700 dp wide gives 14 × 1.2 = 16.8, rounded to 17; with a system font
    // scale of 1.3 this becomes 17 / 1.3 ≈ 13.08 sp, which draws at the size of 17 sp unscaled.
    val size = (baseFontSize * responsiveFontSize()).roundToInt()
    val nonScale = size.nonScaledSp
    val spacing = remember(baseFontSize) {
        nonScale.value.fontSizeToSp()
    }
    val autoSizeVal = remember(autoSize, nonScale, minScale) {
        if (autoSize) {
            // An explicit minScale is clamped to 0.1..1 of the full size; otherwise the floor is
            // 11 sp, or 70% of the size when that is already below 11, e.g. 16 gives 11 and 10
            // gives 7.
            val minSize = if (minScale != null) {
                nonScale * minScale.coerceIn(0.1f, 1.0f)
            } else {
                if (nonScale.value >= 11f) {
                    11.sp
                } else {
                    nonScale * 0.7f
                }
            }
            TextAutoSize.StepBased(
                minFontSize = minSize,
                maxFontSize = nonScale
            )
        } else null
    }
    val style = remember(textAlign) {
        TextStyle(
            textAlign = textAlign,
            platformStyle = PlatformTextStyle(false)
        )
    }

    Text(
        text = s,
        color = color,
        maxLines = maxLines,
        modifier = modifier,
        fontSize = nonScale,
        fontFamily = face,
        overflow = TextOverflow.Ellipsis,
        letterSpacing = spacing,
        style = style,
        autoSize = autoSizeVal
    )
}

@Composable
fun ComposeAnnotationTextView(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    baseFontSize: Int,
    typeface: Typeface,
    textAlign: TextAlign = TextAlign.Start
) {
    val face = remember(typeface) { FontFamily(typeface) }
    val size = (baseFontSize * responsiveFontSize()).roundToInt()
    val nonScale = size.nonScaledSp
    val spacing = remember(baseFontSize) {
        nonScale.value.fontSizeToSp()
    }
    val style = remember(textAlign) {
        TextStyle(
            textAlign = textAlign,
            platformStyle = PlatformTextStyle(false),
        )
    }

    Text(
        text = string,
        maxLines = maxLines,
        modifier = modifier,
        fontSize = nonScale,
        fontFamily = face,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        letterSpacing = spacing,
        style = style,
    )
}

fun Float.fontSizeToSp(): TextUnit {
    // Letter spacing narrows as the font size grows.
    val newSize = when {
        // Spacing stays 0.8 sp up to 12, falls linearly to 0.7 at 18, then by 0.1 per unit to 0.1
        // at 24, and is 0 above; e.g. 15 gives 0.75 and 21 gives 0.4.
        this <= 12f -> 0.8f
        this <= 18f -> 0.8f - ((this - 12f) * (1f / 60f))
        this <= 24f -> 0.7f - ((this - 18f) * (10f / 100f))
        else -> 0f
    }
    return newSize.sp
}

/**
 * Returns a font scale factor based on the screen width, capped by
 * [LocalMaxResponsiveFontScale].
 */
@Composable
fun responsiveFontSize(): Float {
    val width = LocalResponsiveWidth.current?.value ?: LocalConfiguration.current.screenWidthDp.toFloat()
    val scale = when {
        // Below 600 the factor is 1, 600 to 839 gives 1.2 and 840 or more gives 1.3, before the
        // cap; e.g. 900 wide with a cap of 1.1 returns 1.1.
        width < 360 -> 1f
        width < 600 -> 1f
        // tablets
        width < 840 -> 1.2f
        else -> 1.3f
    }
    return min(scale, LocalMaxResponsiveFontScale.current)
}

val Int.nonScaledSp: TextUnit
    @Composable get() {
        // Dividing by fontScale undoes the scaling that sp gets when drawn, so the value renders
        // as if the system scale were 1.
        val currentFontScale = LocalDensity.current.fontScale
        return (this / currentFontScale).sp
    }
