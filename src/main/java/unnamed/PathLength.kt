package unnamed

import android.graphics.PathMeasure
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/** Length of the whole path (its contours as drawn, not closed). */
fun Path.measurePathLength(): Float {
    val measure = PathMeasure(asAndroidPath(), false)
    var length = 0f
    do length += measure.length while (measure.nextContour())
    return length
}
