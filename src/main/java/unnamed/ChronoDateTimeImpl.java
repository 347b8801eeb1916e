/*
 * Base for a date-time that pairs a date with a time of day and carries no zone. Subclasses supply
 * the date, the time and how an offset is attached. From those two parts this class derives
 * ordering, equality, hashing, queries, epoch-second conversion and adjustment. Ordering compares
 * date, then time, then chronology id, and equals reuses that ordering, so two values are equal
 * exactly when all three match.
 */
package unnamed;

public abstract class ChronoDateTimeImpl extends NegatableTimeBase implements DateAdjuster, Comparable {
    public ChronoDateTimeImpl() {
        super(0);
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the base.
     */
    public ChronoDateTimeImpl(int i) {
        super(0);
    }

    public abstract ZonedDateTimeRef atOffset(ZoneOffsetRef zoneOffsetRef);

    public int compareDateTime(ChronoDateTimeImpl chronoDateTimeImpl) {
        int i = getDate().compareDate(chronoDateTimeImpl.getDate());
        if (i != 0) {
            return i;
        }
        int compared = getTime().compareTime(chronoDateTimeImpl.getTime());
        if (compared != 0) {
            return compared;
        }
        // The chronology id breaks ties, so equal date and time in different calendars still order
        // consistently and are not equal.
        return getChronology().getId().compareTo(chronoDateTimeImpl.getChronology().getId());
    }

    public abstract LocalDateRef getDate();

    @Override
    public Object query(TemporalQueryRef obj) {
        if (obj == CommonUtils.CHRONOLOGY) {
            return getChronology();
        }
        if (obj == CommonUtils.PRECISION) {
            return ChronoUnitRef.NANOS;
        }
        if (obj == CommonUtils.LOCAL_DATE) {
            return LocalDateFactory.ofEpochDay(getDate().toEpochDay());
        }
        if (obj == CommonUtils.LOCAL_TIME) {
            return getTime();
        }
        // A date-time without a zone answers zone-related queries with null.
        if (obj == CommonUtils.ZONE || obj == CommonUtils.ZONE_ID || obj == CommonUtils.OFFSET) {
            return null;
        }
        return super.query(obj);
    }

    public final long toEpochSecond(ZoneOffsetRef zoneOffsetRef) {
        ObjectsCheck.requireNonNull(zoneOffsetRef, "offset");
        // Local seconds minus the offset. For example, epoch day 1, 3600 s into the day and offset
        // +3600 give 86400 + 3600 - 3600 = 86400.
        return (getDate().toEpochDay() * 86400) + getTime().toSecondOfDay() + (-zoneOffsetRef.getTotalSeconds());
    }

    public abstract LocalTimeRef getTime();

    @Override
    public int hashCode() {
        return getDate().hashCode() ^ getTime().hashCode();
    }

    public ChronologyRef getChronology() {
        return getDate().getChronology();
    }

    public ChronoDateTimeImpl plusWithUnit(long j, TemporalUnitRef temporalUnitRef) {
        // The base-class result is handed to the date's chronology to get back a value of this
        // type.
        return getDate().getChronology().ensureDateTime(super.plusUnits(j, temporalUnitRef));
    }

    @Override
    public TimeMath plusUnits(long j, TemporalUnitRef temporalUnitRef) {
        return plusWithUnit(j, temporalUnitRef);
    }

    @Override
    public String toString() {
        return getDate().toString() + "" + getTime().toString();
    }

    @Override
    public TimeMath adjustInto(TimeMath timeMath) {
        // Sets the epoch day first, then the nano of day, onto the target.
        return timeMath.withUnit(getDate().toEpochDay(), ChronoFieldRef.EPOCH_DAY).withUnit(getTime().toNanoOfDay(), ChronoFieldRef.NANO_OF_DAY);
    }

    @Override
    public int compareTo(Object obj) {
        return compareDateTime((ChronoDateTimeImpl) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChronoDateTimeImpl) || compareDateTime((ChronoDateTimeImpl) obj) != 0) {
            return false;
        }
        return true;
    }
}
