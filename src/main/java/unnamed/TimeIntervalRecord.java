/*
 * A health record that spans a time interval, with a start and end instant each paired with its
 * own zone offset.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public interface TimeIntervalRecord extends HealthRecord {
    Instant getStartTime();

    ZoneOffset getStartZoneOffset();

    Instant getEndTime();

    ZoneOffset getEndZoneOffset();

    /**
     * Redeclared here so the interval type exposes getMetadata with the RecordMetadata return
     * type.
     */
    @Override
    RecordMetadata getMetadata();
}
