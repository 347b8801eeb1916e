/*
 * Tracks whether one camera id is available by listening to CameraManager availability events, and
 * asks the owning CameraDeviceHandler to reopen once that camera returns while the handler waits
 * in PENDING_OPEN.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final CameraDeviceHandler owner;
    public final String cameraId;
    /**
     * Starts true, so the camera counts as available until an unavailable event for this id
     * arrives.
     */
    public boolean available = true;

    public CameraAvailabilityCallback(CameraDeviceHandler owner, String cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        if (this.cameraId.equals(cameraId)) {
            this.available = true;
            if (owner.state == CameraDeviceState.PENDING_OPEN) {
                owner.reopenCamera(false);
            }
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) return;

        available = false;
    }
}
