/*
 * Holds a failure cause; the constructor rejects a null Throwable because getClass() throws
 * NullPointerException.
 */
package unnamed;

public final class FailureResult2 {
    public final Throwable failure;

    static {
        new FailureResult2(new FailureCause("Failure occurred while trying to finish a future.", 1));
    }

    public FailureResult2(Throwable th) {
        boolean enabled = Debug.enabled;
        th.getClass();
        this.failure = th;
    }
}
