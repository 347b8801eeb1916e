/*
 * An immutable ovulation-test health record that holds an instant, an optional zone offset, an int
 * result code and metadata. The static maps link the result names to their codes. Equality and
 * hashing both use all four fields.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OvulationTestRecord implements HealthRecord {

    public final Instant time;
    public final ZoneOffset zoneOffset;
    public final int result;
    public final RecordMetadata metadata;

    public static final Map RESULTS_BY_NAME;
    public static final LinkedHashMap RESULT_NAMES;

    static {
        // Codes: inconclusive 0, positive 1, high 2, negative 3.
        ValuePair[] pairs = new ValuePair[]{new ValuePair("inconclusive", 0), new ValuePair("positive", 1), new ValuePair("high", 2), new ValuePair("negative", 3)};
        RESULTS_BY_NAME = MapCapacity.mapOf(pairs);
        // RESULT_NAMES is made from RESULTS_BY_NAME by Dispatcher3.linkedCopy.
        RESULT_NAMES = Dispatcher3.linkedCopy(RESULTS_BY_NAME);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OvulationTestRecord)) {
            return false;
        }
        OvulationTestRecord record = (OvulationTestRecord) other;
        // The int result is compared first because it is the cheapest check; object fields go
        // through Equality.areEqual.
        if (this.result != record.result) {
            return false;
        }
        if (!Equality.areEqual(this.getTime(), record.getTime())) {
            return false;
        }
        if (!Equality.areEqual(this.getZoneOffset(), record.getZoneOffset())) {
            return false;
        }
        if (!Equality.areEqual(this.getMetadata(), record.getMetadata())) {
            return false;
        }
        return true;
    }

    @Override
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    public final int getResult() {
        return this.result;
    }

    @Override
    public Instant getTime() {
        return this.time;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    /**
     * The parameter order (result, metadata, time, offset) differs from the field order, and
     * result is stored without checking it against the known codes.
     */
    public OvulationTestRecord(int result, RecordMetadata metadata, Instant time, ZoneOffset zoneOffset) {
        super();
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.result = result;
        this.metadata = metadata;
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order with multiplier 31: ((result*31 + time)*31 + offset)*31 +
        // metadata. For example, result 1 with time, offset and metadata hashes of 0 gives 29791.
        int hash = Integer.hashCode(this.result) * 31 + this.getTime().hashCode();
        // A missing zone offset adds 0, so a record without an offset still hashes.
        hash = hash * 31 + (this.getZoneOffset() == null ? 0 : this.getZoneOffset().hashCode());
        hash = hash * 31 + this.getMetadata().hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "OvulationTestRecord(time=" + this.getTime() + ", zoneOffset=" + this.getZoneOffset() + ", result=" + this.result + ", metadata=" + this.getMetadata() + ')';
    }

}
