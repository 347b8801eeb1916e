/*
 * Applies one torch on or off request on a camera control. It rejects the request when no flash
 * unit exists or the camera is inactive. Otherwise it turns the torch on or off, publishes the new
 * state, fails any earlier pending callback, and stores this callback as the pending one.
 */
package unnamed;

public final class TorchEnableTask implements Runnable {
   public final TorchControl owner;
   public final ResultCompleter callback;
   public final boolean enable;

   public TorchEnableTask(TorchControl owner, ResultCompleter callback, boolean enable) {
      this.owner = owner;
      this.callback = callback;
      this.enable = enable;
   }

   @Override
   public final void run() {
      TorchControl owner = this.owner;
      MutableValue torchState = owner.torchState;
      boolean hasFlash = owner.hasFlashUnit;
      ResultCompleter retroCallback = this.callback;
      // Without a flash unit the published torch state stays unchanged and only the callback is
      // failed.
      if (!hasFlash) {
         if (retroCallback != null) {
            retroCallback.fail(new IllegalStateException("No flash unit"));
         }
      } else if (!owner.isActive) {
         // An inactive camera forces the published state to 0 (off) before the request is
         // rejected.
         TorchControl.updateTorchState(torchState, 0);
         if (retroCallback != null) {
            retroCallback.fail(new CameraOperationException("Camera is not active."));
         }
      } else {
         boolean enable = this.enable;
         // The target is recorded before enableTorch is called, so the owner's field already
         // matches the requested state.
         owner.targetTorchEnabled = enable;
         owner.cameraControl.enableTorch(enable);
         TorchControl.updateTorchState(torchState, enable ? 1 : 0);
         // Only one request stays pending. The earlier one is failed before this callback replaces
         // it.
         ResultCompleter prevCallback = owner.pendingCompleter;
         if (prevCallback != null) {
            prevCallback.fail(new CameraOperationException("There is a new enableTorch being set"));
         }

         owner.pendingCompleter = this.callback;
      }
   }
}
