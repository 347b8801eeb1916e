/*
 * Adapts Android ConnectivityManager network callbacks to one of two targets chosen by
 * constructor. For kind 0, the monitor's a.h() runs when a network becomes available or becomes
 * unblocked. For kind 1, the callback gets p42.a on capability changes and a new q42(7) when a
 * network is lost. Any event a kind does not handle falls through to the platform's default
 * behaviour.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

// kind 0 notifies an fp monitor, kind 1 reports constraint state to a u27 callback
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public static final int INITIAL_KIND;
    /**
     * Fixed at construction to 0 or 1; every override switches on it, and it decides how target is
     * cast.
     */
    public final int kind;
    public final Object target;

    static {
        INITIAL_KIND = 0;
    }

    public NetworkCallbackAdapter(fp monitor) {
        super();
        this.kind = 0;
        this.target = monitor;
    }

    public NetworkCallbackAdapter(u27 callback) {
        super();
        this.kind = 1;
        this.target = callback;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                ((fp) this.target).a.h();
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.kind) {
            case 0:
                // z is the blocked flag, so the monitor is notified only when the network becomes
                // unblocked; a block is ignored.
                if (!z) {
                    ((fp) this.target).a.h();
                    return;
                }
                return;
            default:
                super.onBlockedStatusChanged(network, z);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1:
                // getClass on each argument throws NullPointerException if it is null, so a null
                // never reaches the log call or the callback.
                network.getClass();
                networkCapabilities.getClass();
                f46.get().a(hjb.a, "NetworkRequestConstraintController onCapabilitiesChanged callback");
                ((u27) this.target).invoke(p42.a);
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (this.kind) {
            case 1:
                network.getClass();
                f46.get().a(hjb.a, "NetworkRequestConstraintController onLost callback");
                ((u27) this.target).invoke(new q42(7));
                return;
            default:
                super.onLost(network);
                return;
        }
    }
}
