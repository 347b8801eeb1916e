/*
 * Passes a cancellation signal's cancel event on to a job handle, and picks the action from a kind
 * code fixed at construction.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

public final class CancelForwarder implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final JobHandleImpl target;

    public CancelForwarder(JobHandleImpl jobHandleImpl, int i) {
        this.kind = i;
        this.target = jobHandleImpl;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.kind;
        JobHandleImpl jobHandleImpl = this.target;
        // Kind 1 hands the job to the Compose scroll-capture helper; kind 0 and every other value
        // cancel the job, passing null.
        switch (i) {
            case 0:
                jobHandleImpl.cancel(null);
                break;
            case 1:
                ComposeScrollCaptureCallback_androidKt.a(jobHandleImpl);
                break;
            default:
                jobHandleImpl.cancel(null);
                break;
        }
    }
}
