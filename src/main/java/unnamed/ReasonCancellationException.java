/*
 * Cancellation carrying an int reason code, fixed at construction and read back by getReason.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReasonCancellationException extends CancellationException {
    public final int reason;

    public ReasonCancellationException(int reason) {
        this.reason = reason;
    }

    public final int getReason() {
        return this.reason;
    }
}
