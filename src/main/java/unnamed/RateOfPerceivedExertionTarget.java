/*
 * Value object for an effort target on the RPE scale, with equality, hashing and toString based
 * only on that number.
 */
package unnamed;

public final class RateOfPerceivedExertionTarget extends PowerTargetBase {
    public final int rpe;

    public RateOfPerceivedExertionTarget(int i) {
        this.rpe = i;
        // Accepts 0 through 10. A value such as 11 or -1 goes to MultiHandler.throwIllegalArgument
        // with the range message, after the field has already been assigned.
        if (i >= 0 && i < 11) {
        } else {
            MultiHandler.throwIllegalArgument("RPE value must be between 0 and 10, inclusive.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateOfPerceivedExertionTarget) || this.rpe != ((RateOfPerceivedExertionTarget) obj).rpe) {
            return false;
        }
        return true;
    }

    public final int getRpe() {
        return this.rpe;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rpe);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RateOfPerceivedExertionTarget(rpe=");
        sb.append(this.rpe);
        sb.append(')');
        return sb.toString();
    }
}
