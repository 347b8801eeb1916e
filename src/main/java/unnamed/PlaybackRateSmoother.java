/*
 * Estimates how fast system time passes per unit of media time and keeps an exponentially smoothed
 * value of that ratio, clamped to speedRange, in smoothedSpeed. Call update once for each media
 * and system timestamp pair. setPlaybackSpeed narrows the clamp range and starts the estimate
 * over.
 */
package unnamed;

import android.util.Range;

public final class PlaybackRateSmoother {
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * TIME_UNSET marks that no sample has been seen yet, so the first update cannot form a ratio.
     */
    public long lastMediaTime = TIME_UNSET;
    public long lastSystemTime = TIME_UNSET;
    public double smoothedSpeed;
    public Range speedRange;

    public PlaybackRateSmoother() {
        Range clamp = new Range<>(0.0d, 1.0d);
        this.speedRange = clamp;
        this.smoothedSpeed = ((Double)clamp.getUpper()).doubleValue();
    }

    public final void update(long mediaTime, long systemTime) {
        r63.n(mediaTime != TIME_UNSET);
        r63.n(systemTime != TIME_UNSET);
        long previousMediaTime = this.lastMediaTime;
        long previousSystemTime;
        double ratio;
        // A ratio needs an earlier sample and a media time that changed; otherwise the upper bound
        // is used, which also avoids a zero denominator.
        if (previousMediaTime != TIME_UNSET && (previousSystemTime = this.lastSystemTime) != TIME_UNSET && mediaTime != previousMediaTime) {
            ratio = (double) (systemTime - previousSystemTime) / (mediaTime - previousMediaTime);
        } else {
            ratio = (Double) this.speedRange.getUpper();
        }
        // Exponential smoothing of the clamped ratio
        smoothedSpeed = (Double) this.speedRange.clamp(ratio) * 0.20000000298023224 + smoothedSpeed * 0.800000011920929;
        this.lastMediaTime = mediaTime;
        this.lastSystemTime = systemTime;
    }

    public final void reset() {
        smoothedSpeed = (Double) speedRange.getUpper();
        lastMediaTime = TIME_UNSET;
        lastSystemTime = TIME_UNSET;
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        r63.n(playbackSpeed > 0.0f);
        // A speed of 2.0 caps the ratio at 0.5, and reset then starts smoothedSpeed from that cap.
        this.speedRange = new Range<>(0.0d, 1.0d / playbackSpeed);
        reset();
    }
}
