/*
 * Seek map over a list of chunks, where parallel arrays give each chunk's size, byte offset,
 * duration and start time in microseconds. The total duration is the last chunk's start time plus
 * its duration, or 0 when there are no chunks. Seeking takes the floor chunk for the target time
 * and pairs it with the next chunk when the target lies strictly after the floor's start.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMapSource2 {
    /**
     * Taken from sizes.length; the other three arrays are indexed on the same range.
     */
    public final int length;
    public final long durationUs;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        if (length > 0) {
            // Example: times {0, 1000} and durations {1000, 500} give 1000 + 500 = 1500.
            this.durationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Floor lookup in timesUs; the index it returns is read straight from timesUs and offsets.
        int ceilIndex = AudioUtil.binarySearchFloor(this.timesUs, timeUs, true);
        long timeAtFloor = this.timesUs[ceilIndex];
        long offsetAtFloor = this.offsets[ceilIndex];
        SeekPoint floorPoint = new SeekPoint(timeAtFloor, offsetAtFloor);

        // Example: times {0, 1000, 2000} and target 1500 give floor index 1, so the points are
        // 1000 and 2000; a target of exactly 1000, or any target in the last chunk, returns the
        // floor point twice.
        if (timeAtFloor < timeUs && ceilIndex != this.length - 1) {
            int nextCeilIndex = ceilIndex + 1;
            SeekPoint ceilPoint = new SeekPoint(this.timesUs[nextCeilIndex], this.offsets[nextCeilIndex]);
            return new SeekPoints(floorPoint, ceilPoint);
        } else {
            return new SeekPoints(floorPoint, floorPoint);
        }
    }

    @Override
    public String toString() {
        StringBuilder sB = new StringBuilder("ChunkIndex(length=");
        sB.append(this.length);
        sB.append(", sizes=");
        sB.append(Arrays.toString(this.sizes));
        sB.append(", offsets=");
        sB.append(Arrays.toString(this.offsets));
        sB.append(", timeUs=");
        sB.append(Arrays.toString(this.timesUs));
        sB.append(", durationsUs=");
        sB.append(Arrays.toString(this.durationsUs));
        sB.append(')');
        return sB.toString();
    }
}
