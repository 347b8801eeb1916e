/*
 * Delegates reading and setting the system bars behavior straight to the inherited
 * insetsController and adds no state; construction passes the window and keyboard controller to
 * InsetsControllerImpl.
 */
package unnamed;

import android.view.Window;

public abstract class WindowInsetsControllerWrapper extends InsetsControllerImpl {

    @Override
    public int getSystemBarsBehavior() {
        return insetsController.getSystemBarsBehavior();
    }

    @Override
    public void setSystemBarsBehavior(int behavior) {
        insetsController.setSystemBarsBehavior(behavior);
    }

    public WindowInsetsControllerWrapper(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
