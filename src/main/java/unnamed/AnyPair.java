/*
 * Immutable pair of any two objects with value equality. Two pairs are equal when both slots match
 * under Objects.equals, so null matches null, and the hash mixes both slots in the same way.
 */
package unnamed;

import java.util.Objects;
import java.io.Serializable;

public final class AnyPair implements Serializable {
    public final Object first;
    public final Object second;

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public AnyPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnyPair)) {
            return false;
        }
        AnyPair otherPair = (AnyPair) other;
        if (!Objects.equals(this.first, otherPair.first)) {
            return false;
        }
        return Objects.equals(this.second, otherPair.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int iHashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        // Slot hashes combine as first*31 + second, with null counting as 0. For example, hashes 3
        // and 5 give 98, and (null, x) hashes to x's hash alone.
        return ((iHashCode * 31) + (obj2 != null ? obj2.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
