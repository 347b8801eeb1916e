/*
 * Holds a respiratory rate sample as an instant, a zone offset that may be null, a rate and
 * metadata. It is checked when built and compared by value.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneOffset;

public final class RespiratoryRateRecord2 implements HealthRecord {
    public final Instant time;
    public final ZoneOffset zoneOffset;
    public final double rate;
    public final RecordMetadata metadata;

    public RespiratoryRateRecord2(Instant instant, ZoneOffset zoneOffset, double d, RecordMetadata recordMetadata) {
        this.time = instant;
        this.zoneOffset = zoneOffset;
        this.rate = d;
        this.metadata = recordMetadata;
        // From API 34 the check is handed to SdkRecordRegistrar; on older versions the rate must
        // be non-negative and not more than 1000.
        if (Build.VERSION.SDK_INT >= 34) {
            SdkRecordRegistrar.validate(this);
        } else {
            Dispatcher3.requireNonNegative(d, "rate");
            Dispatcher3.requireNotMore(d, 1000.0d, "rate");
        }
    }

    @Override // unnamed.HealthRecord
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    public final double getRate() {
        return this.rate;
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
        // Folds rate, time, zone offset and metadata with multiplier 31 in that order; a null zone
        // offset adds 0.
        int hashCode = Double.hashCode(this.rate) * 31;
        int hashCode2 = getTime().hashCode();
        ZoneOffset zoneOffset = getZoneOffset();
        return getMetadata().hashCode() + ((((hashCode2 + hashCode) * 31) + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RespiratoryRateRecord2)) {
            return false;
        }
        RespiratoryRateRecord2 respiratoryRateRecord2 = (RespiratoryRateRecord2) obj;
        // Rates are compared with primitive !=, and the other three fields through
        // DateUtils3.areEqual.
        if (this.rate != respiratoryRateRecord2.rate || !DateUtils3.areEqual(getTime(), respiratoryRateRecord2.getTime()) || !DateUtils3.areEqual(getZoneOffset(), respiratoryRateRecord2.getZoneOffset()) || !DateUtils3.areEqual(getMetadata(), respiratoryRateRecord2.getMetadata())) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The text names the type RespiratoryRateRecord, without the trailing 2.
        return "RespiratoryRateRecord(time=" + getTime() + ", zoneOffset=" + getZoneOffset() + ", rate=" + this.rate + ", metadata=" + getMetadata() + ")";
    }
}
