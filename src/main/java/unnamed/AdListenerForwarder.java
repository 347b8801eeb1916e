/*
 * Forwards ad open and close callbacks to an AdEventListener, passing along the adapter given at
 * construction so the listener knows which adapter raised each event.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdListenerForwarder extends AdCallback {
    public final AbstractAdViewAdapter adapter;
    public final AdEventListener listener;

    public AdListenerForwarder(AbstractAdViewAdapter adapter, AdEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onOpened() {
        this.listener.onAdOpened(this.adapter);
    }
}
