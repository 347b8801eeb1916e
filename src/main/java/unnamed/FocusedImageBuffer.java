/*
 * Keeps a small pool of camera frames whose capture metadata shows settled auto-focus,
 * auto-exposure and auto-white-balance. Frames without that metadata, or with unsettled states,
 * are closed immediately. Pool access goes through the inherited lock. The newest frame goes to
 * the front, and one frame is taken out through acquire when the pool already holds three.
 */
package unnamed;

public final class FocusedImageBuffer extends BoundedObjectPool {
    public FocusedImageBuffer(PoolCallback callback) {
        super(callback);
    }

    // Keeps only frames whose focus, exposure and white balance have settled
    public final void enqueueFocused(final ImageProxy image) {
        ImageInfo imageInfo = image.getImageInfo();
        final CameraCaptureResult cameraCaptureResult =
                imageInfo instanceof CameraCaptureImageInfo ? ((CameraCaptureImageInfo) imageInfo).getCameraCaptureResult() : null;
        if (cameraCaptureResult != null && (cameraCaptureResult.getAfState() == AfState.LOCKED_FOCUSED || cameraCaptureResult.getAfState() == AfState.PASSIVE_FOCUSED) &&
                (cameraCaptureResult.getAeState() == AeState.CONVERGED && cameraCaptureResult.getAwbState() == AwbState.CONVERGED)) {
            ImageProxy evicted = null;
            synchronized(this.lock) {
                // The capacity is three. With a fourth frame arriving, one is removed first so the
                // size stays at three after addFirst.
                if (this.pool.size() >= 3) {
                    evicted = (ImageProxy)this.acquire();
                }

                this.pool.addFirst(image);
            }

            // The evicted frame is closed outside the synchronized block, so closing never runs
            // while the lock is held.
            if (this.allocator != null && evicted != null) {
                evicted.close();
            }
        } else {
            // Throws NullPointerException if the allocator is null, before the rejected image is
            // closed.
            this.allocator.getClass();
            image.close();
        }
    }
}
