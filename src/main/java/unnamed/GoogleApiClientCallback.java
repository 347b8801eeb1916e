/*
 * Callback that holds its client only through a weak reference, so it does not keep the client
 * reachable. At construction it builds a CallbackHandler on the client's looper.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public final class GoogleApiClientCallback extends AbstractCallback implements ResultListener {
    public GoogleApiClientCallback next = null;
    public final Object lock = new Object();
    public final WeakReference clientReference;

    public GoogleApiClientCallback(WeakReference weakReference) {
        NullChecks.checkNotNull(weakReference, "GoogleApiClient reference must not be null");
        this.clientReference = weakReference;
        HandlerProvider handlerProvider = (HandlerProvider) weakReference.get();
        // If the reference has already been cleared, the handler is created on the main looper
        // instead.
        new CallbackHandler(this, handlerProvider != null ? handlerProvider.getLooper() : Looper.getMainLooper());
    }

    public final void onResult(Status status) {
        synchronized (this.lock) {
            synchronized (this.lock) {
                HandlerProvider handlerProvider = (HandlerProvider) this.clientReference.get();
            }
        }
    }
}
