/*
 * Declares a single callback that turns a RectF into a float ratio.
 */
package unnamed;

import android.graphics.RectF;

public interface RectRatioMeasurer {

    float measureRatio(RectF rect);
}
