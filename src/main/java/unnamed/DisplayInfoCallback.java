/*
 * Listens for telephony display-info changes and reports a network type code to the
 * ExecutorHolder: 10 for override types 3, 4 and 5, otherwise 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final ExecutorHolder listener;

    public DisplayInfoCallback(ExecutorHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int i = 0;
        int networkType = displayInfo.getOverrideNetworkType();
        // Override types 3, 4 and 5 are the NR (5G) variants
        if (networkType == 3 || networkType == 4 || networkType == 5) {
            i = 1;
        }
        // Any other override type, including 0, reports 5.
        this.listener.updateNetworkType(i != 0 ? 10 : 5);
    }
}
