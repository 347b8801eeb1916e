/*
 * Holds the camera parameters and the latest sensor rectangle, and derives the surface aspect
 * ratio from that rectangle's width and height whenever it is set.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Rational;

public final class CameraSurfaceController extends PictureInPictureConfig {
    public final CameraParams cameraParams;
    public Rect sensorRect = null;

    static {
        new PointF(2.0F, 2.0F);
    }

    public void setSensorRect(Rect rect) {
        setSurfaceAspectRatio(new Rational(rect.width(), rect.height()));
        // Only the field write is synchronized on this object; the aspect ratio update above runs
        // outside the lock.
        synchronized (this) {
            this.sensorRect = rect;
        }
    }

    public CameraSurfaceController(CameraParams cameraParams2) {
        this.cameraParams = cameraParams2;
    }
}
