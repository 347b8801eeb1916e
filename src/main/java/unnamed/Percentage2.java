/*
 * Wraps a double as a percentage, with value equality, ordering by the number, and a string form
 * ending in a percent sign.
 */
package unnamed;

public final class Percentage2 implements Comparable {

    public final double value;

    public Percentage2(double d) {
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Percentage2) && this.value == ((Percentage2) obj).value;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // E.g. 12.5 gives "12.5%" and 40 gives "40.0%".
        return String.valueOf(this.value).concat("%");
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts without a check, so comparing with any other type throws ClassCastException.
        return Double.compare(this.value, ((Percentage2) obj).value);
    }
}
