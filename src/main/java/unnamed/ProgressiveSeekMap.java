/*
 * Seek map that converts a requested time with sourceSeekMap and passes the result, together with
 * the stored byte and time bounds, to SeekPositionMath.estimatePosition. It reports itself
 * seekable.
 */
package unnamed;

public final class ProgressiveSeekMap implements SeekMapSource {
    public final SeekTimestampSource sourceSeekMap;
    public final long durationUs;
    public final long sourceStartPosition;
    public final long sourceEndPosition;
    public final long startTimeUs;
    public final long endTimeUs;

    public ProgressiveSeekMap(SeekTimestampSource sourceSeekMap, long durationUs, long sourceStartPosition, long sourceEndPosition, long startTimeUs, long endTimeUs) {
        this.sourceSeekMap = sourceSeekMap;
        this.durationUs = durationUs;
        this.sourceStartPosition = sourceStartPosition;
        this.sourceEndPosition = sourceEndPosition;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long position = this.sourceSeekMap.toTargetTime(timeUs);
        long startTimeUs = this.startTimeUs;
        long endTimeUs = this.endTimeUs;
        // The point keeps the requested timeUs, not the converted value; estimatePosition receives
        // the converted value and 0 alongside the bounds.
        SeekTarget seekPoint = new SeekTarget(timeUs, SeekPositionMath.estimatePosition(position, 0L, this.sourceStartPosition, this.sourceEndPosition, startTimeUs, endTimeUs));
        // The same point fills both slots of the pair, so there is no separate earlier and later
        // point.
        return new SeekPointPair(seekPoint, seekPoint);
    }
}
