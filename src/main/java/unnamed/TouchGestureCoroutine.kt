/*
 * Compose pointer helpers, plus a walker that yields a view hierarchy into a sequence.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.core.view.iterator
import kotlin.sequences.SequenceScope

suspend fun AwaitPointerEventScope.awaitFirstDownRequestDisallow(view: View) {
    awaitFirstDown(requireUnconsumed = false)
    val parent = view.parent
    // Stops ancestors from intercepting the rest of this gesture; nothing is requested when the
    // view has no parent.
    parent?.requestDisallowInterceptTouchEvent(true)
}

// Yields the view followed by all of its descendants.
suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // descendants walks depth-first and leaves out the group itself, hence the separate yield
        // above.
        yieldAll(view.descendants)
    }
}

suspend fun AwaitPointerEventScope.awaitTapAndInvoke(click: State<() -> Unit>) {
    awaitFirstDown(
        requireUnconsumed = false,
        pass = PointerEventPass.Final,
    )
    waitForUpOrCancellation(PointerEventPass.Final)
    // Reading click.value at tap time runs the latest lambda.
    click.value()
}
