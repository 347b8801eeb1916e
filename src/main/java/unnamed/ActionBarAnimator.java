/*
 * Runnable that animates overlay.d vertically. Mode 0 moves it to translationY 0, and any other
 * mode moves it up by its own height, so a height of 48 ends at -48. Both branches call
 * overlay.b() first and keep the new animator, with listener L, in overlay.K.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout overlay;


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                overlay.b();
                overlay.K = overlay.d.animate().translationY((float) 0).setListener(overlay.L);
                break;
            default:
                overlay.b();
                overlay.K = overlay.d.animate().translationY((float) (0 - overlay.d.getHeight())).setListener(overlay.L);
        }
    }

    public ActionBarAnimator(ActionBarOverlayLayout overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }
}
