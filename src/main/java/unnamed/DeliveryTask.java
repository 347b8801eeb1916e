/*
 * Runnable that forwards a stored load failure to a listener on whichever thread runs it;
 * everything except the listener is captured at construction.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class DeliveryTask implements Runnable {

    public final EventForwarder owner;
    public final Pair    pair;
    public final LoadSession     session;
    public final LoadResponse response;
    public final IOException exception;
    public final boolean     notifyFlag;

    public DeliveryTask(EventForwarder loadErrorHandlingPolicyLambda, Pair pair, LoadSession session, LoadResponse response, IOException exception, boolean notifyFlag) {
        this.owner = loadErrorHandlingPolicyLambda;
        this.pair = pair;
        this.session = session;
        this.response = response;
        this.exception = exception;
        this.notifyFlag = notifyFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is looked up through owner.handler at run time, not captured, and must be a
        // LoadErrorListener or the cast throws ClassCastException.
        Listener loadErrorListener = this.owner.handler.listener;
        Pair pair = this.pair;
        // pair.first supplies the int passed first to onLoadError, pair.second the LoadTarget.
        int intValue = ((Integer) pair.first).intValue();
        LoadTarget target = (LoadTarget) pair.second;
        ((LoadErrorListener) loadErrorListener).onLoadError(intValue, target, this.session, this.response, this.exception, this.notifyFlag);
    }
}
