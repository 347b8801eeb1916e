/*
 * Builds a seek map for one track from that track's cue points, each of which gives a time and a
 * byte offset. The constructor turns the track's cue list into a chunk index of sizes, offsets,
 * durations and times. Seeking then delegates to that index, and isSeekable reports whether the
 * track has any cue points. When the track has none, no index is built and every seek resolves to
 * the start point.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CuePointSeekMap implements SeekMapSource, DurationProvider {

    public final ChunkIndex chunkIndex;
    public final long durationUs;
    public final SparseArray cuePointsByTrack;
    public final int trackId;

    @Override
    public final SeekPoints getSeekPoints(long time) {
        // With no chunk index, the start point is returned as both neighbours of any requested
        // time.
        ChunkIndex index = this.chunkIndex;
        if (index != null) {
            return index.getSeekPoints(time);
        }
        SeekPoint startPoint = SeekPoint.START;
        return new SeekPoints(startPoint, startPoint);
    }

    @Override
    public final boolean isSeekable() {
        int i = this.trackId;
        List cuePoints = (List) this.cuePointsByTrack.get(i);
        return (cuePoints == null || cuePoints.isEmpty()) ? false : true;
    }

    @Override
    public ChunkIndex getChunkIndex() {
        return this.chunkIndex;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public CuePointSeekMap(SparseArray cuePointsByTrack, long durationUs, int trackId, long trailingBytesOffset, long trailingBytesLength) {
        int i;
        long[] offsets;
        long[] durationsUs;
        long[] timesUs;
        int lastIndex;
        this.cuePointsByTrack = cuePointsByTrack;
        this.durationUs = durationUs;
        this.trackId = trackId;
        List cuePoints = (List) cuePointsByTrack.get(trackId);
        ChunkIndex chunkIndex = null;
        // Each chunk spans from one cue to the next. For example, offsets 100, 500, 900 and times
        // 0, 1000, 2000 give sizes 400, 400 and durations 1000, 1000 for the first two chunks.
        if (cuePoints != null && !cuePoints.isEmpty()) {
            int cuePointCount = cuePoints.size();
            int[] sizes = new int[cuePointCount];
            long[] offsets2 = new long[cuePointCount];
            long[] durationsUs2 = new long[cuePointCount];
            long[] timesUs2 = new long[cuePointCount];
            for (i = 0; i < cuePointCount; i++) {
                CuePoint cue = (CuePoint) cuePoints.get(i);
                timesUs2[i] = cue.timeUs;
                offsets2[i] = cue.offset;
            }
            for (int i2 = 0; i2 < cuePointCount - 1; i2++) {
                sizes[i2] = (int) (offsets2[i2 + 1] - offsets2[i2]);
                durationsUs2[i2] = timesUs2[i2 + 1] - timesUs2[i2];
            }
            // Step back over cue points that start at or after the total duration.
            int lastCueIndex = cuePointCount - 1;
            boolean hasShiftedTail = false;
            // The loop stops at index 0 even if that cue is at or past the duration, so at least
            // one chunk always remains. For example, times 0, 1000, 2000 with duration 1500 stop
            // at index 1.
            while (lastCueIndex > 0) {
                int nextIndex = lastCueIndex - 1;
                if (timesUs2[lastCueIndex] < durationUs) {
                    break;
                }
                hasShiftedTail = true;
                lastCueIndex = nextIndex;
            }
            // The last kept chunk runs to trailingBytesOffset + trailingBytesLength and lasts
            // until durationUs. With an end of 1200, an offset of 500 and a duration of 1500, that
            // gives size 700 and duration 500.
            sizes[lastCueIndex] = (int) ((trailingBytesOffset + trailingBytesLength) - offsets2[lastCueIndex]);
            durationsUs2[lastCueIndex] = durationUs - timesUs2[lastCueIndex];
            if (hasShiftedTail) {
                Log2.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                // Truncating all four arrays to lastCueIndex + 1 keeps them the same length. With
                // the 1500 example they are cut from three entries to two.
                lastIndex = lastCueIndex + 1;
                sizes = Arrays.copyOf(sizes, lastIndex);
                offsets = Arrays.copyOf(offsets2, lastIndex);
                durationsUs = Arrays.copyOf(durationsUs2, lastIndex);
                timesUs = Arrays.copyOf(timesUs2, lastIndex);
            } else {
                offsets = offsets2;
                durationsUs = durationsUs2;
                timesUs = timesUs2;
            }
            chunkIndex = new ChunkIndex(sizes, offsets, durationsUs, timesUs);
        }
        this.chunkIndex = chunkIndex;
    }
}
