/*
 * Holds a non-null Throwable and compares by that error.
 */
package unnamed;

public final class ErrorResult2 extends ErrorWrapper {
    public final Throwable error;

    public ErrorResult2(Throwable error) {
        if (error != null) {
            this.error = error;
            return;
        }
        throw new NullPointerException("Null error");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds with any ErrorWrapper whose getError equals this error, not only with
        // other ErrorResult2 instances.
        if (obj instanceof ErrorWrapper) {
            return this.error.equals(((ErrorWrapper) obj).getError());
        }
        return false;
    }

    @Override
    public Throwable getError() {
        return this.error;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the error, so objects that are equal by error also hash alike.
        return this.error.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ErrorWrapper{error=" + this.error + "}";
    }
}
