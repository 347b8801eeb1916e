/*
 * Declares a single callback that takes a key event and returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventSuperDispatcher {

    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
