/*
 * Toggles light navigation bars on the base class's window through window flags and a system UI
 * flag.
 */
package unnamed;

import android.view.Window;

public final class LegacyWindowInsetsController extends WindowInsetsControllerBase {
    public LegacyWindowInsetsController(Window window, WindowControllerDelegate delegate) {
        super(window, delegate);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean z) {
        // Turning the option off only clears the system UI flag and leaves the window flags that
        // turning it on had changed.
        if (!z) {
            clearSystemUiFlag(16);
            return;
        }
        this.window.clearFlags(134217728);
        setWindowFlag(Integer.MIN_VALUE);
        setSystemUiFlag(16);
    }
}
