/*
 * Fades fadingView to fully transparent over 300 ms, and only when that animation ends does the
 * cleanup run. The cleanup detaches overlay from root, recycles the bitmap and calls
 * onTransitionEnd. The constructor only stores the five references; run does all the work.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Runs once the recreated screen is about to draw: the snapshot of the old theme laid over it
 * fades out, then the overlay is removed, its bitmap recycled, and the screen told that the theme
 * transition ended.
 */
public final class ThemeTransitionOverlay implements Runnable {
    private static final long FADE_MILLIS = 300L;

    private final View overlay;
    private final View fadingView;
    private final ViewGroup root;
    private final Bitmap bitmap;
    private final Function0<?> onTransitionEnd;

    public ThemeTransitionOverlay(View overlay, View fadingView, ViewGroup root, Bitmap bitmap, Function0<?> onTransitionEnd) {
        this.overlay = overlay;
        this.fadingView = fadingView;
        this.root = root;
        this.bitmap = bitmap;
        this.onTransitionEnd = onTransitionEnd;
    }

    @Override
    public void run() {
        fadingView.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(() -> {
            root.removeView(overlay);
            // The bitmap is recycled only after the overlay has left the view tree, and the end
            // callback runs last, after both.
            bitmap.recycle();
            onTransitionEnd.invoke();
        }).start();
    }
}
