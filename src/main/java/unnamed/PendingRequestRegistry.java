/*
 * Process-wide registry of pending requests, kept in a ConcurrentHashMap of FutureHolder values.
 * failAllPending fails every pending entry with a service-down PlatformInternalException and
 * removes it.
 */
package unnamed;

import com.samsung.android.sdk.health.data.error.PlatformInternalException;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingRequestRegistry {
    /**
     * Static failAllPending always works on this shared instance.
     */
    public static final PendingRequestRegistry INSTANCE = new PendingRequestRegistry();
    public final ResultCodes listener;
    public long lastId;
    public final ConcurrentHashMap pendingRequests;

    public PendingRequestRegistry() {
        this.pendingRequests = new ConcurrentHashMap();
        this.lastId = 0;
        this.listener = new ResultCodes(this);
    }

    public static void failAllPending() {
        Iterator it = INSTANCE.pendingRequests.entrySet().iterator();
        // One exception object is shared by all the futures it fails.
        PlatformInternalException platformInternalException = new PlatformInternalException(Integer.valueOf(9007), "Service is down, please try again after a while");
        while (it.hasNext()) {
            ((FutureHolder) ((Map.Entry) it.next()).getValue()).fail(platformInternalException);
            // Each entry is removed right after it is failed, through the iterator, so a request
            // is failed at most once and the map ends up empty.
            it.remove();
        }
    }
}
