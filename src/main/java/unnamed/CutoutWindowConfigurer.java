/*
 * Window setup that lets content extend into short-edge display cutouts by changing the window's
 * layout attributes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class CutoutWindowConfigurer extends StatusBarStyler {
    /**
     * Lets the window extend into the short-edge display cutout.
     */
    @Override
    public void configureWindow(Window window) {
        // A null window fails here with NullPointerException.
        window.getClass();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
