/*
 * Calls initialize on each RegisteredApp in the shared INSTANCES map when a broadcast arrives,
 * then unregisters itself, so one registration handles at most one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStopReceiver
extends BroadcastReceiver {
    /**
     * Holder for a single shared receiver instance. It starts empty.
     */
    public static final AtomicReference<AppStopReceiver> receiverRef;
    public final Context context;

    static {
        receiverRef = new AtomicReference();
    }

    public AppStopReceiver(Context context) {
        this.context = context;
    }

    // initializes every registered app once, then stops listening
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holding RegisteredApp.LOCK stops any code that also synchronizes on it from changing
        // INSTANCES while the loop iterates.
        synchronized (RegisteredApp.LOCK) {
            Iterator iterator = RegisteredApp.INSTANCES.values().iterator();
            while (iterator.hasNext()) {
                ((RegisteredApp)iterator.next()).initialize();
            }
        }
        // Unregisters through the context given to the constructor, not the one passed to
        // onReceive, so the receiver must have been registered on that same context.
        this.context.unregisterReceiver(this);
    }
}
