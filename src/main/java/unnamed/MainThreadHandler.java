/*
 * Lazily builds one shared async Handler on the main Looper; the volatile field and double-checked
 * lock keep concurrent first callers from creating two.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHandler {
    public static volatile Handler handler;

    public static Handler getInstance() {
        if (handler != null) {
            return handler;
        }
        synchronized (MainThreadHandler.class) {
            if (handler == null) {
                handler = Handler.createAsync(Looper.getMainLooper());
            }
        }
        return handler;
    }
}
