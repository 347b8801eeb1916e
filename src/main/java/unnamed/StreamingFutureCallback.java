/*
 * Two chain steps for a PreviewStreamController: apply ignores its Void input and starts a session
 * through the controller's overlayService, while transform sets the controller's stream state to
 * STREAMING.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class StreamingFutureCallback implements FutureFunction, Transformer {
    public final PreviewStreamController session;

    public StreamingFutureCallback(PreviewStreamController previewStreamController) {
        this.session = previewStreamController;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        // overlayService must be a SessionHandle, or this cast throws ClassCastException.
        return ((SessionHandle) this.session.overlayService).startSession();
    }

    /** Ignores its input and switches the controller to streaming. */
    @Override
    public Object transform(Object obj) {
        this.session.updateStreamState(StreamingMode.STREAMING);
        return null;
    }
}
