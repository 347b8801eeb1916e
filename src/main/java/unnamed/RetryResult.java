/*
 * A WorkerResult whose output is always WorkData.EMPTY. Any two RetryResult instances are equal
 * and share one hash taken from the class name, and each prints as "Retry".
 */
package unnamed;

public final class RetryResult extends WorkerResult {
    @Override
    public WorkData getOutputData() {
        return WorkData.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, which is the same as instanceof here because the class
        // is final.
        return obj != null && RetryResult.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
