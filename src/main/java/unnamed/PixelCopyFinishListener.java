/*
 * Logs the result of a PixelCopy request and then releases a semaphore, so a thread waiting on
 * that semaphore can go on once the copy ends. The release runs on both success and failure, so
 * the waiter is always unblocked.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyFinishListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public PixelCopyFinishListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int i) {
        // A result code of 0 is PixelCopy.SUCCESS; any other code is logged as an error.
        if (i == 0) {
            Logger.info("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            Logger.error("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + i);
        }
        this.semaphore.release();
    }
}
