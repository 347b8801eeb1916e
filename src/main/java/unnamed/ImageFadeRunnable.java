/*
 * Three-stage fade-out of an image overlay, with kind choosing the stage. Stage 0 posts stage 2 on
 * the image view after 32 ms. Stage 2 animates the view's alpha to zero over 350 ms with
 * deceleration and queues stage 1 as the end action. Stage 1 removes the view from its parent,
 * clears its drawable, recycles the bitmap and invokes the finish callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class ImageFadeRunnable implements Runnable {
    public final Bitmap bitmap;
    public final int kind;
    public final ImageView imageView;
    public final Function0 onFinished;
    public final ViewGroup parent;

    public ImageFadeRunnable(ImageView imageView, ViewGroup parent, Bitmap bitmap, Function0 onFinished) {
        this.kind = 2;
        this.imageView = imageView;
        this.parent = parent;
        this.bitmap = bitmap;
        this.onFinished = onFinished;
    }

    public ImageFadeRunnable(ImageView view, ImageView imageView, ViewGroup parent, Bitmap bitmap, Function0 onFinished) {
        this.kind = 0;
        this.imageView = imageView;
        this.parent = parent;
        this.bitmap = bitmap;
        this.onFinished = onFinished;
    }

    public ImageFadeRunnable(ViewGroup parent, ImageView imageView, Bitmap bitmap, Function0 onFinished) {
        this.kind = 1;
        this.parent = parent;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.imageView.postDelayed(new ImageFadeRunnable(this.imageView, this.parent, this.bitmap, this.onFinished), 32L);
                return;
            case 1:
                this.parent.removeView(this.imageView);
                this.imageView.setImageDrawable(null);
                // The bitmap is recycled only after the view is detached and its drawable cleared,
                // so the view no longer holds it; the bitmap must not be drawn or read after this
                // point.
                this.bitmap.recycle();
                this.onFinished.invoke();
                return;
            default:
                this.imageView.animate().alpha(0.0f).setDuration(350L).setInterpolator(new DecelerateInterpolator()).withEndAction(new ImageFadeRunnable(this.parent, this.imageView, this.bitmap, this.onFinished)).start();
                return;
        }
    }
}
