/*
 * Adapts a CameraCaptureData to the ImageInfo2 interface. The tag bundle and timestamp are read
 * through from the wrapped result. Rotation is fixed at zero, and the sensor-to-buffer transform
 * is an identity Matrix.
 */
package unnamed;

import android.graphics.Matrix;

public final class CameraCaptureImageInfo implements ImageInfo2 {
    public final CameraCaptureData cameraCaptureResult;

    public CameraCaptureImageInfo(CameraCaptureData cameraCaptureResult) {
        this.cameraCaptureResult = cameraCaptureResult;
    }

    public CameraCaptureData getCameraCaptureResult() {
        return this.cameraCaptureResult;
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }

    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        // A new identity matrix is built on each call, so changing it has no effect on later
        // calls.
        return new Matrix();
    }

    @Override
    public CaptureTagBundle getTagBundle() {
        return this.cameraCaptureResult.getTagBundle();
    }

    @Override
    public long getTimestamp() {
        return this.cameraCaptureResult.getTimestamp();
    }
}
