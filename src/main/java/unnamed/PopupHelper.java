/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight. It returns the largest height a popup
 * anchored to view can use, given the vertical offset i and the bottom-decorations flag z.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHelper {
    public static int getMaxAvailableHeight(PopupWindow popupWindow, View view, int i, boolean z) {
        int maxAvailableHeight;
        maxAvailableHeight = popupWindow.getMaxAvailableHeight(view, i, z);
        return maxAvailableHeight;
    }
}
