/*
 * Proxy call handler that reacts only to onImageAvailable, taking the bitmap from that call and
 * posting it to the target sink's handler.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler
implements InvocationHandler {
    public final ImageSink target;

    public ImageAvailableHandler(ImageSink imageSink) {
        this.target = imageSink;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("onImageAvailable")) {
            // The bitmap is the call's second argument; other methods fall through and return
            // null.
            Bitmap bitmap = (Bitmap)args[1];
            ImageSink target = this.target;
            // Posting hands the bitmap to the handler's thread rather than using it on the calling
            // thread.
            target.handler.post(new PostedRunnable(7, target, bitmap));
        }
        return null;
    }
}
