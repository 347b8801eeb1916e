/*
 * Measures a path with a new PathMeasure on each call, so no measuring state is shared between
 * calls.
 */
package unnamed

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/** Length of the whole path (its contours as drawn, not closed). */
fun Path.measurePathLength(): Float {
    val measure = PathMeasure()
    measure.setPath(this, false)
    return measure.length
}
