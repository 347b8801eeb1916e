/*
 * Mutable record of one pending transfer, identified by a long key. It holds the transfer's
 * callback, a count of pending bytes, an insertion-ordered map of pending entries, a failure cause
 * and a done flag.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class PendingTransfer {

    public static final Logger LOGGER = Logger.getLogger(PendingTransfer.class.getName());

    public long pendingBytes;

    public Throwable cause;

    public LinkedHashMap pending = new LinkedHashMap<>();

    public boolean done;

    public final TransferCallback callback;

    public final long key;

    public PendingTransfer(long key, TransferCallback callback) {
        this.key = key;
        this.callback = callback;
    }
}
