/*
 * Supplies the Context and Looper a HandlerProvider needs by reading them from the wrapped host on
 * each call, keeping no state beyond that host.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ContextLooperProvider extends HandlerProvider {
    public final HostHandler host;

    public ContextLooperProvider(HostHandler host) {
        this.host = host;
    }

    @Override
    public final Context getContext() {
        // Returns the host's application context rather than the host itself.
        return this.host.getApplicationContext();
    }

    @Override
    public final Looper getLooper() {
        return this.host.getLooper();
    }
}
