/*
 * Holds an EditText weakly and, once initialized, posts itself to that view's handler so that run
 * passes the view to KeyboardUtils.processText with argument 1 on the view's thread. Nothing is
 * posted if the view has been collected or has no handler, which is the case while it is not
 * attached to a window.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class KeyboardShowTask extends InitializableTask implements Runnable {
    public final WeakReference editTextRef;
    public KeyboardShowTask(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }
    @Override
    public final void onInitialized() {
        EditText editText = (EditText) editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }
    @Override
    public final void run() {
        KeyboardUtils.processText((EditText) editTextRef.get(), 1);
    }
}
