/*
 * Returns the inherited cameraManager's sets of concurrent camera ids, rethrowing the platform
 * CameraAccessException as CameraAccessException2.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import java.util.Set;

public final class ConcurrentCameraIdsProvider extends ConcurrentCameraBase {
    @Override
    public Set<Set<String>> getConcurrentCameraIds() throws CameraAccessException2 {
        try {
            return this.cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            // The platform exception is passed to the wrapper's constructor.
            throw new CameraAccessException2(e);
        }
    }

    public ConcurrentCameraIdsProvider(Context context) {
        super(context);
    }
}
