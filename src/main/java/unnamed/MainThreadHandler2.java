/*
 * Tries once, at class load, to build an asynchronous main-thread Handler through
 * Handler.createAsync. On success the result is wrapped in HandlerHolder2; any Throwable becomes a
 * FailureResult instead. createAsyncHandler finds that platform method by reflection and rethrows
 * any failure unchecked.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class MainThreadHandler2 {
    public static final int DEFAULT_VALUE = 0;
    private static volatile Choreographer choreographer;

    static {
        Object result;
        try {
            // Any Throwable here, including a missing createAsync method, is caught so that class
            // loading does not fail.
            result = new HandlerHolder2(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        MainThreadHandler mainHandler = (MainThreadHandler) (result instanceof FailureResult ? null : result);
    }

    @ExperimentalMarker
    public static void getMain$annotations() {
    }

    // Handler.createAsync is looked up reflectively
    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // createAsync is static, so it is invoked with a null receiver.
            Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            // getClass throws NullPointerException if invoke returned null, before the cast.
            invoke.getClass();
            return (Handler) invoke;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions leave the method without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
