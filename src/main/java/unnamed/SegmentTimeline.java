/*
 * Keeps timed cue groups in a list sorted by start time and answers time queries over it. addCues
 * inserts in order and reports whether a given time falls inside the new group. getCuesAt collects
 * the groups active at a time and orders them by SEGMENT_ORDER. The event-time methods find the
 * nearest start or end before or after a time, and discardBefore drops groups that have ended. The
 * scans rely on the sort order to stop early.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentTimeline implements CueResolver {
    public static final YForwardingList SEGMENT_ORDER;
    public final ArrayList segments = new ArrayList();

    @Override
    public final boolean addCues(TimedCues timedCues, long j) {
        boolean z = false;
        // Groups whose start or duration equals the sentinel -9223372036854775807 are rejected.
        Checks.checkArgument(timedCues.startTimeUs != -9223372036854775807L);
        Checks.checkArgument(timedCues.durationUs != -9223372036854775807L);
        long j2 = timedCues.startTimeUs;
        // The interval is half-open: start included, end excluded.
        if (j2 <= j && j < timedCues.endTimeUs) {
            z = true;
        }
        // Keep the list sorted by start time.
        int size = this.segments.size() - 1;
        while (true) {
            if (size >= 0) {
                if (j2 >= ((TimedCues) this.segments.get(size)).startTimeUs) {
                    this.segments.add(size + 1, timedCues);
                    break;
                }
                size--;
            } else {
                this.segments.add(0, timedCues);
                break;
            }
        }
        return z;
    }

    @Override
    public final ArrayCollectionFactory getCuesAt(long j) {
        if (!this.segments.isEmpty() && j >= ((TimedCues) this.segments.get(0)).startTimeUs) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < this.segments.size(); i++) {
                TimedCues timedCues = (TimedCues) this.segments.get(i);
                if (j >= timedCues.startTimeUs && j < timedCues.endTimeUs) {
                    arrayList.add(timedCues);
                }
                // Later groups start even later, so the scan stops at the first start past j.
                if (j < timedCues.startTimeUs) {
                    break;
                }
            }
            RegularList sorted = ArrayCollectionFactory.sortedCopyOf(SEGMENT_ORDER, arrayList);
            ListBuilder builder = ArrayCollectionFactory.builder();
            for (int i2 = 0; i2 < sorted.size; i2++) {
                builder.add(((TimedCues) sorted.get(i2)).cues);
            }
            return builder.build();
        }
        ListCursor emptyIterator = ArrayCollectionFactory.EMPTY_ITERATOR;
        // Nothing starts at or before j, so the result is an empty list.
        return RegularList.EMPTY;
    }

    @Override
    public final long getPreviousEventTime(long j) {
        if (!this.segments.isEmpty() && j >= ((TimedCues) this.segments.get(0)).startTimeUs) {
            // Gives the latest start or end at or before j. Example: [0,10) and [5,20) with j =
            // 12: the first group has ended, so the result becomes 10; the second is active and
            // max(10, 5) keeps 10.
            long j2 = ((TimedCues) this.segments.get(0)).startTimeUs;
            for (int i = 0; i < this.segments.size(); i++) {
                long j3 = ((TimedCues) this.segments.get(i)).startTimeUs;
                long j4 = ((TimedCues) this.segments.get(i)).endTimeUs;
                if (j4 <= j) {
                    j2 = Math.max(j2, j4);
                } else if (j3 > j) {
                    return j2;
                } else {
                    j2 = Math.max(j2, j3);
                }
            }
            return j2;
        }
        // The sentinel is returned when no group starts at or before j.
        return -9223372036854775807L;
    }

    @Override
    public final void clear() {
        this.segments.clear();
    }

    @Override
    public final long getNextEventTime(long j) {
        // The sentinel means "nothing found yet". Ends of groups active at j compete with the
        // first later start. Example: [0,10), [5,20), [30,40) with j = 6 give 10, then min(10, 20)
        // = 10, then min(10, 30) = 10 and stop.
        long j2 = -9223372036854775807L;
        for (int i = 0; i < this.segments.size(); i++) {
            long j3 = ((TimedCues) this.segments.get(i)).startTimeUs;
            long j4 = ((TimedCues) this.segments.get(i)).endTimeUs;
            if (j < j3) {
                if (j2 == -9223372036854775807L) {
                    j2 = j3;
                } else {
                    j2 = Math.min(j2, j3);
                }
                break;
            } else if (j < j4) {
                if (j2 == -9223372036854775807L) {
                    j2 = j4;
                } else {
                    j2 = Math.min(j2, j4);
                }
            }
        }
        // When no start or end lies after j, Long.MIN_VALUE is returned rather than the sentinel.
        return j2 != -9223372036854775807L ? j2 : Long.MIN_VALUE;
    }

    @Override
    public final void discardBefore(long j) {
        int i = 0;
        while (i < this.segments.size()) {
            long j2 = ((TimedCues) this.segments.get(i)).startTimeUs;
            // Only groups that start and end strictly before j are removed, so a group ending
            // exactly at j stays. The decrement keeps i on the element that shifted into the
            // removed slot.
            if (j > j2 && j > ((TimedCues) this.segments.get(i)).endTimeUs) {
                this.segments.remove(i);
                i--;
            } else if (j < j2) {
                // The first group starting after j ends the scan, because all later groups start
                // later still.
                break;
            }
            i++;
        }
    }

    static {
        // Compound ordering used to sort the cues that are active at the same time.
        IndexedFunction keyFunction = new IndexedFunction(9);
        KeyedOrder order = new KeyedOrder(keyFunction, NaturalOrder.INSTANCE);
        IndexedFunction keyFunction2 = new IndexedFunction(10);
        // The second key is ordered in reverse natural order.
        KeyedOrder order2 = new KeyedOrder(keyFunction2, ReverseNaturalOrder.INSTANCE);
        SEGMENT_ORDER = new YForwardingList(order, order2);
    }
}
