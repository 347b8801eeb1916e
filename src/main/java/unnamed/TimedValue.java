/*
 * Immutable snapshot of a timing state's start time, speed and end time, compared by value.
 */
package unnamed;

import java.util.Objects;

public final class TimedValue {
    public final long lengthMillis;
    public final long position;
    public final float ratio;

    public TimedValue(TimingState timingState) {
        this.position = timingState.startTimeUs;
        this.ratio = timingState.speed;
        // lengthMillis holds endTimeUs exactly as read, with no conversion.
        this.lengthMillis = timingState.endTimeUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TimedValue.class != o.getClass()) {
            return false;
        }
        TimedValue timedValue = (TimedValue) o;
        // Speed is compared with ==, so two values whose speed is NaN are unequal.
        return this.position == timedValue.position && this.ratio == timedValue.ratio && this.lengthMillis == timedValue.lengthMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Long.valueOf(this.position), Float.valueOf(this.ratio), Long.valueOf(this.lengthMillis));
    }
}
