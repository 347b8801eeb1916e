/*
 * Hooks a camera session calls to read zoom limits and sensor crop, and to report disconnects,
 * configuration and capture results.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

public interface CameraCallbacks {
    float getMaxZoom();

    float getMinZoom();

    Rect getCropSensorRegion();

    void onDisconnected();

    void onSessionConfigured(CameraSession previousSession);

    void onCaptureResult(TotalCaptureResult result);
}
