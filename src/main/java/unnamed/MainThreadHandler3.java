/*
 * Clock whose Handler is an asynchronous one on the main looper, created once per instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler3 implements Clock {
    public final Handler mainHandler = Handler.createAsync(Looper.getMainLooper());

    public Handler getHandler() {
        return this.mainHandler;
    }
}
