@file:JvmName("ComposeJvmNames")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

// Compose library members whose JVM names carry a hash (inline-class parameters or results), so
// Java source cannot call them; each function here has the member's name without the hash.

/** DrawScope.getSize-NH-jbRc: the packed Size (width in the high 32 bits, height in the low). */
fun getSize(scope: DrawScope): Long =
    (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

/** LayoutCoordinates.getSize-YbymL2g: the packed IntSize (width in the high 32 bits, height in the low). */
fun getSize(coordinates: LayoutCoordinates): Long =
    (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)

/** ColorKt.toArgb-8_81llA: the packed Color (its ULong value as a long) as an ARGB int. */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** Dp.box-impl: a Dp boxed as an object (what a Function0 returning a Dp hands back). */
fun box_impl(value: Float): Any = Dp(value)
