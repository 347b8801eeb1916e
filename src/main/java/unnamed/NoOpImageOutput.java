/*
 * An image output that ignores every callback, so decoded bitmaps and disable notices are simply
 * dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override // androidx.media3.exoplayer.image.ImageOutput
    public void onDisabled() {
    }

    @Override // androidx.media3.exoplayer.image.ImageOutput
    public void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }
}
