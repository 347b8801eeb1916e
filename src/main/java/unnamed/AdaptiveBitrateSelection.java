/*
 * A track selection that always reports index 0 as selected, with reason 0 and no selection data.
 * Its bitrate estimate and retention duration are fixed at construction, and its enable, disable
 * and playback-speed hooks do nothing. A static helper hands each listener the total of all given
 * bitrate values together with its own value.
 */
package unnamed;

import java.util.ArrayList;

public final class AdaptiveBitrateSelection extends TrackSelectionBase {
    public final long minDurationToRetainAfterDiscardUs;
    public final long latestBitrateEstimate;

    public AdaptiveBitrateSelection(TrackGroupInfo trackGroup, int[] tracks, int type, ArrayCollectionFactory arrayCollectionFactory) {
        super(type, trackGroup, tracks);
        // 25,000,000 microseconds is 25 seconds.
        this.minDurationToRetainAfterDiscardUs = 25000000L;
        ArrayCollectionFactory.copyOf(arrayCollectionFactory);
        this.latestBitrateEstimate = -2147483647L;
    }

    /**
     * Sums every value in jArr first, then gives the builder at list index i a checkpoint of (sum,
     * jArr[i]), skipping null entries. For example, jArr {100, 200} with two builders yields (300,
     * 100) and (300, 200). jArr must be at least as long as the list, and each non-null element
     * must be an ArrayListBuilder, or the cast fails.
     */
    public static void notifyBitrateListeners(ArrayList list, long[] jArr) {
        long sum = 0;
        for (long j : jArr) {
            sum += j;
        }
        for (int i = 0; i < list.size(); i++) {
            ListBuilder next = (ArrayListBuilder) list.get(i);
            if (next != null) {
                next.addItem(new BitrateCheckpoint(sum, jArr[i]));
            }
        }
    }

    @Override
    public final void enable() {
    }

    @Override
    public long getLatestBitrateEstimate() {
        return this.latestBitrateEstimate;
    }

    public long getMinDurationToRetainAfterDiscardUs() {
        return this.minDurationToRetainAfterDiscardUs;
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int getSelectionReason() {
        return 0;
    }

    @Override
    public final void disable() {
    }

    @Override
    public final void setPlaybackSpeed(float f) {
    }
}
