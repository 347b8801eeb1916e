/*
 * Immutable pair of start and end instants with value equality over both ends.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;

public final class InstantRange {
    public final Instant startTime;
    public final Instant endTime;

    public InstantRange(Instant startTime, Instant endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final int hashCode() {
        int i = this.startTime.hashCode() * 31;
        // Computes (31 * startHash + endHash) * 961, so equal ranges hash equally. For example,
        // start hash 1 and end hash 2 give (31 + 2) * 961 = 31713. A null instant throws here.
        return (this.endTime.hashCode() + i) * 961;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstantRange)) {
            return false;
        }
        InstantRange other = (InstantRange) obj;
        // Uses Instant.equals, so two ranges match only when both ends are the same instant. A
        // null start or end throws NullPointerException.
        return this.startTime.equals(other.startTime) && this.endTime.equals(other.endTime);
    }

    public final Instant getEndTime() {
        return this.endTime;
    }

    /**
     * Both local-time getters return null without reading the stored instants.
     */
    public final LocalDateTime getLocalEndTime() {
        return null;
    }

    public final LocalDateTime getLocalStartTime() {
        return null;
    }

    public final Instant getStartTime() {
        return this.startTime;
    }
}
