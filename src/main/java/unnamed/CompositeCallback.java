/*
 * Fans every session event out to a fixed list of callbacks. The constructor copies the given list
 * and drops any InternalCallback, and each event method then calls the kept callbacks in their
 * original order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeCallback extends SessionCallback {
    public final ArrayList callbacks = new ArrayList();

    public CompositeCallback(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SessionCallback callback = (SessionCallback) it.next();
            // InternalCallback instances are filtered out, so they never receive forwarded events;
            // duplicates in the input are kept and are called twice.
            if (!(callback instanceof InternalCallback)) {
                this.callbacks.add(callback);
            }
        }
    }

    @Override
    public final void onStepResult(int stepId, StepResult result) {
        Iterator it = this.callbacks.iterator();
        // An exception from one callback ends the loop, so later callbacks miss that event; an
        // empty list makes every event a no-op.
        while (it.hasNext()) {
            ((SessionCallback) it.next()).onStepResult(stepId, result);
        }
    }

    @Override
    public final void onSessionUpdate(int sessionId, CameraCaptureResult frameResult) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionCallback) it.next()).onSessionUpdate(sessionId, frameResult);
        }
    }

    @Override
    public final void onProgress(int percent) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionCallback) it.next()).onProgress(percent);
        }
    }

    @Override
    public final void onClosed(int sessionId) {
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((SessionCallback) it.next()).onClosed(sessionId);
        }
    }

    public List<SessionCallback> getCallbacks() {
        return this.callbacks;
    }
}
