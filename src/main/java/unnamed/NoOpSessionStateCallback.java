/*
 * Gives every CameraCaptureSession.StateCallback hook overridden here an empty body, so
 * configuration, failure, readiness, activity, queue-empty, surface-prepared and close events are
 * all ignored. The methods are final, so a subclass cannot add handling to these events.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class NoOpSessionStateCallback extends CameraCaptureSession.StateCallback {
   @Override
   public final void onConfigured(CameraCaptureSession session) {
   }

   @Override
   public final void onConfigureFailed(CameraCaptureSession session) {
   }

   @Override
   public final void onReady(CameraCaptureSession session) {
   }

   @Override
   public final void onClosed(CameraCaptureSession session) {
   }

   @Override
   public final void onActive(CameraCaptureSession session) {
   }

   @Override
   public final void onCaptureQueueEmpty(CameraCaptureSession session) {
   }

   @Override
   public final void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
   }
}
