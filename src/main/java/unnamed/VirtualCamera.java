/*
 * Camera info for a virtual camera layered on another CameraInfo. Its id is "virtual-", the
 * wrapped id, a hyphen and a random UUID, and it subtracts a settable rotation from the base
 * rotation.
 */
package unnamed;

import java.util.UUID;

public final class VirtualCamera extends SensorCameraInfo {
    public final String mCameraId;
    public int mVirtualCameraRotationDegrees;

    @Override
    public String getCameraId() {
        return this.mCameraId;
    }

    public VirtualCamera(CameraInfo rotation) {
        super(rotation);
        this.mCameraId = "virtual-" + rotation.getCameraId() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public final int adjustRotation(int rotation) {
        // The extra rotation starts at 0, so until it is set the result is the base rotation,
        // normalised.
        return ImageTransformUtils.normalizeDegrees(super.adjustRotation(rotation) - this.mVirtualCameraRotationDegrees);
    }

    @Override
    public int getSensorRotationDegrees() {
        return adjustRotation(0);
    }

    public void setVirtualCameraRotationDegrees(int rotation) {
        this.mVirtualCameraRotationDegrees = rotation;
    }
}
