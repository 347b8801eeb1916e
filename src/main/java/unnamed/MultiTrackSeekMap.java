/*
 * Answers seek requests for a stream made of several tracks, each with its own table of times and
 * byte positions. The reference track, when one is set, picks the seek time from its table. It
 * also picks a second, later time when the found entry lies strictly before the target. Every
 * other track then lowers each byte position to the smallest one it holds around those times.
 * Without a reference track, the requested time itself is used and the positions come only from
 * the other tracks.
 */
package unnamed;

public final class MultiTrackSeekMap implements SeekMapSource {
    public final long durationUs;
    public final SeekTrack[] tracks;
    public final int referenceTrackIndex;

    public MultiTrackSeekMap(long durationUs2, SeekTrack[] tracks2, int referenceTrackIndex2) {
        this.durationUs = durationUs2;
        this.tracks = tracks2;
        this.referenceTrackIndex = referenceTrackIndex2;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        SeekTrack[] tracks = this.tracks;
        int length = tracks.length;
        SeekPoint start = SeekPoint.START;
        // With no tracks there is nothing to seek by, so both points are the stream start.
        if (length == 0) {
            return new SeekPoints(start, start);
        }
        int referenceTrackIndex = this.referenceTrackIndex;
        long firstTimeUs;
        long secondTimeUs;
        long secondOffset;
        long firstOffset;
        // -9223372036854775807L marks an unset time
        if (referenceTrackIndex != -1) {
            TrackSeekTable seekMap = tracks[referenceTrackIndex].seekMap;
            int index = seekMap.floorIndex(timeUs);
            // If floorIndex finds nothing, ceilingIndex is tried; -1 from both lookups answers
            // with the start point.
            if (index == -1) {
                index = seekMap.ceilingIndex(timeUs);
            }
            long[] positions = seekMap.positions;
            long[] timesUs = seekMap.timesUs;
            if (index == -1) {
                return new SeekPoints(start, start);
            }
            firstTimeUs = timesUs[index];
            firstOffset = positions[index];
            // For example, with entries at 0, 2000000 and 4000000 and a target of 3000000, a floor
            // hit at 2000000 and a ceiling hit at 4000000 give two points.
            if (firstTimeUs < timeUs && index < seekMap.size - 1) {
                int nextIndex = seekMap.ceilingIndex(timeUs);
                // A ceiling equal to the floor index adds nothing new, so only one point is kept.
                if (nextIndex != -1 && nextIndex != index) {
                    secondTimeUs = timesUs[nextIndex];
                    secondOffset = positions[nextIndex];
                } else {
                    secondOffset = -1L;
                    secondTimeUs = -9223372036854775807L;
                }
            } else {
                secondOffset = -1L;
                secondTimeUs = -9223372036854775807L;
            }
        } else {
            // MAX_VALUE lets the first min below take any track's position; if no other track has
            // an entry, the offset stays MAX_VALUE.
            firstOffset = Long.MAX_VALUE;
            firstTimeUs = timeUs;
            secondOffset = -1L;
            secondTimeUs = -9223372036854775807L;
        }
        // Narrow the offsets to the smallest position any other track needs for the same times
        for (int i = 0; i < tracks.length; i++) {
            // The reference track has already supplied the starting offsets.
            if (i != referenceTrackIndex) {
                TrackSeekTable seekMap = tracks[i].seekMap;
                long[] positions = seekMap.positions;
                int index = seekMap.floorIndex(firstTimeUs);
                if (index == -1) {
                    index = seekMap.ceilingIndex(firstTimeUs);
                }
                if (index != -1) {
                    firstOffset = Math.min(positions[index], firstOffset);
                }
                if (secondTimeUs != -9223372036854775807L) {
                    int secondIndex = seekMap.floorIndex(secondTimeUs);
                    if (secondIndex == -1) {
                        secondIndex = seekMap.ceilingIndex(secondTimeUs);
                    }
                    if (secondIndex != -1) {
                        // secondOffset holds a real position here, because secondTimeUs is only
                        // set together with it.
                        secondOffset = Math.min(positions[secondIndex], secondOffset);
                    }
                }
            }
        }
        SeekPoint first = new SeekPoint(firstTimeUs, firstOffset);
        // Without a second time, both halves of the pair are the same point.
        if (secondTimeUs == -9223372036854775807L) {
            return new SeekPoints(first, first);
        }
        SeekPoint second = new SeekPoint(secondTimeUs, secondOffset);
        return new SeekPoints(first, second);
    }

    @Override
    public final boolean isSeekable() {
        // Reported as seekable even with no tracks, where every seek lands at the start.
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
