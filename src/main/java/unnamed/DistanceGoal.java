/*
 * Goal defined by a single Length2 distance; equality, hash and string form all come from that
 * distance, so goals with equal distances act as the same key.
 */
package unnamed;

public final class DistanceGoal extends Goal {
    public final Length2 distance;

    public DistanceGoal(Length2 length) {
        this.distance = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DistanceGoal) {
                // The class is final, so instanceof here matches only DistanceGoal itself.
                if (this.distance.equals(((DistanceGoal) obj).distance)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Length2 getDistance() {
        return this.distance;
    }

    @Override
    public final int hashCode() {
        return this.distance.hashCode();
    }

    @Override
    public final String toString() {
        return "DistanceGoal(distance=" + this.distance + ")";
    }
}
