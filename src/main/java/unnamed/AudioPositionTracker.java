/*
 * Keeps position bookkeeping for an AudioTrack: the constructor wraps the track in an h90, records
 * its sample rate and the given clock, then enters state 0. setState stores a state code and picks
 * a polling interval for it, and state 0 also resets the position fields.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioPositionTracker {
    public long lastSampleTimeUs;
    public long lastSeenPosition;
    public final SecureRegexHelper clock;
    public final h90 timestampPoller;
    public final int sampleRate;
    public long startTimeUs;
    public int state;
    public long pollIntervalUs;
    public long positionBase;

    public AudioPositionTracker(AudioTrack audioTrack, SecureRegexHelper clock) {
        this.timestampPoller = new h90(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.clock = clock;
        setState(0);
    }

    // State 0 resets the tracked values; every state picks its own polling interval.
    public final void setState(int i) {
        long j;
        this.state = i;
        // States 2 and 3 share 10,000,000, state 4 uses 500,000, and states 0 and 1 use 10,000.
        // Any other code calls hz8.m() and returns with the new state stored but pollIntervalUs
        // unchanged.
        if (i != 0) {
            if (i != 1) {
                if (i == 2 || i == 3) {
                    j = 10000000;
                } else if (i != 4) {
                    hz8.m();
                    return;
                } else {
                    j = 500000;
                }
                this.pollIntervalUs = j;
                return;
            }
            this.pollIntervalUs = 10000L;
            return;
        }
        this.positionBase = 0L;
        this.lastSeenPosition = -1L;
        this.lastSampleTimeUs = -9223372036854775807L;
        this.startTimeUs = System.nanoTime() / 1000;
        this.pollIntervalUs = 10000L;
    }
}
