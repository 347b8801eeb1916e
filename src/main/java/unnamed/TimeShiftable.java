/*
 * A timeline that can produce another TimelineBase shifted by a long amount.
 */
package unnamed;

public interface TimeShiftable extends TimelineBase {
    TimelineBase shiftBy(long maxRelictDurationS);
}
