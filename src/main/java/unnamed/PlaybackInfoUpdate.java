/*
 * Mutable accumulator of pending playback changes. It keeps the latest playback info, at most one
 * position discontinuity reason and a running operation count, and it sets hasPendingChanges when
 * any of them changes.
 */
package unnamed;

public final class PlaybackInfoUpdate {
    public PlaybackInfo playbackInfo;
    public boolean hasPendingChanges;
    public int discontinuityReason;
    public boolean hasPositionDiscontinuity;
    public int pendingOperationCount;
    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void setPlaybackInfo(PlaybackInfo newPlaybackInfo) {
        // Compares references, so passing the same object again leaves the flag as it was; no
        // method here clears the flag.
        this.hasPendingChanges |= this.playbackInfo != newPlaybackInfo;
        this.playbackInfo = newPlaybackInfo;
    }

    public void setPositionDiscontinuity(int reason) {
        // Once a reason other than 5 is stored, later calls keep it and only accept 5; a stored 5
        // can still be replaced.
        if (this.hasPositionDiscontinuity && this.discontinuityReason != 5) {
            Preconditions.checkArgument(reason == 5);
        } else {
            this.hasPendingChanges = true;
            this.hasPositionDiscontinuity = true;
            this.discontinuityReason = reason;
        }
    }

    public final void addPendingCount(int count) {
        this.hasPendingChanges |= count > 0;
        this.pendingOperationCount += count;
    }
}
