/*
 * Holds one basal metabolic rate reading at an instant, with an optional zone offset and record
 * metadata, and rejects rates outside the range zero to MAX_RATE when it is constructed. Equality
 * and hashing cover all four fields: the rate is compared with equals and the other three through
 * DateUtils3.areEqual. The hash treats a null zone offset as 0 but dereferences time and metadata
 * directly.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;

public final class BasalMetabolicRateRecord implements HealthRecord {
    /**
     * Upper bound passed to the constructor's at-most check.
     */
    public static final Energy2 MAX_RATE = new Energy2(10000.0d, EnergyUnit.KILOCALORIES_PER_DAY);
    public final Energy2 basalMetabolicRate;
    public final RecordMetadata metadata;
    public final Instant time;
    public final ZoneOffset zoneOffset;

    static {
        // Reading RecordType.TOTAL and RecordDefaults.entries here makes loading this class
        // initialise those classes first.
        RecordType recordType = RecordType.TOTAL;
        LinkedHashMap defaults = RecordDefaults.entries;
        recordType.getClass();
    }

    public BasalMetabolicRateRecord(Instant time, ZoneOffset zoneOffset, Energy2 basalMetabolicRate, RecordMetadata metadata) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.basalMetabolicRate = basalMetabolicRate;
        this.metadata = metadata;
        // the rate must lie between zero and MAX_RATE
        Dispatcher3.requireAtLeast(basalMetabolicRate, (Energy2) MapCapacity.getValue(Energy2.zeroByUnit, basalMetabolicRate.unit), "bmr");
        Dispatcher3.requireAtMost(basalMetabolicRate, MAX_RATE, "bmr");
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        if (this == other) {
            return true;
        }
        if (other instanceof BasalMetabolicRateRecord) {
            BasalMetabolicRateRecord basalMetabolicRateRecord = (BasalMetabolicRateRecord) other;
            z = this.basalMetabolicRate.equals(basalMetabolicRateRecord.basalMetabolicRate) && DateUtils3.areEqual(getTime(), basalMetabolicRateRecord.getTime()) && DateUtils3.areEqual(getZoneOffset(), basalMetabolicRateRecord.getZoneOffset()) && DateUtils3.areEqual(getMetadata(), basalMetabolicRateRecord.getMetadata());
        } else {
            z = false;
        }
        return z;
    }

    public final Energy2 getBasalMetabolicRate() {
        return this.basalMetabolicRate;
    }

    @Override // unnamed.HealthRecord
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.HealthRecord
    public Instant getTime() {
        return this.time;
    }

    @Override // unnamed.HealthRecord
    public ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a 31 multiplier in the order rate, time, offset, metadata; time
        // and metadata must be non-null or this throws NullPointerException.
        int iHashCode = ((this.basalMetabolicRate.hashCode() * 31) + getTime().hashCode()) * 31;
        ZoneOffset zoneOffset = getZoneOffset();
        return ((iHashCode + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31) + getMetadata().hashCode();
    }

    @Override
    public final String toString() {
        return "BasalMetabolicRateRecord(time=" + getTime() + ", zoneOffset=" + getZoneOffset() + ", basalMetabolicRate=" + this.basalMetabolicRate + ", metadata=" + getMetadata() + ")";
    }
}
