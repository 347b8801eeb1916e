/*
 * Holds a Timeline with fixed start and end values, plus a mutable currentPosition that starts at
 * 0.
 */
package unnamed;

public final class PlaybackRange {

    public final Timeline  timeline;
    public final long      start;
    public final long      end;
    public       long currentPosition;

    public PlaybackRange(Timeline timeline, long start, long end) {
        this.timeline = timeline;
        this.start = start;
        this.end = end;
    }
}
