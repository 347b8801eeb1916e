/*
 * Shifts media timestamps by one fixed offset so the first sample lands on a chosen target time.
 * Method d stores that target in field a, and the first a(n) call fixes timestampOffsetUs as a
 * minus n. Every later a(n) call adds that same offset. Methods b and c first unwrap a 33-bit 90
 * kHz value against the last timestamp in field c and then pass it through a. All state is read
 * and written while holding this object's monitor.
 */
package unnamed;

import java.math.RoundingMode;

public final class TimestampAdjuster {
    /**
     * Supplies the target on the calling thread when field a holds 9223372036854775806L; it must
     * already be set there, or a(n) throws NullPointerException.
     */
    public final ThreadLocal d = new ThreadLocal();
    public long timestampOffsetUs;
    public long a;
    public long c;

    public TimestampAdjuster(final long firstSampleTimestampUs) {
        this.d(firstSampleTimestampUs);
    }

    // -9223372036854775807L marks an unset timestamp.
    public final long a(final long n) {
        synchronized (this) {
            if (n == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            final boolean b = this.timestampOffsetUs != -9223372036854775807L;
            if (!b) {
                long firstSampleUs;
                // 9223372036854775806L means the first sample time is taken from the current thread's value.
                if ((firstSampleUs = this.a) == 9223372036854775806L) {
                    final Long n2 = (Long) this.d.get();
                    n2.getClass();
                    firstSampleUs = n2;
                }
                // With a = 1000000 and a first n of 5000000, the offset is -4000000, so that n
                // returns 1000000 and a later n of 5033333 returns 1033333.
                this.timestampOffsetUs = firstSampleUs - n;
                // Wakes threads waiting on this object for the offset to be set.
                this.notifyAll();
            }
            this.c = n;
            return n + this.timestampOffsetUs;
        }
    }

    public synchronized long getFirstSampleTimestampUs() {
        final long firstSampleUs = this.a;
        if (firstSampleUs == Long.MAX_VALUE || firstSampleUs == 9223372036854775806L) {
            return -9223372036854775807L;
        }
        return firstSampleUs;
    }

    public synchronized long getLastAdjustedTimestampUs() {
        if (this.c != -9223372036854775807L) {
            return this.c + this.timestampOffsetUs;
        }
        return this.getFirstSampleTimestampUs();
    }

    public synchronized long getTimestampOffsetUs() {
        return this.timestampOffsetUs;
    }

    // Picks the 33-bit 90 kHz wraparound of n that lies closest to the last timestamp.
    public final synchronized long b(long n) {
        if (n == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.c != -9223372036854775807L) {
            final long j = s2b.J(this.c, 90000L, 1000000L, RoundingMode.DOWN);
            // With the rescaled last value j = 8589934592 + 10 and n = 5, n2 is 1 and the
            // candidates are 5 and 8589934597; the second is 5 away from j and wins.
            final long n2 = (4294967296L + j) / 8589934592L;
            final long n3 = (n2 - 1L) * 8589934592L + n;
            final long n4 = n + n2 * 8589934592L;
            if (Math.abs(n3 - j) < Math.abs(n4 - j)) {
                n = n3;
            } else {
                n = n4;
            }
        }
        return this.a(s2b.J(n, 1000000L, 90000L, RoundingMode.DOWN));
    }

    // Picks the first 33-bit 90 kHz wraparound of n that is not before the last timestamp.
    public final synchronized long c(long n) {
        if (n == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.c != -9223372036854775807L) {
            final long j = s2b.J(this.c, 90000L, 1000000L, RoundingMode.DOWN);
            final long n2 = j / 8589934592L;
            final long n3 = n2 * 8589934592L + n;
            final long n4 = (n2 + 1L) * 8589934592L + n;
            // With j = 8589934592 + 10, n = 5 gives n3 = 8589934597, which is before j, so
            // 17179869189 is used; n = 20 keeps 8589934612.
            if (n3 >= j) {
                n = n3;
            } else {
                n = n4;
            }
        }
        return this.a(s2b.J(n, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized void d(final long firstSampleUs) {
        this.a = firstSampleUs;
        long timestampOffsetUs;
        // Long.MAX_VALUE fixes the offset at 0, so a(n) returns n unchanged. Any other value
        // leaves the offset unset until the next a(n) call.
        if (firstSampleUs == Long.MAX_VALUE) {
            timestampOffsetUs = 0L;
        } else {
            timestampOffsetUs = -9223372036854775807L;
        }
        this.timestampOffsetUs = timestampOffsetUs;
        this.c = -9223372036854775807L;
    }
}
