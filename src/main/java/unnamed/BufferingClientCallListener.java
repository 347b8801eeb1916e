/*
 * Wraps a ClientCallListener and holds callbacks back until the volatile ready flag is true.
 * onClose always goes through runWhenReady. The header, message and ready callbacks call the
 * delegate directly once ready, and otherwise queue a task. Queued Runnables collect in pending,
 * which is guarded by the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BufferingClientCallListener extends ClientCallListener
{
    public final ClientCallListener delegate;
    public List pending;
    public volatile boolean ready;
    
    public BufferingClientCallListener(final ClientCallListener delegate) {
        this.pending = new ArrayList();
        this.delegate = delegate;
    }
    
    public final void runWhenReady(final Runnable runnable) {
        // Ready is checked and the runnable is queued under the instance lock. Once ready, the
        // runnable instead runs after the lock is released, on the caller's thread.
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }
    
    @Override
    public final void onClose(final EventType eventType, final RequestBuilder requestBuilder) {
        this.runWhenReady(new OverlayEventTask(this, eventType, requestBuilder, 1));
    }
    
    @Override
    public final void onHeaders(final RequestBuilder requestBuilder) {
        // This fast path reads the volatile flag without locking. If the flag is still false,
        // runWhenReady checks it again under the lock.
        if (this.ready) {
            this.delegate.onHeaders(requestBuilder);
            return;
        }
        this.runWhenReady(new DispatchTask(16, this, false, requestBuilder));
    }
    
    @Override
    public final void onMessage(final Object o) {
        if (this.ready) {
            this.delegate.onMessage(o);
            return;
        }
        this.runWhenReady(new DispatchTask(17, this, false, o));
    }
    
    @Override
    public final void onReady() {
        if (this.ready) {
            this.delegate.onReady();
            return;
        }
        this.runWhenReady(new TaskRunnable(this, 9));
    }
}
