/*
 * Immutable health record holding one basal body temperature reading at an instant, with a zone
 * offset that may be null, metadata and an int measurement location code. The constructor assigns
 * every field and then rejects temperatures outside minTemperature and maxTemperature. Equality
 * and hashing cover all five fields, and a null zone offset hashes as 0.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BasalBodyTemperatureRecord implements Record {
    public final Instant time;

    public final ZoneOffset zoneOffset;

    public final RecordMetadata metadata;

    public final Temperature temperature;

    public final int measurementLocation;

    /**
     * Bounds for the constructor's range checks; CapacityUtils.of turns each double into a
     * Temperature.
     */
    public static final Temperature minTemperature = CapacityUtils.of(0.0);

    public static final Temperature maxTemperature = CapacityUtils.of(100.0);

    public BasalBodyTemperatureRecord(Instant instant, ZoneOffset zoneOffset, RecordMetadata metadata, Temperature temperature, int measurementLocation) {
        this.time = instant;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
        this.temperature = temperature;
        this.measurementLocation = measurementLocation;
        // The checks run after assignment, so a reading below minTemperature or above
        // maxTemperature fails construction and no record is returned; "temperature" names the
        // value in the check.
        RangeChecks.requireAtLeast(temperature, minTemperature, "temperature");
        RangeChecks.requireAtMost(temperature, maxTemperature, "temperature");
    }

    @Override
    public Instant getTime() {
        return this.time;
    }

    public Temperature getTemperature() {
        return this.temperature;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public int hashCode() {
        // Chains the fields with the multiplier 31 in the order temperature, location, time, zone
        // offset, metadata; equals compares these same fields, so equal records hash alike.
        int result = (this.temperature.hashCode() * 31 + this.measurementLocation) * 31;
        result = (getTime().hashCode() + result) * 31;
        ZoneOffset zoneOffset = getZoneOffset();
        result = (result + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31;
        return getMetadata().hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sB = new StringBuilder("BasalBodyTemperatureRecord(time=");
        sB.append(getTime());
        sB.append(", zoneOffset=");
        sB.append(getZoneOffset());
        sB.append(", temperature=");
        sB.append(this.temperature);
        sB.append(", measurementLocation=");
        sB.append(this.measurementLocation);
        sB.append(", metadata=");
        sB.append(getMetadata());
        sB.append(')');
        return sB.toString();
    }

    public static void getMeasurementLocation$annotations() {
    }
    public int getMeasurementLocation() {
        return this.measurementLocation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BasalBodyTemperatureRecord)) {
            return false;
        } else {
            BasalBodyTemperatureRecord other = (BasalBodyTemperatureRecord) obj;
            // Returns false at the first field that differs; time, zone offset and metadata are
            // compared with Intrinsics.areEqual, while temperature uses its own equals.
            return !this.temperature.equals(other.temperature) ? false : (this.measurementLocation != other.measurementLocation ? false : (!Intrinsics.areEqual(this.getTime(), other.getTime()) ? false : (!Intrinsics.areEqual(this.getZoneOffset(), other.getZoneOffset()) ? false : Intrinsics.areEqual(this.getMetadata(), other.getMetadata()))));
        }
    }
}
