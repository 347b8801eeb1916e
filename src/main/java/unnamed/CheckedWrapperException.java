/*
 * Checked exception that carries another throwable as its cause.
 */
package unnamed;

public final class CheckedWrapperException extends Exception {
    public CheckedWrapperException(Throwable th) {
        super(th);
    }
}
