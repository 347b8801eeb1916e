/*
 * Immutable speed sample series over a time interval, with optional zone offsets at each end and
 * metadata. The constructor rejects an interval whose start is after its end; equal start and end
 * pass. equals, hashCode and toString all read through the getters and cover the same six values,
 * so records with equal fields are equal and hash alike.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class SpeedRecord2 implements SampleSeriesRecord {
    public final RecordMetadata metadata;
    /**
     * Raw List here, exposed by getSamples as List<SpeedSample>.
     */
    public final List samples;
    public final ZoneOffset startZoneOffset;
    public final Instant startTime;
    public final ZoneOffset endZoneOffset;
    public final Instant endTime;

    public static final Speed MAX_SPEED = SpeedFactory.of(1000000.0d);

    public SpeedRecord2(Instant instant, ZoneOffset zoneOffset, Instant instant2, ZoneOffset zoneOffset2, List samples, RecordMetadata recordMetadata) {
        this.startTime = instant;
        this.startZoneOffset = zoneOffset;
        this.endTime = instant2;
        this.endZoneOffset = zoneOffset2;
        this.samples = samples;
        this.metadata = recordMetadata;
        // Runs after every field is set because it reads them through the getters. For example, a
        // start of 10:00 with an end of 09:00 throws, while equal instants pass.
        if (getStartTime().isAfter(getEndTime())) {
            MultiHandler.throwIllegalArgument("startTime must not be after endTime.".toString());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut before the field-by-field checks.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedRecord2)) {
            return false;
        }
        SpeedRecord2 other = (SpeedRecord2) obj;
        // Fields are checked in constructor order, and the first mismatch returns false; null zone
        // offsets compare through DateUtils3.areEqual.
        if (!DateUtils3.areEqual(getStartTime(), other.getStartTime())) {
            return false;
        }
        if (!DateUtils3.areEqual(getStartZoneOffset(), other.getStartZoneOffset())) {
            return false;
        }
        if (!DateUtils3.areEqual(getEndTime(), other.getEndTime())) {
            return false;
        }
        if (!DateUtils3.areEqual(getEndZoneOffset(), other.getEndZoneOffset())) {
            return false;
        }
        if (!DateUtils3.areEqual(getSamples(), other.getSamples())) {
            return false;
        }
        if (!DateUtils3.areEqual(getMetadata(), other.getMetadata())) {
            return false;
        }
        return true;
    }

    @Override
    public Instant getEndTime() {
        return this.endTime;
    }

    @Override
    public ZoneOffset getEndZoneOffset() {
        return this.endZoneOffset;
    }

    @Override
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public List<SpeedSample> getSamples() {
        return this.samples;
    }

    @Override
    public Instant getStartTime() {
        return this.startTime;
    }

    @Override
    public ZoneOffset getStartZoneOffset() {
        return this.startZoneOffset;
    }

    @Override
    public final int hashCode() {
        int startOffsetHash;
        // Start time, end time, samples and metadata are dereferenced directly, while a null zone
        // offset contributes 0.
        int startHash = getStartTime().hashCode() * 31;
        ZoneOffset startZoneOffset = getStartZoneOffset();
        if (startZoneOffset != null) {
            startOffsetHash = startZoneOffset.hashCode();
        } else {
            startOffsetHash = 0;
        }
        // A 31-multiplier chain over start, start offset, end, end offset, samples and metadata.
        // If every hash is 1: 31, then (1+31)*31=992, 993*31=30783, 30784*31=954304,
        // 954305*31=29583455, and finally 29583456.
        return getMetadata().hashCode() + ((getSamples().hashCode() + ((getEndZoneOffset() != null ? getEndZoneOffset().hashCode() : 0) + ((getEndTime().hashCode() + ((startOffsetHash + startHash) * 31)) * 31)) * 31) * 31);
    }

    @Override
    public final String toString() {
        // Printed under the label SpeedRecord, listing the six values in constructor order.
        return "SpeedRecord(startTime=" + getStartTime() + ", startZoneOffset=" + getStartZoneOffset() + ", endTime=" + getEndTime() + ", endZoneOffset=" + getEndZoneOffset() + ", samples=" + getSamples() + ", metadata=" + getMetadata() + ')';
    }
}
