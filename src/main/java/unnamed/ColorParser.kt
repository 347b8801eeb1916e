/*
 * Shared Compose color values and helpers. It holds a fixed RGB palette and blends colors toward
 * white through ColorUtils. It parses hex strings and falls back to primaryColor when parsing
 * fails. Two small composables pick a button text color and build a horizontal brush.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.core.graphics.ColorUtils
import com.ralvotia.waterminder.common.util.WMApplication

private val  blendWithWhite = Color(255, 255, 255)
private val  padding  =0


val  titleColor = Color(64, 79, 99)

val  sub_titleColor = Color(147, 164, 176)

val  primaryColor = Color(0, 121, 224)

val  backgroundColor = Color(245, 249, 254)

val whiteColor: Color
    get() = blendWithWhite

fun Color.pink(percent: Float): Color {
    // percent is the blend ratio toward white: 0f returns this color unchanged, 1f returns white,
    // and 0.5f lands midway on each channel.
    return Color(ColorUtils.blendARGB(this.toArgb(), Color.White.toArgb(), percent))
}



fun tint(color: Color): Int {
    // Returns a packed ARGB Int, not a Color. The 0.4 ratio keeps 60% of the input, so black
    // (0,0,0) becomes about (102,102,102).
    return ColorUtils.blendARGB(color.toArgb(), blendWithWhite.toArgb(), 0.4f)
}

fun  Color.alpha(alpha : Float): Color {
   return this.copy(alpha = alpha)
}

@Composable
fun buttonTextColor(): Color {

    // Gives black while the lock view is shown and the white color resource otherwise.
    return if (WMApplication.getInstatnce().isShowLockView) {
        Color.replaceColor("#000000")
    } else {
        colorResource(ColorResources.white)
    }

}

/**
 * A malformed or unrecognized hex string yields primaryColor instead of throwing.
 */
fun Color.Companion.replaceColor(hex: String): Color {
    return try {
        Color(
            android.graphics.Color.parseColor(hex)
        )
    } catch (e: IllegalArgumentException) {
        primaryColor
    } catch (e: IndexOutOfBoundsException) {
        primaryColor
    }

}

@Composable
fun gradientColor(id : Boolean = false, startColor: Color =colorResource(ColorResources.white),color: Color): Brush {
    // Both stops are the same color, so the brush paints a flat fill: startColor when id is true,
    // otherwise color.
    val gradientColors = if (id) {
        listOf(startColor, startColor)
    } else {
        listOf(color, color)
    }
    val brush: Brush = Brush.horizontalGradient(
        colors = gradientColors
    )
    return brush
}
