/*
 * Immutable lap of an exercise session with value equality. The constructor rejects a start that
 * is not strictly before the end, and a length outside 0 to 1,000,000 meters.
 */
package unnamed;

import java.time.Instant;

public final class ExerciseLap {
    public final Instant startTime;
    public final Instant endTime;
    public final Length2 length;

    public ExerciseLap(Instant startTime, Instant endTime, Length2 length2) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.length = length2;
        // Equal start and end times fail this check, just as reversed ones do.
        if (startTime.isBefore(endTime)) {
            if (length2 != null) {
                double meters = length2.getMeters();
                // Both bounds are inclusive. Because the test is written as negated comparisons, a
                // NaN length is also rejected, while a null length skips the check.
                if (!(0.0d <= meters) || !(meters <= 1000000.0d)) {
                    Logger4.throwIllegalArgument("length valid range: 0-1000000.");
                    throw null;
                }
            }
            return;
        }
        Logger4.throwIllegalArgument("startTime must be before endTime.");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ExerciseLap) && this.startTime.equals(((ExerciseLap) obj).startTime) && this.endTime.equals(((ExerciseLap) obj).endTime) && DateUtils3.areEqual(this.length, ((ExerciseLap) obj).length);
        }
        return true;
    }

    public final Instant getEndTime() {
        return this.endTime;
    }

    public final Length2 getLength() {
        return this.length;
    }

    public final Instant getStartTime() {
        return this.startTime;
    }

    public final int hashCode() {
        // Fields combine with multiplier 31 in start, end, length order, and a null length adds 0.
        int hashCode = (this.endTime.hashCode() + (this.startTime.hashCode() * 31)) * 31;
        Length2 length2 = this.length;
        return hashCode + (length2 != null ? length2.hashCode() : 0);
    }

    public final String toString() {
        return "ExerciseLap(startTime=" + this.startTime + ", endTime=" + this.endTime + ", length=" + this.length + ")";
    }
}
