package unnamed;

import android.os.CancellationSignal;

public final class CancellationSignalController {
    public CancellationSignal cancellationSignal;
    /**
     * While true, setOnCancelListener blocks in wait() and needs a notify on this monitor to go
     * on.
     */
    public boolean inProgress;
    public CancelListener onCancelListener;
    /**
     * Records cancellation, so that a signal or listener created later can learn it already
     * happened.
     */
    public boolean isCanceled = false;

    /**
     * Builds the signal on first call and returns the same instance afterwards. If cancellation
     * happened before it existed, it is canceled at once so callers see a consistent state.
     */
    public Object getCancellationSignalObject() {
        CancellationSignal signal;
        synchronized (this) {
            if (this.cancellationSignal == null) {
                CancellationSignal cancellationSignal = new CancellationSignal();
                this.cancellationSignal = cancellationSignal;
                if (this.isCanceled) {
                    cancellationSignal.cancel();
                }
            }
            signal = this.cancellationSignal;
        }
        return signal;
    }

    /**
     * Swaps the listener, and returns with no callback if it is the same one or if nothing is
     * canceled yet. Passing null clears it.
     */
    public void setOnCancelListener(CancelListener listener) {
        synchronized (this) {
            // The loop re-checks inProgress after every wake-up. An interrupt is swallowed and the
            // wait simply resumes.
            while (this.inProgress) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            if (this.onCancelListener == listener) {
                return;
            }
            this.onCancelListener = listener;
            if (!this.isCanceled || listener == null) {
                return;
            }
        }
        // Already canceled: notify the new listener outside the lock.
        listener.onCancel();
    }
}
