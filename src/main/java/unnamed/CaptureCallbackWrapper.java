/*
 * Wraps a camera2 CaptureCallback so it can be passed wherever a CaptureCallbackBase is expected;
 * the callback is fixed at construction.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        // A null callback is reported and construction is aborted, so the field is never null.
        if (captureCallback == null) {
            Preconditions2.reportNull("captureCallback is null");
            throw null;
        }
        this.captureCallback = captureCallback;
    }

    public CameraCaptureSession.CaptureCallback getCaptureCallback() {
        return this.captureCallback;
    }
}
