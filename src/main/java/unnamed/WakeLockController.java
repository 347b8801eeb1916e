/*
 * Tracks two flags, enabled and stayAwake, and on each real change posts work to a handler on the
 * given looper, alongside a wake lock object built from the application context. setEnabled and
 * setStayAwake ignore repeated values. A stayAwake change made while disabled is only stored, and
 * it is applied on the next setEnabled(true).
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WakeLockController {
    public final ListenerSet mainHandler;
    public boolean stayAwake;
    public boolean enabled;
    public final ListenerSet workHandler;
    public final SurfaceEdgeOnClose wakeLock;

    public WakeLockController(Context context, Looper looper, HandlerFactory handlerFactory) {
        this.wakeLock = new SurfaceEdgeOnClose(context.getApplicationContext(), 16);
        this.workHandler = handlerFactory.createHandler(looper, null);
        this.mainHandler = handlerFactory.createHandler(Looper.getMainLooper(), null);
    }

    public final void updateWakeLock(boolean enabled, boolean stayAwake) {
        ListenerSet workHandler = this.workHandler;
        // If either flag is false, a delayed task goes to the main looper after 1000 ms and a
        // reset task goes to the work looper, both sharing one AtomicBoolean that starts true.
        if (!enabled || !stayAwake) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(true);
            MultiTaskRunnable runnable = new MultiTaskRunnable(1, this, atomicBoolean);
            this.mainHandler.handler.postDelayed(runnable, 1000L);
            workHandler.post(new FlagResetTask(this, atomicBoolean, enabled, stayAwake, 0));
        } else {
            workHandler.post(new DeferredCallbackTask(0, this, enabled, stayAwake));
        }

    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.updateWakeLock(enabled, this.stayAwake);
        }

    }

    public void setStayAwake(boolean stayAwake) {
        if (this.stayAwake != stayAwake) {
            this.stayAwake = stayAwake;
            if (this.enabled) {
                this.updateWakeLock(true, stayAwake);
            }
        }

    }
}
