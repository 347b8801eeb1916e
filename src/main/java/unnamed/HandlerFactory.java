/*
 * Builds a fresh Handler on the given looper and callback, wrapped in HandlerHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory implements Constants2 {
    public final HandlerHolder create(Looper looper, Handler.Callback callback) {
        return new HandlerHolder(new Handler(looper, callback));
    }
}
