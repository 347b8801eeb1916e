/*
 * Represents a future that has already failed: each call to get() rethrows the stored cause
 * wrapped in an ExecutionException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public class FailedFuture extends CompletedFuture {
    public final Throwable cause;

    public FailedFuture(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(this.cause);
    }

    @Override
    public final String toString() {
        return super.toString() + "[status=FAILURE, cause=[" + this.cause + "]]";
    }
}
