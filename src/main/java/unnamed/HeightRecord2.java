/*
 * Immutable height measurement taken at an instant, with a possibly null zone offset and record
 * metadata. The constructor stores all four values. On SDK 34 and newer it then hands the record
 * to SdkRecordRegistrar; on older releases it instead checks the height against a lower bound for
 * its unit type and against the fixed MAX_HEIGHT. Equality, hashing and toString all cover the
 * same four values.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;

public final class HeightRecord2 implements HealthRecord {
    /**
     * Upper bound passed to requireNotMore for records built below SDK 34.
     */
    public static final Length2 MAX_HEIGHT;
    public final Length2 height;
    public final RecordMetadata metadata;
    public final Instant time;
    public final ZoneOffset zoneOffset;

    static {
        LinkedHashMap defaults = Length2.DEFAULTS_BY_TYPE;
        MAX_HEIGHT = Lengths.of(3.0d);
        AggregationType average = AggregationType.AVERAGE;
        LinkedHashMap defaults2 = Length2.DEFAULTS_BY_TYPE;
        average.getClass();
        AggregationType.MINIMUM.getClass();
        AggregationType.MAXIMUM.getClass();
    }

    public HeightRecord2(Instant instant, ZoneOffset zoneOffset, Length2 length2, RecordMetadata recordMetadata) {
        this.time = instant;
        this.zoneOffset = zoneOffset;
        this.height = length2;
        this.metadata = recordMetadata;
        // Fields are assigned before this branch, so register sees a fully populated record.
        if (Build.VERSION.SDK_INT >= 34) {
            SdkRecordRegistrar.register(this);
        } else {
            // The lower bound is whatever DEFAULTS_BY_TYPE holds for the height's own type, looked
            // up through MapCapacity.getValue; "height" is the name passed along with the value
            // being checked.
            Dispatcher3.requireNotLess(length2, (Length2) MapCapacity.getValue(Length2.DEFAULTS_BY_TYPE, length2.type), "height");
            Dispatcher3.requireNotMore(length2, MAX_HEIGHT, "height");
        }
    }

    public final Length2 getHeight() {
        return this.height;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightRecord2)) {
            return false;
        }
        HeightRecord2 heightRecord2 = (HeightRecord2) obj;
        return this.height.equals(heightRecord2.height) && DateUtils3.areEqual(getTime(), heightRecord2.getTime()) && DateUtils3.areEqual(getZoneOffset(), heightRecord2.getZoneOffset()) && DateUtils3.areEqual(getMetadata(), heightRecord2.getMetadata());
    }

    @Override
    public final int hashCode() {
        int hashCode = this.height.hashCode() * 31;
        // Computes ((height * 31 + time) * 31 + zone) * 31 + metadata, with a null zone offset
        // counting as 0; it uses the same four values as equals, so equal records hash alike.
        return getMetadata().hashCode() + ((((getTime().hashCode() + hashCode) * 31) + (getZoneOffset() != null ? getZoneOffset().hashCode() : 0)) * 31);
    }

    @Override
    public Instant getTime() {
        return this.time;
    }

    @Override
    public final String toString() {
        return "HeightRecord(time=" + getTime() + ", zoneOffset=" + getZoneOffset() + ", height=" + this.height + ", metadata=" + getMetadata() + ')';
    }
}
