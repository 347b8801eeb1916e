/*
 * Forwards each orientation reading from the platform listener to the lambda given at
 * construction, so callers need no subclass; readings arrive only between enable() and disable().
 */
package unnamed

import android.content.Context
import android.view.OrientationEventListener

/**
 * Passes each device orientation change (0 to 359 degrees, or ORIENTATION_UNKNOWN) to
 * onOrientationChanged while enabled.
 */
class OrientationListener(
    context: Context,
    private val onOrientationChanged: (Int) -> Unit,
) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        onOrientationChanged.invoke(orientation)
    }
}
