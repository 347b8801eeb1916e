/*
 * Holds one oxygen-saturation reading as an instant, a zone offset that may be null, a percentage
 * and record metadata, and checks the percentage when constructed. Equality compares all four
 * fields, and the hash mixes the same four in a 31-multiplier chain.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneOffset;

public final class OxygenSaturationRecord2
        implements HealthRecord {
     public final Instant time;
     public final ZoneOffset zoneOffset;
     public final Percentage2 percentage;
     public final RecordMetadata metadata;

    public OxygenSaturationRecord2(Instant time, ZoneOffset zoneOffset, Percentage2 percentage, RecordMetadata metadata) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.percentage = percentage;
        this.metadata = metadata;


        // On API level 34 or higher, checking is handed to the registrar. Below that, the
        // percentage value must lie between 0 and 100 inclusive: 100.0 passes, while -0.5 or 100.5
        // is rejected.
        if (Build.VERSION.SDK_INT >= 34) {
            SdkRecordRegistrar.validate(this);
        } else {
            double value = percentage.getValue();
            Dispatcher3.requireNonNegative(value,  "percentage");
            Dispatcher3.requireAtMost(value, 100.0, "percentage");
        }
    }

    @Override
    public Instant getTime() {
        return this.time;
    }
 @Override
 public  ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    public Percentage2 getPercentage() {
        return this.percentage;
    }

    @Override
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public String toString() {
        return "OxygenSaturationRecord(time=" + this.getTime() + ", zoneOffset=" + this.getZoneOffset() + ", percentage=" + this.percentage + ", metadata=" + this.getMetadata() + ')';
    }

    @Override
    public int hashCode() {
        // Uses the percentage's double value rather than its object hash, and 0 for a null zone
        // offset.
        return ((((Double.hashCode(this.percentage.getValue()) * 31 + this.getTime().hashCode()) * 31 + (this.getZoneOffset() != null ? this.getZoneOffset().hashCode() : 0)) * 31) + this.getMetadata().hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OxygenSaturationRecord2)) {
            return false;
        } else {
            OxygenSaturationRecord2 that = (OxygenSaturationRecord2)other;
            // Time, zone offset and metadata are compared with a helper that is given the possibly
            // null zone offset directly.
            return this.percentage.equals(that.percentage) && DateUtils3.areEqual(this.getTime(), that.getTime()) && DateUtils3.areEqual(this.getZoneOffset(), that.getZoneOffset()) && DateUtils3.areEqual(this.getMetadata(), that.getMetadata());
        }
    }
}
