/*
 * Holds either a ResultValue or a Throwable, set by the matching constructor with the other left
 * null. Equality compares values with equals, or exceptions by their toString text.
 */
package unnamed;

import java.util.Arrays;

public final class Result {

    public final Throwable exception;

    public final ResultValue value;

    public Result(ResultValue value) {
        this.value = value;
        this.exception = null;
    }

    public Result(Throwable exception) {
        this.exception = exception;
        this.value = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        // A result whose value and exception are both null equals only itself.
        if (getValue() != null && getValue().equals(result.getValue())) {
            return true;
        }
        // Two failures match when their exceptions render the same text, for example two
        // exceptions of one class with the same message, even if they are different objects.
        if (getException() != null && result.getException() != null && getException().toString().equals(result.getException().toString())) {
            return true;
        }
        return false;
    }

    public Throwable getException() {
        return this.exception;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getException()});
    }
}
