/*
 * Static helpers that pass a Transition straight to a PopupWindow's enter or exit transition
 * setter, with no checks of their own.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class TransitionCompat {

    public static void setEnterTransition(PopupWindow popupWindow,
                                          Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    public static void setExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
