@file:JvmName("ComposeBoxes")

package unnamed

import androidx.compose.ui.unit.IntOffset

/*
 * Boxed Compose inline values for Java callers: Java cannot name the compiler's box-impl methods,
 * so lambdas written in Java that must hand back an IntOffset object get it here.
 */

/** The offset (x, y) as a boxed IntOffset. */
fun boxedIntOffset(x: Int, y: Int): Any = IntOffset(x, y)
