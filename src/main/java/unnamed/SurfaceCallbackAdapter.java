/*
 * Forwards surface lifecycle events from both a SurfaceHolder and a TextureView to one shared
 * player holder. The holder receives the current surface or texture and its size. Holder events
 * change the surface only while the owner's surfaceHolderActive flag is set, while texture events
 * always do. Destruction of either clears the surface and reports a size of 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackAdapter implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final SharedExoPlayerHolder owner;

    public SurfaceCallbackAdapter(SharedExoPlayerHolder sharedExoPlayerHolder) {
        this.owner = sharedExoPlayerHolder;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (this.owner.surfaceHolderActive) {
            SharedExoPlayerHolder.setSurface(this.owner, surfaceHolder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // i2 and i3 are width and height; the format argument i is not forwarded.
        this.owner.setSurfaceSize(i2, i3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.owner.surfaceHolderActive) {
            SharedExoPlayerHolder.setSurface(this.owner, null);
        }
        this.owner.setSurfaceSize(0, 0);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        SharedExoPlayerHolder.setSurfaceTexture(this.owner, surfaceTexture);
        this.owner.setSurfaceSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.owner.setSurfaceSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SharedExoPlayerHolder.setSurface(this.owner, null);
        this.owner.setSurfaceSize(0, 0);
        // Returning true lets the view release the texture itself, since nothing here keeps using
        // it after destruction.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
