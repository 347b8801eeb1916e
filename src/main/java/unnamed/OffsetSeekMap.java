/*
 * Wraps a seek map so that each seek point it returns has its position shifted by the provider's
 * offset. Times are left unchanged.
 */
package unnamed;

public final class OffsetSeekMap extends BaseSeekMap {

    public final SeekMapSource2 seekMap;
    public final OffsetProvider offsetProvider;

    public OffsetSeekMap(OffsetProvider offsetProvider, SeekMapSource2 baseSeekMap, SeekMapSource2 seekMap) {
        // The base map goes to the superclass, while seek points are taken from the second map.
        super(baseSeekMap);
        this.offsetProvider = offsetProvider;
        this.seekMap = seekMap;
    }

    // Shifts the positions of the wrapped seek points by the provider's offset.
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekPoints seekPoints = this.seekMap.getSeekPoints(timeUs);
        SeekPoint start = seekPoints.start;
        // The offset is read on every call, so a change to the provider affects later lookups. For
        // example, position 100 with offset 4000 becomes 4100.
        long offset = this.offsetProvider.offset;
        SeekPoint end = seekPoints.end;
        return new SeekPoints(new SeekPoint(start.timeUs, start.position + offset), new SeekPoint(end.timeUs, end.position + offset));
    }
}
