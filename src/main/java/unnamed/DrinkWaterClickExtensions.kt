/*
 * Keeps the last run time per view in one shared map, keyed by the host view rather than the
 * action. Two different actions on the same view within the interval therefore block each other.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Single-click guard for taps handled in compose: the action runs only when the last action run
 * for the same host view is at least [MIN_INTERVAL_MS] old, so a quick double tap opens a picker
 * or a dialog once.
 */
object DrinkWaterClickExtensions {
    const val MIN_INTERVAL_MS = 500L

    // Weak keys, so a closed screen's view is not kept alive by its last tap time.
    private val lastClickTimes = WeakHashMap<View, Long>()

    @JvmStatic
    fun setSingleClickAction(view: View, action: () -> Unit) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or free a tap.
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[view]
        // For example, a tap at 1,200 ms after a run at 1,000 ms is dropped, and a dropped tap
        // does not reset the time.
        if (last != null && now - last < MIN_INTERVAL_MS) return
        lastClickTimes[view] = now
        action()
    }
}
