/*
 * Immutable value pairing a revision string with a start instant; two values are equal only when
 * both parts are equal.
 */
package unnamed;

import java.time.Instant;

public final class Evidence {
    public final String revision;
    public final Instant startTime;

    public Evidence(String revision, Instant startTime) {
        this.revision = revision;
        this.startTime = startTime;
    }

    public final String getRevision() {
        return this.revision;
    }

    public final Instant getStartTime() {
        return this.startTime;
    }

    public int hashCode() {
        // Computes startTime's hash plus 31 times revision's hash, using the same two fields as
        // equals; a null field would throw here and in equals.
        return this.startTime.hashCode() + (this.revision.hashCode() * 31);
    }

    public String toString() {
        return "Evidence(revision=" + this.revision + ", startTime=" + this.startTime + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Evidence)) {
            return false;
        }
        Evidence evidence = (Evidence) obj;
        if (!this.revision.equals(evidence.revision) || !this.startTime.equals(evidence.startTime)) {
            return false;
        }
        return true;
    }
}
