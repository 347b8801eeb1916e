/*
 * Wraps another media source so that every period it hands out, and the timeline it publishes, are
 * clipped to a start and end offset. When no periods are live, updateClipping fixes those offsets
 * from the first window's position, then builds a ClippingTimeline and publishes it. createPeriod
 * wraps each inner period with the current offsets and tracks it until releasePeriod. A clipping
 * failure is stored in sourceError and pushed to live periods. It blocks later refreshes and is
 * thrown from maybeThrowSourceInfoRefreshError until releaseSourceInternal clears it.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends BaseMediaSource {
    /**
     * Periods handed out and not yet released; while this list is non-empty, the absolute startUs
     * and endUs are not reassigned.
     */
    public final ArrayList activePeriods;
    public long endUs;
    /**
     * Long.MIN_VALUE means no end bound, and endUs is then also Long.MIN_VALUE.
     */
    public final long durationUs;
    public ClippingTimeline mediaSourceHolder;
    public final boolean relativeToDefaultPosition;
    public IllegalClippingException sourceError;
    public long startUs;
    public final TimelineWindow window;

    public ClippingMediaSource(TimeTracker timeTracker) {
        super(timeTracker.clock);
        this.durationUs = timeTracker.lastTimestamp;
        this.relativeToDefaultPosition = timeTracker.isInitial;
        this.activePeriods = new ArrayList();
        this.window = new TimelineWindow();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            IllegalClippingException illegalClippingException = this.sourceError;
            if (illegalClippingException != null) {
                throw illegalClippingException;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final MediaPlaybackPeriod createPeriod(MediaPeriodIdentity mediaPeriodIdentity, Allocator allocator, long j) {
        MediaPlaybackPeriod mediaPeriodIdentityAwarePlaybackPeriod = this.mediaSource.createPeriod(mediaPeriodIdentity, allocator, j);
        ArrayList arrayList = this.activePeriods;
        ClippingMediaPeriod clippingMediaPeriod = new ClippingMediaPeriod(mediaPeriodIdentityAwarePlaybackPeriod, this.relativeToDefaultPosition, this.startUs, this.endUs, 0);
        arrayList.add(clippingMediaPeriod);
        return clippingMediaPeriod;
    }

    @Override
    public final void releasePeriod(MediaPlaybackPeriod mediaPeriodIdentityAwarePlaybackPeriod) {
        ArrayList arrayList = this.activePeriods;
        // Throws if the period was not created here or was already released.
        Preconditions.checkArgument(arrayList.remove(mediaPeriodIdentityAwarePlaybackPeriod));
        MediaPlaybackPeriod mediaPeriod = ((ClippingMediaPeriod) mediaPeriodIdentityAwarePlaybackPeriod).mediaPeriod;
        this.mediaSource.releasePeriod(mediaPeriod);
        // Once the last period is released, clipping is recomputed from the wrapped timeline so
        // the offsets can follow its current window position.
        if (arrayList.isEmpty()) {
            ForwardingTimeline forwardingTimeline = this.mediaSourceHolder;
            // Acts as a null check, so this fails if no clipping timeline was ever published.
            forwardingTimeline.getClass();
            updateClipping(forwardingTimeline.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.sourceError = null;
        this.mediaSourceHolder = null;
    }

    @Override
    public final void refreshSourceInfo(Timeline timeline) {
        if (this.sourceError != null) {
            return;
        }
        updateClipping(timeline);
    }

    public final void updateClipping(Timeline timeline) {
        long j;
        TimelineWindow window = this.window;
        timeline.getWindowAtIndex(0, window);
        long positionInFirstPeriodUs = window.getPositionInFirstPeriodUs();
        ClippingTimeline clippingTimeline = this.mediaSourceHolder;
        long j2 = this.durationUs;
        long j3 = Long.MIN_VALUE;
        ArrayList arrayList = this.activePeriods;
        // Example: window position 1000 and durationUs 5000 give startUs 1000, endUs 6000 and
        // timeline bounds 0 to 5000.
        if (clippingTimeline == null || arrayList.isEmpty()) {
            this.startUs = positionInFirstPeriodUs;
            if (j2 != Long.MIN_VALUE) {
                j3 = positionInFirstPeriodUs + j2;
            }
            this.endUs = j3;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ClippingMediaPeriod clippingMediaPeriod = (ClippingMediaPeriod) arrayList.get(i);
                long j4 = this.startUs;
                long j5 = this.endUs;
                clippingMediaPeriod.startUs = j4;
                clippingMediaPeriod.endUs = j5;
            }
            j = 0;
        } else {
            // Live periods keep their offsets, so the timeline bounds become relative to the new
            // position: with startUs 1000, endUs 6000 and position 1500, they are -500 and 4500.
            long j6 = this.startUs - positionInFirstPeriodUs;
            if (j2 != Long.MIN_VALUE) {
                j3 = this.endUs - positionInFirstPeriodUs;
            }
            j = j6;
            j2 = j3;
        }
        ClippingTimeline clippingTimeline2;
        try {
            clippingTimeline2 = new ClippingTimeline(timeline, j, j2);
            this.mediaSourceHolder = clippingTimeline2;
        } catch (IllegalClippingException e) {
            // Each live period receives the error, and nothing is published.
            this.sourceError = e;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                ((ClippingMediaPeriod) arrayList.get(i2)).setClippingError(this.sourceError);
            }
            return;
        }
        publishSourceInfo(clippingTimeline2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
