/*
 * Holds one menstrual flow reading at an instant, with a zone offset and metadata. Two static
 * tables translate between flow names and their int codes. equals and hashCode cover flow, time,
 * zone offset and metadata together, so records that are equal also hash alike.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MenstruationFlowRecord2 implements HealthRecord {
    public static final Map flowByName;
    public static final LinkedHashMap nameByFlow;
    public final Instant      time;
    public final ZoneOffset   zoneOffset;
    public final RecordMetadata metadata;
    /**
     * Stored as given; the constructor does not check it against the codes in flowByName.
     */
    public final int flow;

    static {
        AnyPair[] entries = {new AnyPair("light", 1), new AnyPair("medium", 2), new AnyPair("heavy", 3)};
        flowByName = MapCapacity.mapOf(entries);

        // nameByFlow is the inverse, built by iterating flowByName, so code 2 maps back to
        // "medium"; the computed capacity is raised to at least 16.
        Iterable entriesIterable = (Iterable) flowByName.entrySet();
        int origEntriesSize = MapCapacity.mapCapacity(CollectionUtils.transform(entriesIterable, 10));
        int finalEntriesSize = origEntriesSize < 16 ? 16 : origEntriesSize;
        LinkedHashMap swapped = new LinkedHashMap(finalEntriesSize);
        for (Object objectEntry : entriesIterable) {
            final Map.Entry castEntry = (Map.Entry) objectEntry;
            int val = ((Number) castEntry.getValue()).intValue();
            String key = (String) castEntry.getKey();
            // Each code becomes a boxed Integer key; a repeated code would keep the last name
            // seen.
            swapped.put(val, key);
        }
        nameByFlow = swapped;
    }

    public MenstruationFlowRecord2(int flow, RecordMetadata metadata, Instant time, ZoneOffset zoneOffset) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
        this.flow = flow;
    }

    public final int getFlow() {
        return this.flow;
    }

    @Override
    public RecordMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public Instant getTime() {
        return this.time;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public final int hashCode() {
        // Combines fields as ((time hash + flow*31)*31 + zone hash)*31 + metadata hash; e.g. flow
        // 2 adds 62 before the first multiplication.
        int result = (getTime().hashCode() + this.flow * 31) * 31;
        ZoneOffset zoneOffset = getZoneOffset();
        // A null zone offset contributes 0 instead of throwing.
        result = (result + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31;
        return getMetadata().hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed type name omits the 2 suffix.
        return "MenstruationFlowRecord(time=" + getTime() + ", zoneOffset=" + getZoneOffset() + ", flow=" + this.flow + ", metadata=" + getMetadata() + ")";
    }

    public static void getFlow$annotations() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MenstruationFlowRecord2)) {
            return false;
        }

        MenstruationFlowRecord2 that = (MenstruationFlowRecord2)obj;

        // The cheap int comparison runs first; the object fields follow through DateUtils3.equal.
        if (this.flow != that.getFlow()) {
            return false;
        }

        if (!DateUtils3.equal(getTime(), that.getTime())) {
            return false;
        }

        if (!DateUtils3.equal(getZoneOffset(), that.getZoneOffset())) {
            return false;
        }

        if (!DateUtils3.equal(getMetadata(), that.getMetadata())) {
            return false;
        }

        return true;
    }
}
