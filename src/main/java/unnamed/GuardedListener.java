/*
 * Forwards session events to a delegate until block is called. After that, dispatch returns
 * without forwarding, and the AtomicBoolean makes the cutoff visible across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedListener implements SessionListener {

    public final SessionListener delegate;

    public final AtomicBoolean called = new AtomicBoolean(false);

    public GuardedListener(SessionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(SessionEvent sessionEvent, SessionError sessionError) {
        if (called.get()) {
            return;
        }
        delegate.dispatch(sessionEvent, sessionError);
    }

    public final void block() {
        called.set(true);
    }
}
