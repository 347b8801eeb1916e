/*
 * Abstract image description that exposes a crop rectangle, a sensor-to-buffer matrix and two
 * rotation values.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class ImageProxy2 {

    public abstract Rect getCropRect();

    public abstract Matrix getSensorToBufferTransform();

    public abstract int getTargetRotation();

    public abstract int getRotationDegrees();
}
