/*
 * Serializable holder for a thrown exception. It is compared and hashed by that exception and
 * printed as Failure(...).
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable throwable) {
        // getClass() dereferences the argument, so a null throwable fails here with
        // NullPointerException before anything is stored.
        throwable.getClass();
        this.exception = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another FailureResult whose exception DateUtils3.areEqual accepts.
        if ((obj instanceof FailureResult) && DateUtils3.areEqual(this.exception, ((FailureResult) obj).exception)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
