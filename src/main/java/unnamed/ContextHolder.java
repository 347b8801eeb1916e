/*
 * Holds an Android context with public, mutable per-context state: a request handler, callback
 * adapter, counter, handler, flag and timestamp.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

public final class ContextHolder {

    @NonNull
    public final Context context;

    @NonNull
    public RequestHandler requestHandler;

    public SurfaceCallbackAdapter callbackAdapter;

    public int count;

    public Handler handler;

    public boolean flag;

    public long time;

    public ContextHolder(@NonNull Context context) {
        this.context = context;
        // The request handler starts as a default bound to this same context, and callers may
        // replace it because the field is not final.
        this.requestHandler = new DefaultRequestHandler(context, (short) 0);
    }
}
