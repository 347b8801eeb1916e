/*
 * Contract for a field of a temporal value: it reports its units and valid range, reads its value
 * from a ResponseSource and adjusts a TimeMath to a new value.
 */
package unnamed;

public interface TemporalField {
    TimeMath adjustInto(TimeMath temporal, long j);

    TemporalUnitRef getBaseUnit();

    long getFrom(ResponseSource responseSource);

    TemporalUnitRef getRangeUnit();

    boolean isDateBased();

    boolean isSupportedBy(ResponseSource responseSource);

    boolean isTimeBased();

    ValueRange range();

    ValueRange rangeRefinedBy(ResponseSource responseSource);
}
