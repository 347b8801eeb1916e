/*
 * Handles the result of a PixelCopy capture for an activity: a successful bitmap replaces the one
 * cached in AppUtils2, a failed one is released, and the completion callback runs afterwards.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function0;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener
{
    public final Bitmap bitmap;
    public final Activity activity;
    public final Function0 onComplete;
    
    public PixelCopyCallback(final Bitmap bitmap, final Activity activity, final Function0 onComplete) {
        this.bitmap = bitmap;
        this.activity = activity;
        this.onComplete = onComplete;
    }
    
    @Override
    public final void onPixelCopyFinished(final int n) {
        // Zero is PixelCopy.SUCCESS; the shared slot takes this bitmap after recycling the one it
        // held, together with the activity's class name and the current uptime.
        if (n == 0) {
            final Bitmap capturedBitmap = AppUtils2.capturedBitmap;
            if (capturedBitmap != null) {
                capturedBitmap.recycle();
            }
            AppUtils2.cachedDate = null;
            AppUtils2.capturedBitmap = this.bitmap;
            AppUtils2.cachedDate = this.activity.getClass().getName();
            AppUtils2.lastSyncTime = SystemClock.uptimeMillis();
        }
        else {
            // On failure the new bitmap is recycled and the cached one is left untouched.
            this.bitmap.recycle();
        }
        // Runs after both branches, so callers are notified whether or not the copy worked.
        this.onComplete.invoke();
    }
}
