/*
 * Goal value pairing a distance with a duration, with value equality over both fields.
 */
package unnamed;

import java.time.Duration;

public final class DistanceDurationGoal extends Goal {
    public final Length2 distance;
    public final Duration duration;

    public DistanceDurationGoal(Length2 length2, Duration duration) {
        this.distance = length2;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DistanceDurationGoal)) {
            return false;
        }
        DistanceDurationGoal distanceDurationGoal = (DistanceDurationGoal) other;
        // Both fields are dereferenced, so equality expects neither to be null; two goals are
        // equal only when distance and duration each match.
        return this.distance.equals(distanceDurationGoal.distance) && this.duration.equals(distanceDurationGoal.duration);
    }

    public final Length2 getDistance() {
        return this.distance;
    }

    public final Duration getDuration() {
        return this.duration;
    }

    @Override
    public final int hashCode() {
        // Example: a distance hash of 2 and a duration hash of 5 give 2 * 31 + 5 = 67.
        return this.duration.hashCode() + (this.distance.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DistanceAndDurationGoal(distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
