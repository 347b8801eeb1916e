/*
 * Forwards back-gesture callbacks from a BackEventSource to a BackGestureListener: start passes
 * the listener a BackEventSnapshot built from the event, progress notifies it with no arguments,
 * and invoke and cancel map to onBack and onCancel.
 */
package unnamed;

public final class BackGestureCallback extends BackPressCallback {
    public final BackGestureListener callback;

    public BackGestureCallback(BackGestureListener listener, BackEventSource source) {
        super(source, false);
        this.callback = listener;
    }

    @Override
    public final void onBackInvoked() {
        this.callback.onBack();
    }

    @Override
    public final void onBackCancelled() {
        this.callback.onCancel();
    }

    @Override
    public final void onBackStarted(BackGestureEvent event) {
        this.callback.onStart(new BackEventSnapshot(event));
    }

    @Override
    public final void onBackProgressed(BackGestureEvent event) {
        event.getTouchX();
        event.getTouchY();
        event.getProgress();
        event.getSwipeEdge();
        event.getFrameTimeMillis();
        // The listener gets no event data on progress.
        this.callback.onProgress();
    }
}
