/*
 * Answers which UTC offset applies at an instant or at a local date-time, using a table of stored
 * transitions and, past the table, yearly rules. The constructor turns each stored transition into
 * two local date-times. getOffset binary-searches the instants, and getOffsetInfo binary-searches
 * those local times. Past the table, both call getTransitionsForYear, which builds and caches one
 * year's transitions. getOffsetInfo returns either a plain offset or a ZoneOffsetTransition, and
 * the query methods unpack that.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class StandardZoneRules extends ZoneRules implements Serializable {
    private static final long serialVersionUID = 3044319355680032515L;
    public final long[] standardTransitions;
    /**
     * Has one more entry than standardTransitions: entry i applies before transition i, and entry
     * i + 1 applies after it.
     */
    public final ZoneOffsetRef[] standardOffsets;
    public final long[] savingsInstantTransitions;
    /**
     * Holds two entries per stored transition, in ascending order, so the pair for transition k
     * sits at indexes 2k and 2k + 1.
     */
    public final LocalDateTime2[] savingsLocalTransitions;
    public final ZoneOffsetRef[] wallOffsets;
    public final ZoneOffsetTransitionRule[] lastRules;
    public final ConcurrentHashMap yearRulesCache = new ConcurrentHashMap();

    public StandardZoneRules(
            long[] savingsInstantTransitions,
            ZoneOffsetRef[] wallOffsets,
            long[] standardTransitions,
            ZoneOffsetRef[] standardOffsets,
            ZoneOffsetTransitionRule[] lastRules) {
        super(0);
        this.savingsInstantTransitions = savingsInstantTransitions;
        this.wallOffsets = wallOffsets;
        this.standardTransitions = standardTransitions;
        this.standardOffsets = standardOffsets;
        this.lastRules = lastRules;
        ArrayList arrayList = new ArrayList();
        // Reads standardOffsets[i + 1], so standardOffsets must be longer than
        // standardTransitions, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < standardTransitions.length; i++) {
            ZoneOffsetRef zoneOffsetRef = standardOffsets[i];
            ZoneOffsetRef nextOffsetRef = standardOffsets[i + 1];
            ZoneOffsetTransition zoneOffsetTransition =
                    new ZoneOffsetTransition(standardTransitions[i], zoneOffsetRef, nextOffsetRef);
            // In a gap, the local time before the change is the earlier of the two; in an overlap,
            // it is the later. This branch therefore stores each pair earliest first, which the
            // binary search in getOffsetInfo relies on.
            if (zoneOffsetTransition.isGap()) {
                arrayList.add(zoneOffsetTransition.getDateTimeBefore());
                arrayList.add(zoneOffsetTransition.getDateTimeAfter());
            } else {
                arrayList.add(zoneOffsetTransition.getDateTimeAfter());
                arrayList.add(zoneOffsetTransition.getDateTimeBefore());
            }
        }
        this.savingsLocalTransitions =
                (LocalDateTime2[]) arrayList.toArray(new LocalDateTime2[arrayList.size()]);
    }

    /**
     * Java serialization calls writeReplace, so the stream carries a ZoneRulesSerial tagged with
     * type byte 1 instead of these fields.
     */
    private Object writeReplace() {
        return new ZoneRulesSerial((byte) 1, this);
    }

    @Override
    public final ZoneOffsetRef getOffset(Instant2 instant) {
        long epochSecond = instant.getEpochSecond();
        int length = this.lastRules.length;
        ZoneOffsetRef[] offsets = this.standardOffsets;
        long[] transitions = this.standardTransitions;
        // With no yearly rules, every instant resolves here, including those after the last
        // transition, which keep the final offset.
        if (length <= 0
                || (transitions.length != 0 && epochSecond <= transitions[transitions.length - 1])) {
            int index = Arrays.binarySearch(transitions, epochSecond);
            // A miss returns minus the insertion point minus one, and this turns it into the index
            // of the last transition before the instant. For transitions {100, 200}, second 150
            // gives -2, so index 0 and offsets[1]; second 50 gives index -1 and offsets[0]. An
            // exact hit already takes the new offset.
            if (index < 0) {
                index = (-index) - 2;
            }
            return offsets[index + 1];
        }
        // Beyond the last stored transition the yearly rules apply
        ZoneOffsetTransition[] transitionsForYear =
                getTransitionsForYear(
                        LocalDateFactory.fromEpochDay(
                                        ObjectsCheck.floorDiv(
                                                offsets[offsets.length - 1]
                                                                .getTotalSeconds()
                                                        + epochSecond,
                                                86400L))
                                .getYear());
        ZoneOffsetTransition zoneOffsetTransition = null;
        // The year comes from the local date under the last standard offset, with floorDiv
        // rounding down; offset 3600 and second 86399 give epoch day 1. The first transition still
        // ahead supplies its offset before, and the loop runs at least once because lastRules is
        // non-empty here.
        for (int i = 0; i < transitionsForYear.length; i++) {
            zoneOffsetTransition = transitionsForYear[i];
            if (epochSecond < zoneOffsetTransition.dateTime.epochSecondAt(zoneOffsetTransition.offset)) {
                return zoneOffsetTransition.getOffsetBefore();
            }
        }
        return zoneOffsetTransition.getOffsetAfter();
    }

    @Override
    public final ZoneOffsetTransition getTransition(LocalDateTime2 localDateTime) {
        Object offsetInfo = getOffsetInfo(localDateTime);
        if (offsetInfo instanceof ZoneOffsetTransition) {
            return (ZoneOffsetTransition) offsetInfo;
        }
        return null;
    }

    @Override
    public final List getValidOffsets2(LocalDateTime2 localDateTime) {
        Object offsetInfo = getOffsetInfo(localDateTime);
        // A plain offset becomes a one-element list; a transition supplies its own list of valid
        // offsets.
        return offsetInfo instanceof ZoneOffsetTransition
                ? ((ZoneOffsetTransition) offsetInfo).getValidOffsets()
                : Collections.singletonList((ZoneOffsetRef) offsetInfo);
    }

    @Override
    public final boolean isFixedOffset() {
        return this.standardTransitions.length == 0
                && this.lastRules.length == 0
                && this.standardOffsets[0].equals(this.wallOffsets[0]);
    }

    @Override
    public final boolean isValidOffset(LocalDateTime2 localDateTime, ZoneOffsetRef zoneOffsetRef) {
        return getValidOffsets2(localDateTime).contains(zoneOffsetRef);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StandardZoneRules) {
            StandardZoneRules standardZoneRules = (StandardZoneRules) other;
            if (Arrays.equals(this.savingsInstantTransitions, standardZoneRules.savingsInstantTransitions)
                    && Arrays.equals(this.wallOffsets, standardZoneRules.wallOffsets)
                    && Arrays.equals(this.standardTransitions, standardZoneRules.standardTransitions)
                    && Arrays.equals(this.standardOffsets, standardZoneRules.standardOffsets)
                    && Arrays.equals(this.lastRules, standardZoneRules.lastRules)) {
                return true;
            }
            return false;
        }
        if ((other instanceof FixedRules) && isFixedOffset()) {
            return getOffset(Instant2.EPOCH).equals(((FixedRules) other).state);
        }
        return false;
    }

    public final ZoneOffsetTransition[] getTransitionsForYear(int year) {
        Integer num = year;
        ConcurrentHashMap concurrentHashMap = this.yearRulesCache;
        ZoneOffsetTransition[] cachedTransitions = (ZoneOffsetTransition[]) concurrentHashMap.get(num);
        // Returns the cached array itself, shared by every caller, so callers must not modify it.
        if (cachedTransitions != null) {
            return cachedTransitions;
        }
        ZoneOffsetTransitionRule[] rules = this.lastRules;
        ZoneOffsetTransition[] yearTransitions = new ZoneOffsetTransition[rules.length];
        for (int i = 0; i < rules.length; i++) {
            ZoneOffsetTransitionRule zoneOffsetTransitionRule = rules[i];
            ZoneOffsetRef standardOffset = zoneOffsetTransitionRule.standardOffset;
            DayOfWeek2 dayOfWeek = zoneOffsetTransitionRule.dayOfWeek;
            byte b = zoneOffsetTransitionRule.dayOfMonthIndicator;
            Month2 month = zoneOffsetTransitionRule.month;
            LocalDateFactory localDate;
            if (b < 0) {
                // A negative indicator counts back from the end of the month
                int dayOfMonth = (month.length(IsoChronology2.INSTANCE.isLeapYear(year)) + 1) + b;
                DateField.YEAR.checkValidValue(year);
                DateField.DAY_OF_MONTH.checkValidValue(dayOfMonth);
                localDate = LocalDateFactory.create(year, month, dayOfMonth);
            } else {
                DateField.YEAR.checkValidValue(year);
                ObjectsCheck.requireNonNull(month, "month");
                DateField.DAY_OF_MONTH.checkValidValue(b);
                localDate = LocalDateFactory.create(year, month, b);
            }
            // Frag uses mode 0 when the indicator is zero or positive and mode 1 when it is
            // negative.
            if (dayOfWeek != null) {
                localDate =
                        (LocalDateFactory)
                                new Frag(b >= 0 ? 0 : 1, dayOfWeek)
                                        .adjustInto(localDate);
            }
            LocalDateTime2 localDateTime2 =
                    LocalDateTime2.fromDateAndSecond(
                            localDate.shiftDays(zoneOffsetTransitionRule.dayAddition),
                            zoneOffsetTransitionRule.time);
            // The rule's standard offset both feeds this conversion and becomes the transition's
            // offset before.
            LocalDateTime2 transitionDateTime =
                    zoneOffsetTransitionRule.timeDefinition.createDateTime(
                            localDateTime2, zoneOffsetTransitionRule.endOfDay, standardOffset);
            yearTransitions[i] =
                    new ZoneOffsetTransition(
                            transitionDateTime, standardOffset, zoneOffsetTransitionRule.offsetAfter);
        }
        // Only years before 2100 are cached, which bounds the map. If threads race, putIfAbsent
        // keeps the first stored array, while this call still returns its own.
        if (year < 2100) {
            concurrentHashMap.putIfAbsent(num, yearTransitions);
        }
        return yearTransitions;
    }

    public final Object getOffsetInfo(LocalDateTime2 localDateTime) {
        Object offsetInfo;
        int length = this.lastRules.length;
        LocalDateTime2[] localTransitions = this.savingsLocalTransitions;
        boolean afterLastTransition = false;
        // Yearly rules apply only when some exist and the time lies after the last local
        // transition, or when no transitions are stored.
        if (length > 0) {
            afterLastTransition = true;
            if (localTransitions.length != 0) {
                LocalDateTime2 lastTransition = localTransitions[localTransitions.length - 1];
                if (lastTransition != null) {
                    afterLastTransition = localDateTime.compareDateTime(lastTransition) > 0;
                } else {
                    long epochDay = localDateTime.date.toEpochDay();
                    long lastEpochDay = lastTransition.date.toEpochDay();
                    afterLastTransition = epochDay > lastEpochDay
                            || (epochDay == lastEpochDay
                                    && localDateTime.time.toNanoOfDay() > lastTransition.time.toNanoOfDay());
                }
            }
        }
        ZoneOffsetRef[] offsets = this.standardOffsets;
        if (afterLastTransition) {
            ZoneOffsetTransition[] transitionsForYear = getTransitionsForYear(localDateTime.getYear());
            Object result = null;
            for (ZoneOffsetTransition zoneOffsetTransition : transitionsForYear) {
                LocalDateTime2 dateTimeBefore = zoneOffsetTransition.getDateTimeBefore();
                if (zoneOffsetTransition.isGap()) {
                    if (localDateTime.isBefore(dateTimeBefore)) {
                        offsetInfo = zoneOffsetTransition.getOffsetBefore();
                    } else {
                        offsetInfo = localDateTime.isBefore(zoneOffsetTransition.getDateTimeAfter())
                                ? zoneOffsetTransition
                                : zoneOffsetTransition.getOffsetAfter();
                    }
                } else if (!localDateTime.isBefore(dateTimeBefore)) {
                    offsetInfo = zoneOffsetTransition.getOffsetAfter();
                } else {
                    offsetInfo = localDateTime.isBefore(zoneOffsetTransition.getDateTimeAfter())
                            ? zoneOffsetTransition.getOffsetBefore()
                            : zoneOffsetTransition;
                }

                result = offsetInfo;
                // A transition, or this transition's offset before, means the time comes before
                // it, so later transitions cannot apply. Otherwise the offset after becomes the
                // provisional answer and the loop moves on.
                if (offsetInfo instanceof ZoneOffsetTransition || offsetInfo.equals(zoneOffsetTransition.getOffsetBefore())) {
                    return result;
                }
            }
            return result;
        }
        int index = Arrays.binarySearch(localTransitions, localDateTime);
        if (index == -1) {
            return offsets[0];
        }
        // Other misses move to the last entry before the time. If an exact hit equals the next
        // entry, the later index is taken, so the time counts as the start of the next pair.
        if (index < 0) {
            index = (-index) - 2;
        } else if (index < localTransitions.length - 1
                && localTransitions[index].equals(localTransitions[index + 1])) {
            index++;
        }
        // An even index means the time is inside transition index / 2's local pair. For entries
        // {L0, L1}, a time between them gives -2, so index 0 and a transition; a time at or after
        // L1 gives index 1 and offsets[1].
        if ((index & 1) == 0) {
            LocalDateTime2 transitionStart = localTransitions[index];
            LocalDateTime2 transitionEnd = localTransitions[index + 1];
            ZoneOffsetRef offsetBefore = offsets[index / 2];
            ZoneOffsetRef offsetAfter = offsets[(index / 2) + 1];
            // A rising offset means a gap, placed at the pair's first entry; otherwise it is an
            // overlap, placed at its second.
            if (offsetAfter.getTotalSeconds() > offsetBefore.getTotalSeconds()) {
                return new ZoneOffsetTransition(transitionStart, offsetBefore, offsetAfter);
            }
            return new ZoneOffsetTransition(transitionEnd, offsetBefore, offsetAfter);
        }
        return offsets[(index / 2) + 1];
    }

    @Override
    public List<ZoneOffsetTransitionRule> getTransitionRules() {
        // Wraps a view of lastRules, so the array's contents show through but the list cannot be
        // changed.
        return Collections.unmodifiableList(Arrays.asList(this.lastRules));
    }

    @Override
    public List<ZoneOffsetTransition> getTransitions() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.standardTransitions.length; i++) {
            arrayList.add(new ZoneOffsetTransition(this.standardTransitions[i], this.standardOffsets[i], this.standardOffsets[i + 1]));
        }
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.savingsInstantTransitions) ^ Arrays.hashCode(this.wallOffsets) ^ Arrays.hashCode(this.standardTransitions) ^ Arrays.hashCode(this.standardOffsets) ^ Arrays.hashCode(this.lastRules);
    }

    @Override
    public final String toString() {
        return "StandardZoneRules[currentStandardOffset=" + this.wallOffsets[this.wallOffsets.length - 1] + "]";
    }
}
