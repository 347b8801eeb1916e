/*
 * Keeps one Wearable data-layer listener in a shared companion field and removes it from the data
 * client on request.
 */
package helpers

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.Wearable
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Holds the watch app's listener on the Wearable data layer; a screen that has applied the
 * app's data drops it through unregister.
 */
class AppDataHelper {
    companion object {
        private var listener: DataClient.OnDataChangedListener? = null

        /** Removes the registered data listener, if any. */
        fun unregister(app: WMApplication) {
            listener?.let { Wearable.getDataClient(app).removeListener(it) }
            // Cleared after removal, so a second unregister does nothing.
            listener = null
        }
    }
}
