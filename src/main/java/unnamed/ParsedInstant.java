/*
 * Holds an epoch second and a nanosecond within that second, and converts them to an Instant,
 * refusing seconds outside Instant's range.
 */
package unnamed;

public final class ParsedInstant implements InstantConvertible {
    public final long epochSeconds;
    public final int nanosecondOfSecond;

    public ParsedInstant(long epochSeconds2, int nanosecondOfSecond2) {
        this.epochSeconds = epochSeconds2;
        this.nanosecondOfSecond = nanosecondOfSecond2;
    }

    public final long getEpochSeconds() {
        return this.epochSeconds;
    }

    public final int getNanosecondsOfSecond() {
        return this.nanosecondOfSecond;
    }

    @Override
    public final Instant toInstant() {
        // Only the seconds are range-checked against Instant's MIN and MAX; a value outside them
        // throws DateTimeRangeException naming the second.
        if (this.epochSeconds < Instant.Companion.getMIN$kotlin_stdlib().getEpochSeconds() || this.epochSeconds > Instant.Companion.getMAX$kotlin_stdlib().getEpochSeconds()) {
            throw new DateTimeRangeException("The parsed date is outside the range representable by Instant (Unix epoch second " + this.epochSeconds + ")");
        }
        // Arguments are passed second first, then nanosecond.
        return Instant.Companion.ofEpochSeconds(this.epochSeconds, this.nanosecondOfSecond);
    }
}
