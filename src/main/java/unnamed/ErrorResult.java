/*
 * An OperationResult holding a non-null exception, with equality, hash code and string form all
 * based on that exception.
 */
package unnamed;

public final class ErrorResult extends OperationResult {
    public final Exception exception;

    public ErrorResult(Exception exception) {
        super();
        // getClass throws NullPointerException for a null exception, so the field is never null.
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorResult)) {
            return false;
        } else {
            ErrorResult that = (ErrorResult) other;
            return Objects2.areEqual(this.exception, that.exception);
        }
    }

    public final Exception getException() {
        return this.exception;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
