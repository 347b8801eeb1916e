@file:JvmName("ComposeJvmNames")

package unnamed

import androidx.compose.ui.unit.Dp

// Compose library members that Java source cannot name (mangled inline-class members), for the
// Java files that call them. Each helper adds its own under a comment with its name.

// p1
/** Dp.box-impl: a Dp boxed as an object (what a Function0 returning a Dp hands back). */
fun box_impl(value: Float): Any = Dp(value)
