/*
 * Immutable heart-rate-variability sample made of an instant, a zone offset that may be null, a
 * value in milliseconds and metadata. The constructor validates the value. equals and hashCode
 * compare the same four fields, so equal records hash alike.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneOffset;

public final class HeartRateVariabilityRmssdRecord implements HealthRecord {
    public final Instant time;
    public final ZoneOffset zoneOffset;
    public final double heartRateVariabilityMillis;
    public final RecordMetadata metadata;

    public HeartRateVariabilityRmssdRecord(Instant startTime, ZoneOffset zoneOffset, double value, RecordMetadata metadata) {
        this.time = startTime;
        this.zoneOffset = zoneOffset;
        this.heartRateVariabilityMillis = value;
        this.metadata = metadata;

        // On API 34 and later the finished record is passed to SdkRecordRegistrar; all fields are
        // assigned first so it sees a complete object. Earlier versions instead check the value
        // against 1.0 to 200.0.
        if (Build.VERSION.SDK_INT >= 34) {
            SdkRecordRegistrar.register(this);
        } else {
            Dispatcher3.checkInRange(value, 1.0, 200.0, "heartRateVariabilityMillis");
        }
    }

    public final double getHeartRateVariabilityMillis() {
        return heartRateVariabilityMillis;
    }

    @Override
    public Instant getTime() {
        return time;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public RecordMetadata getMetadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "HeartRateVariabilityRmssdRecord(time=" +
                getTime() +
                ", zoneOffset=" +
                getZoneOffset() +
                ", heartRateVariabilityMillis=" +
                heartRateVariabilityMillis +
                ", metadata=" +
                getMetadata() +
                ")";
    }

    @Override
    public int hashCode() {
        // Combines value, time, zone offset and metadata with multiplier 31; a null offset counts
        // as 0, while time and metadata must be non-null or this throws.
        int result = Double.hashCode(heartRateVariabilityMillis);
        result = result * 31 + getTime().hashCode();
        result = result * 31 + (getZoneOffset() != null ? getZoneOffset().hashCode() : 0);
        result = result * 31 + getMetadata().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeartRateVariabilityRmssdRecord)) return false;
        HeartRateVariabilityRmssdRecord otherRecord = (HeartRateVariabilityRmssdRecord) other;
        // The double is compared first, then the object fields through DateUtils3.equal.
        if (heartRateVariabilityMillis != otherRecord.heartRateVariabilityMillis) return false;
        if (!DateUtils3.equal(getTime(), otherRecord.getTime())) return false;
        if (!DateUtils3.equal(getZoneOffset(), otherRecord.getZoneOffset())) return false;
        if (!DateUtils3.equal(getMetadata(), otherRecord.getMetadata())) return false;
        return true;
    }
}
