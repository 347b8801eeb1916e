/*
 * Holds one pedaling-cadence series as an immutable value: start and end instants, zone offsets
 * that may be null, a list of samples and record metadata. Construction fails when the start is
 * after the end. equals, hashCode and toString all read the six properties through their getters,
 * in the same order.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class CyclingPedalingCadenceRecord implements zf9 {
    /**
     * Always 0; it is assigned in the static block rather than at its declaration.
     */
    public static final int ZERO;
    public final Instant endTime;
    public final ZoneOffset endZoneOffset;
    public final qo6 metadata;
    public final List samples;
    public final Instant startTime;
    public final ZoneOffset startZoneOffset;

    static {
        ZERO = 0;
        // Each getClass call dereferences one of hm's three constants, so hm is initialized no
        // later than this class, and a null constant would throw NullPointerException here.
        hm.AVERAGE.getClass();
        hm.MINIMUM.getClass();
        hm.MAXIMUM.getClass();
    }

    public CyclingPedalingCadenceRecord(Instant instant, ZoneOffset zoneOffset, Instant instant2, ZoneOffset zoneOffset2, List list, qo6 recordMetadata) {
        this.startTime = instant;
        this.startZoneOffset = zoneOffset;
        this.endTime = instant2;
        this.endZoneOffset = zoneOffset2;
        this.samples = list;
        this.metadata = recordMetadata;
        // Equal start and end pass, so a zero-length span is accepted; only a start strictly after
        // the end reaches the failure path.
        if (!getStartTime().isAfter(getEndTime())) {
            return;
        }
        Logger4.fail("startTime must not be after endTime.");
        // If Logger4.fail returns, throw null raises NullPointerException, so no instance with its
        // start after its end is ever returned.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CyclingPedalingCadenceRecord)) {
            return false;
        }
        CyclingPedalingCadenceRecord cyclingPedalingCadenceRecord = (CyclingPedalingCadenceRecord) obj;
        // Identity returns true early; otherwise all six properties must match pairwise, checked
        // in declaration order with short-circuit.
        return kb5.g(getStartTime(), cyclingPedalingCadenceRecord.getStartTime()) && kb5.g(getStartZoneOffset(), cyclingPedalingCadenceRecord.getStartZoneOffset()) && kb5.g(getEndTime(), cyclingPedalingCadenceRecord.getEndTime()) && kb5.g(getEndZoneOffset(), cyclingPedalingCadenceRecord.getEndZoneOffset()) && kb5.g(getSamples(), cyclingPedalingCadenceRecord.getSamples()) && kb5.g(getMetadata(), cyclingPedalingCadenceRecord.getMetadata());
    }

    @Override // unnamed.zf9
    public Instant getEndTime() {
        return this.endTime;
    }

    @Override // unnamed.zf9
    public ZoneOffset getEndZoneOffset() {
        return this.endZoneOffset;
    }

    @Override // unnamed.zf9
    public qo6 getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.zf9
    public List<hh2> getSamples() {
        return this.samples;
    }

    @Override // unnamed.zf9
    public Instant getStartTime() {
        return this.startTime;
    }

    @Override // unnamed.zf9
    public ZoneOffset getStartZoneOffset() {
        return this.startZoneOffset;
    }

    @Override
    public final int hashCode() {
        int hashCode = getStartTime().hashCode() * 31;
        ZoneOffset startZoneOffset = getStartZoneOffset();
        // Folds with multiplier 31 in the equals order. Null offsets add 0, while startTime,
        // endTime, samples and metadata are dereferenced directly and so must not be null here.
        int hashCode2 = (((((hashCode + (startZoneOffset != null ? startZoneOffset.hashCode() : 0)) * 31) + getEndTime().hashCode()) * 31) + (getEndZoneOffset() != null ? getEndZoneOffset().hashCode() : 0)) * 31;
        return ((hashCode2 + getSamples().hashCode()) * 31) + getMetadata().hashCode();
    }

    @Override
    public final String toString() {
        return "CyclingPedalingCadenceRecord(startTime=" + getStartTime() + ", startZoneOffset=" + getStartZoneOffset() + ", endTime=" + getEndTime() + ", endZoneOffset=" + getEndZoneOffset() + ", samples=" + getSamples() + ", metadata=" + getMetadata() + ')';
    }
}
