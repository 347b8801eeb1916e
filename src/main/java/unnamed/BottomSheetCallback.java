package unnamed;

import android.view.View;

/**
 * Callback for monitoring events about bottom sheets.
 */
public abstract class BottomSheetCallback {

    /**
     * Called when the bottom sheet changes its state.
     *
     * @param bottomSheet The bottom sheet view.
     * @param newState    The new state.
     */
    public abstract void onStateChanged(View bottomSheet, int newState);

    /**
     * Called when the bottom sheet is being dragged.
     *
     * @param bottomSheet The bottom sheet view.
     * @param slideOffset The new offset of this bottom sheet.
     */
    public abstract void onSlide(View bottomSheet, float slideOffset);

    /**
     * Called when the bottom sheet is laid out.
     *
     * @param bottomSheet The bottom sheet view.
     */
    public void onLayout(View bottomSheet) {
    }
}
