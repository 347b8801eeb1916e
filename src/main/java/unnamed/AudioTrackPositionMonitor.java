/*
 * Estimates how far an AudioTrack has played, in microseconds, from several sources: the raw
 * 32-bit playback head, a rolling average of head-minus-clock offsets, an optional latency read
 * through reflection, and platform AudioTimestamps checked by a state machine kept in the shared
 * AudioPositionTracker. getCurrentPositionUs is the main entry point. It refreshes the samples and
 * the timestamp state, picks either the timestamp-based or the head-based estimate, reports a
 * pending pause position, and limits jumps against the previous smoothed value. pauseAt switches
 * the head to a value extrapolated from elapsed time and capped at an end frame. pause, reset and
 * setAudioTrackPlaybackSpeed clear parts of the sampling state, so later estimates start fresh.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTrackPositionMonitor {
    /**
     * Sentinel meaning no value is set; pauseStartTimeMs, stallStartTimeMs, pausePositionUs,
     * lastSmoothTimeUs and smoothedPositionUs are compared against it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final SecureRegexHelper listener;
    public final AudioTrack audioTrack;
    public final AudioPositionTracker audioTimestampPoller;
    public final boolean outputPcm;
    public final int sampleRate;
    public final un1 clock;
    /**
     * Ring of up to 10 offsets. Each is a head position in microseconds, divided by the speed,
     * minus the system time of that sample. sampleIndex is the next slot to write and sampleCount
     * is how many slots are filled.
     */
    public final long[] latencySamplesUs;
    /**
     * Subtracted from the getLatency result so that only latency beyond the output buffer remains.
     * It is TIME_UNSET for non-PCM output, where latency is never queried.
     */
    public final long outputBufferDurationUs;
    /**
     * Null when AudioTrack has no no-argument getLatency, or after one invocation threw; latencyUs
     * then stops changing.
     */
    public Method getLatencyMethod;
    public long lastLatencyUpdateUs;


    public int sampleCount;
    public long lastSmoothTimeUs;
    public long smoothedPositionUs;
    public float playbackSpeed;
    public int sampleIndex;
    /**
     * Average of latencySamplesUs; getPlaybackPositionUs adds it to a system time to estimate the
     * head position.
     */
    public long latencyOffsetUs;
    public long latencyUs;
    public long lastSampleTimeUs;
    /**
     * Last raw head value read as unsigned 32 bits; a smaller later read counts as a wrap-around.
     */
    public long rawPlaybackHeadPosition;
    public long wrapCount;
    /**
     * When set, the next decrease adds the old raw value to wrapOffset instead of adding 2^32
     * through wrapCount.
     */
    public boolean rolloverPending;
    public long wrapOffset;
    /**
     * pauseAt stores msToUs(elapsedRealtime()) here, so the value is in microseconds. While it is
     * not TIME_UNSET, head positions are simulated rather than read from the track.
     */
    public long pauseStartTimeMs;
    public long pausedPlaybackHeadPosition;
    public long stopPositionFrames;
    public long lastPlaybackHeadUpdateMs;
    public long stallStartTimeMs;
    /**
     * Head position taken by pause(); maybeReportPendingPosition clears it after the first report
     * once playback reaches it.
     */
    public long pausePositionUs;

    public AudioTrackPositionMonitor(
            SecureRegexHelper listener,
            un1 clock,
            AudioTrack audioTrack,
            int outputEncoding,
            int outputPcmFrameSize,
            int bufferSize) {
        this.listener = listener;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            getLatencyMethod =
                    AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
        } catch (NoSuchMethodException e) {
            // Without the method, the latency stays at zero.
        }

        this.latencySamplesUs = new long[10];
        this.lastSmoothTimeUs = TIME_UNSET;
        this.smoothedPositionUs = TIME_UNSET;
        this.audioTimestampPoller = new AudioPositionTracker(audioTrack, listener);
        this.sampleRate = audioTrack.getSampleRate();
        this.outputPcm = ChannelMasks.isPcmEncoding(outputEncoding);
        // The frame count is the integer division of bufferSize by the frame size; for example,
        // 19200 bytes with 4-byte frames gives 4800 frames for framesToUs.
        this.outputBufferDurationUs =
                outputPcm
                ? ChannelMasks.framesToUs(
                sampleRate, bufferSize / outputPcmFrameSize)
                : TIME_UNSET;
        rawPlaybackHeadPosition = 0L;
        wrapCount = 0L;
        rolloverPending = false;
        wrapOffset = 0L;
        pauseStartTimeMs = TIME_UNSET;
        stallStartTimeMs = TIME_UNSET;
        lastLatencyUpdateUs = 0L;
        latencyUs = 0;
        playbackSpeed = 1.0f;
        pausePositionUs = TIME_UNSET;
    }

    /**
     * Returns the head as a 64-bit frame count. The track is polled at most once per 5 ms of
     * elapsedRealtime; between polls the cached raw value is extended with the wrap state.
     */
    private long getPlaybackHeadPosition() {
        if (pauseStartTimeMs != TIME_UNSET) {
            // After pauseAt, the position is simulated and capped at the end position.
            return Math.min(
                    stopPositionFrames,
                    getSimulatedPlaybackHeadPositionAfterStop());
        }

        long currentTimeMs = SystemClock.elapsedRealtime();
        if (currentTimeMs - lastPlaybackHeadUpdateMs >= 5) {
            int audioTrackPlayState = audioTrack.getPlayState();
            if (audioTrackPlayState != AudioTrack.PLAYSTATE_STOPPED) {
                // The mask reads the int as unsigned, so -1 becomes 4294967295 rather than a
                // negative count.
                long rawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
                boolean stalled = false;
                // On API 29 and below, a zero read after a positive one while playing is treated
                // as a stall and ignored. stallStartTimeMs keeps when the stall began, and any
                // other read clears it.
                if (Build.VERSION.SDK_INT <= 29) {
                    if (rawPlaybackHeadPosition == 0
                            && this.rawPlaybackHeadPosition > 0
                            && audioTrackPlayState == AudioTrack.PLAYSTATE_PLAYING) {
                        if (stallStartTimeMs == TIME_UNSET) {
                            stallStartTimeMs = currentTimeMs;
                        }
                        // The head reads zero while playing; keep the previous value.
                        stalled = true;
                    } else {
                        stallStartTimeMs = TIME_UNSET;
                    }
                }
                if (!stalled) {
                    // Example: previous raw 4294967000, new raw 200, no pending rollover.
                    // wrapCount becomes 1 and the result is 200 + 2^32 = 4294967496.
                    if (this.rawPlaybackHeadPosition > rawPlaybackHeadPosition) {
                        if (!rolloverPending) {
                            wrapCount++;
                        } else {
                            wrapOffset += this.rawPlaybackHeadPosition;
                            rolloverPending = false;
                        }
                    }
                    this.rawPlaybackHeadPosition = rawPlaybackHeadPosition;
                }
            }
            // The poll time advances even when the track is stopped or stalled, so those cases are
            // throttled too.
            lastPlaybackHeadUpdateMs = currentTimeMs;
        }
        // The raw 32-bit head position plus the accumulated offset and wrap-arounds.
        return rawPlaybackHeadPosition + wrapOffset + (wrapCount << 32);
    }

    private long getPlaybackHeadPositionUs() {
        return ChannelMasks.framesToUs(sampleRate, getPlaybackHeadPosition());
    }

    private long getSimulatedPlaybackHeadPositionAfterStop() {
        // While paused the position stays put; otherwise it is extrapolated from the time since pauseAt.
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            return pausedPlaybackHeadPosition;
        }
        // The time since pauseAt is adjusted for speed, then turned into frames by scaleValue with
        // sampleRate over 1000000, rounding up.
        long elapsedTimeSinceStopUs =
                ChannelMasks.applySpeed(
                        ChannelMasks.msToUs(SystemClock.elapsedRealtime()) - pauseStartTimeMs,
                        playbackSpeed);
        long mediaTimeSinceStopUs =
                ChannelMasks.scaleValue(elapsedTimeSinceStopUs, sampleRate, 1000000L, RoundingMode.UP);
        return pausedPlaybackHeadPosition + mediaTimeSinceStopUs;
    }

    /**
     * With no offset samples (sampleCount 0), the result uses the head position, simulated after
     * pauseAt. Otherwise it uses the given system time plus latencyOffsetUs, speed-adjusted.
     * latencyUs is then subtracted, the result is floored at 0, and after pauseAt it is capped at
     * stopPositionFrames in microseconds.
     */
    public long getPlaybackPositionUs(long sampleTimeUs) {
        long positionUs = Math.max(
                0,
                (sampleCount == 0
                ? (pauseStartTimeMs != TIME_UNSET)
                ? ChannelMasks.framesToUs(sampleRate, getSimulatedPlaybackHeadPositionAfterStop())
                : getPlaybackHeadPositionUs()
                 : ChannelMasks.applySpeed(sampleTimeUs + latencyOffsetUs, playbackSpeed))
                 - latencyUs);
        if (pauseStartTimeMs != TIME_UNSET) {
            return Math.min(ChannelMasks.framesToUs(sampleRate, stopPositionFrames), positionUs);
        }
        return positionUs;
    }

    public void pauseAt(long endPlaybackPositionFrames) {
        // The head is read before pauseStartTimeMs is set, so the base is the real head value
        // unless pauseAt was already active.
        pausedPlaybackHeadPosition = getPlaybackHeadPosition();
        pauseStartTimeMs = ChannelMasks.msToUs(SystemClock.elapsedRealtime());
        stopPositionFrames = endPlaybackPositionFrames;
    }

    /**
     * Callers pass a playback position in microseconds. Once it reaches pausePositionUs, the
     * overshoot is divided by the speed and subtracted from the wall clock. Example: pending
     * 1000000, position 1200000, speed 2.0 gives 100000 µs, which usToMs converts before
     * subtracting.
     */
    public void maybeReportPendingPosition(long systemTime) {
        long pausePositionUs = this.pausePositionUs;
        if (pausePositionUs != TIME_UNSET && systemTime >= pausePositionUs) {
            long elapsedUs = systemTime - pausePositionUs;
            long playoutDurationUs = playbackSpeed != 1.0f ? Math.round((double) elapsedUs / playbackSpeed) : elapsedUs;
            long playbackSystemTime = System.currentTimeMillis() - ChannelMasks.usToMs(playoutDurationUs);
            // Cleared before the thread check, so a call off the queue thread drops the report
            // instead of retrying it.
            this.pausePositionUs = TIME_UNSET;

            AudioOutputSink audioSink = (AudioOutputSink) listener.target;
            SinkEventQueue handler = audioSink.eventQueue;
            // Posts only when called on the event queue's own thread.
            if (Thread.currentThread() == handler.thread) {
                handler.post(-1, new PositionReportEvent(playbackSystemTime, 0));
            }
        }
    }

    public void reset() {
        latencyOffsetUs = 0;
        sampleCount = 0;
        sampleIndex = 0;
        lastSampleTimeUs = 0;
        smoothedPositionUs = TIME_UNSET;
        lastSmoothTimeUs = TIME_UNSET;

        // Timestamp state is kept while pauseAt mode is active.
        if (pauseStartTimeMs == TIME_UNSET) {
            audioTimestampPoller.setState(0);
        }

        // Takes the head now, simulated and capped if pauseAt is active, as the base for later
        // simulated positions.
        pausedPlaybackHeadPosition = getPlaybackHeadPosition();
    }

    public void pause() {
        if (pauseStartTimeMs != TIME_UNSET) {
            // Re-base the stop time used for the simulated position.
            pauseStartTimeMs = ChannelMasks.msToUs(SystemClock.elapsedRealtime());
        }
        // This becomes the position that maybeReportPendingPosition waits for.
        pausePositionUs = getPlaybackHeadPositionUs();

        audioTimestampPoller.setState(0);
    }

    public long getCurrentPositionUs() {
        int playState = audioTrack.getPlayState();
        AudioPositionTracker positionTracker = this.audioTimestampPoller;
        // Breaking out of this block skips both offset sampling and timestamp polling, and goes
        // straight to the estimate.
        sampling:
        {
            if (playState == AudioTrack.PLAYSTATE_PLAYING) {
                long systemTimeUs = System.nanoTime() / 1000;
                // A new offset sample is taken at most every 30 ms of System.nanoTime.
                if (systemTimeUs - lastSampleTimeUs >= 30_000) {
                    long playbackHeadPosition = getPlaybackHeadPositionUs();
                    // A zero head means nothing has played yet, so no sample or timestamp is taken
                    // on this call.
                    if (playbackHeadPosition == 0) {
                        break sampling;
                    }
                    if (playbackSpeed != 1f) {
                        // Example: a head of 2000000 µs at speed 2.0 is stored as 1000000.
                        playbackHeadPosition = Math.round((double) playbackHeadPosition / playbackSpeed);
                    }
                    latencySamplesUs[sampleIndex] = playbackHeadPosition - systemTimeUs;
                    sampleIndex = (sampleIndex + 1) % 10;
                    if (sampleCount < 10) {
                        sampleCount++;
                    }
                    lastSampleTimeUs = systemTimeUs;

                    // Average the offsets between the playback head and the system clock.
                    latencyOffsetUs = 0;
                    // Each sample is divided before summing; samples 30, 60 and 90 with a count of
                    // 3 give 10 + 20 + 30 = 60. While fewer than 10 samples exist, slots 0 to
                    // sampleCount-1 are exactly the filled ones.
                    for (int i = 0; i < sampleCount; i++) {
                        latencyOffsetUs += latencySamplesUs[i] / sampleCount;
                    }
                }

                long previousLatencyUs = latencyUs;
                if (outputPcm) {
                    Method getLatencyMethod = this.getLatencyMethod;
                    // Queried only for PCM output, and at most every 500 ms.
                    if (getLatencyMethod != null && systemTimeUs - lastLatencyUpdateUs >= 500_000) {
                        try {
                            // Track latency without the part caused by the output buffer.
                            latencyUs = ((Integer) getLatencyMethod.invoke(audioTrack, (Object[]) null)).intValue()
                                    * 1000L
                                    - outputBufferDurationUs;
                            latencyUs = Math.max(latencyUs, 0);
                            if (latencyUs > 10_000_000) {
                                Log2.warn("AudioTrackAudioOutput", "Ignoring impossibly large audio latency: " + latencyUs);
                                latencyUs = 0;
                            }
                        } catch (Exception e) {
                            // The method exists but fails; don't try again.
                            this.getLatencyMethod = null;
                        }
                        lastLatencyUpdateUs = systemTimeUs;
                    }
                }
                // A latency change forces an immediate timestamp poll below.
                boolean latencyJustComputed = previousLatencyUs != latencyUs;
                // The head-based estimate serves as the reference for rejecting timestamps.
                long estimatedPlaybackPositionUs = getPlaybackPositionUs(systemTimeUs);
                AudioTimestampWrapper timestampPoller = positionTracker.timestampPoller;
                int trackerSampleRate = positionTracker.sampleRate;
                // Sample a new timestamp when the poll interval has passed or the latency changed.
                if (latencyJustComputed || systemTimeUs - positionTracker.positionBase >= positionTracker.pollIntervalUs) {
                    positionTracker.positionBase = systemTimeUs;
                    AudioTimestamp audioTimestamp = timestampPoller.audioTimestamp;
                    // getTimestamp fills the shared AudioTimestamp and returns false when no
                    // timestamp is available.
                    boolean hasTimestamp = timestampPoller.audioTrack.getTimestamp(audioTimestamp);
                    if (hasTimestamp) {
                        long framePosition = audioTimestamp.framePosition;
                        long lastFramePosition = timestampPoller.lastFramePosition;
                        // Same unsigned wrap handling as the head position, with separate counters
                        // kept in the timestamp wrapper.
                        if (lastFramePosition > framePosition) {
                            if (timestampPoller.rolloverPending) {
                                timestampPoller.wrapOffset += lastFramePosition;
                                timestampPoller.rolloverPending = false;
                            } else {
                                timestampPoller.wrapCount++;
                            }
                        }
                        timestampPoller.lastFramePosition = framePosition;
                        timestampPoller.framePosition = framePosition + timestampPoller.wrapOffset + (timestampPoller.wrapCount << 32);
                    }
                    if (hasTimestamp) {
                        SecureRegexHelper trackerListener = positionTracker.listener;
                        long timestampSystemTimeUs = timestampPoller.getTimestampSystemTimeUs();
                        long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
                        long elapsedSinceTimestampUs = systemTimeUs - timestampPoller.getTimestampSystemTimeUs();
                        // Despite its name, this holds the timestamp's frame position in
                        // microseconds; adding the speed-adjusted time since the timestamp
                        // projects it to now.
                        long elapsedSinceTimestampFrames = ChannelMasks.framesToUs(trackerSampleRate, timestampPositionFrames);
                        long positionUsSinceTimestamp = ChannelMasks.applySpeed(elapsedSinceTimestampUs, playbackSpeed) + elapsedSinceTimestampFrames;
                        // A timestamp more than 5 s away from the current system time is logged
                        // and puts the tracker in state 4.
                        if (Math.abs(timestampSystemTimeUs - systemTimeUs) > 5_000_000) {
                            long loggedPositionFrames = timestampPoller.getTimestampPositionFrames();
                            StringBuilder builder = new StringBuilder("Spurious audio timestamp (system clock mismatch): ");
                            builder.append(loggedPositionFrames);
                            builder.append(", ");
                            builder.append(timestampSystemTimeUs);
                            StringBuilderUtils.appendBetween(builder, ", ", systemTimeUs, ", ");
                            Log2.warn("AudioTrackAudioOutput",
                                    builder.append(estimatedPlaybackPositionUs).append(", ").append(AudioOutputSink.getWrittenFrames((AudioOutputSink) trackerListener.target)).toString());
                            positionTracker.setState(4);
                        } else if (Math.abs(positionUsSinceTimestamp - estimatedPlaybackPositionUs) > 5_000_000) {
                            long loggedPositionFrames = timestampPoller.getTimestampPositionFrames();
                            StringBuilder builder = new StringBuilder("Spurious audio timestamp (frame position mismatch): ");
                            builder.append(loggedPositionFrames);
                            builder.append(", ");
                            builder.append(timestampSystemTimeUs);
                            StringBuilderUtils.appendBetween(builder, ", ", systemTimeUs, ", ");
                            Log2.warn("AudioTrackAudioOutput",
                                    builder.append(estimatedPlaybackPositionUs).append(", ").append(AudioOutputSink.getWrittenFrames((AudioOutputSink) trackerListener.target)).toString());
                            positionTracker.setState(4);
                        } else if (positionTracker.state == 4) {
                            positionTracker.setState(0);
                        }
                    }
                    switch (positionTracker.state) {
                        // State 0 moves to 1 on the first timestamp taken at or after startTimeUs.
                        // It moves to 3 if none arrives within 500 ms of startTimeUs.
                        case 0:
                            if (hasTimestamp) {
                                if (timestampPoller.getTimestampSystemTimeUs() >= positionTracker.startTimeUs) {
                                    positionTracker.lastSeenPosition = timestampPoller.getTimestampPositionFrames();
                                    positionTracker.lastSampleTimeUs = timestampPoller.getTimestampSystemTimeUs();
                                    positionTracker.setState(1);
                                }
                            } else if (systemTimeUs - positionTracker.startTimeUs > 500_000) {
                                positionTracker.setState(3);
                            }
                            break;
                        // State 1 moves to 2 when an advancing timestamp agrees within 1 ms with
                        // extrapolation from the previous one. It moves to 3 after 2 s; otherwise
                        // it stores the new timestamp as the next reference.
                        case 1: {
                            if (!hasTimestamp) {
                                positionTracker.setState(0);
                                break;
                            }
                            long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
                            long lastSeenPosition = positionTracker.lastSeenPosition;
                            if (timestampPositionFrames > lastSeenPosition) {
                                long lastSampleTimeUs = positionTracker.lastSampleTimeUs;
                                long lastSeenPositionUs = ChannelMasks.framesToUs(trackerSampleRate, lastSeenPosition);
                                long expectedPositionUs = ChannelMasks.applySpeed(systemTimeUs - lastSampleTimeUs, playbackSpeed) + lastSeenPositionUs;
                                long currentPositionFrames = timestampPoller.getTimestampPositionFrames();
                                long currentSystemTimeUs = timestampPoller.getTimestampSystemTimeUs();
                                long currentPositionUs = ChannelMasks.framesToUs(trackerSampleRate, currentPositionFrames);
                                // The timestamp advances in line with the system clock.
                                if (Math.abs(ChannelMasks.applySpeed(systemTimeUs - currentSystemTimeUs, playbackSpeed) + currentPositionUs - expectedPositionUs) < 1000) {
                                    positionTracker.setState(2);
                                    break;
                                }
                            }
                            if (systemTimeUs - positionTracker.startTimeUs > 2_000_000) {
                                positionTracker.setState(3);
                            } else {
                                positionTracker.lastSeenPosition = timestampPoller.getTimestampPositionFrames();
                                positionTracker.lastSampleTimeUs = timestampPoller.getTimestampSystemTimeUs();
                            }
                            break;
                        }
                        // Only state 2 drives the timestamp-based estimate; losing the timestamp
                        // drops it back to 0.
                        case 2:
                            if (!hasTimestamp) {
                                positionTracker.setState(0);
                            }
                            break;
                        case 3:
                            if (hasTimestamp) {
                                positionTracker.setState(0);
                            }
                            break;
                        // State 4 is left only through the mismatch checks above.
                        case 4:
                            break;
                        // Any state outside 0 to 4 fails the check and returns 0.
                        default:
                            Checks.fail();
                            return 0L;
                    }
                }
            }
        }

        // The system time is re-read after sampling, so the estimate reflects the current moment.
        long systemTimeUs = System.nanoTime() / 1000;
        // Only state 2 uses the timestamp; every other state uses getPlaybackPositionUs.
        boolean useSmoothingTimestamp = positionTracker.state == 2;
        long positionUs;
        if (useSmoothingTimestamp) {
            AudioTimestampWrapper timestampPoller = positionTracker.timestampPoller;
            long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
            long timestampSystemTimeUs = timestampPoller.getTimestampSystemTimeUs();
            long timestampPositionUs = ChannelMasks.framesToUs(positionTracker.sampleRate, timestampPositionFrames);
            positionUs = ChannelMasks.applySpeed(systemTimeUs - timestampSystemTimeUs, playbackSpeed) + timestampPositionUs;
        } else {
            positionUs = getPlaybackPositionUs(systemTimeUs);
        }

        int currentPlayState = audioTrack.getPlayState();
        if (currentPlayState == AudioTrack.PLAYSTATE_PLAYING) {
            // With the head-based estimate, the pending position is reported only once the tracker
            // has left states 0 and 1.
            if (!useSmoothingTimestamp) {
                int state = positionTracker.state;
                if (state != 0 && state != 1) {
                    maybeReportPendingPosition(positionUs);
                }
            } else {
                maybeReportPendingPosition(positionUs);
            }

            // Example: 100000 µs of speed-adjusted time since the last call, with a smoothed
            // position of 5000000, gives an expected 5100000 and a band of ±10000, so a raw
            // 5150000 becomes 5110000. A drift of 1 s or more, or no change at all, is left as it
            // is.
            if (lastSmoothTimeUs != TIME_UNSET) {
                // Limit jumps to a share of the time passed since the last call.
                long diffUs = positionUs - smoothedPositionUs;
                long previousTimePeriodUs = systemTimeUs - lastSmoothTimeUs;
                long durationSinceLastIntUs = ChannelMasks.applySpeed(previousTimePeriodUs, playbackSpeed);
                long expectedSmoothedPositionUs = smoothedPositionUs + durationSinceLastIntUs;
                long driftUs = Math.abs(expectedSmoothedPositionUs - positionUs);
                if (diffUs != 0 && driftUs < 1_000_000) {
                    long allowedDriftPercentage = durationSinceLastIntUs * 10 / 100;
                    positionUs = ChannelMasks.clamp(positionUs, expectedSmoothedPositionUs - allowedDriftPercentage, expectedSmoothedPositionUs + allowedDriftPercentage);
                }
            }
            // The smoothing base advances only while playing.
            lastSmoothTimeUs = systemTimeUs;
            smoothedPositionUs = positionUs;
        } else if (currentPlayState == AudioTrack.PLAYSTATE_STOPPED) {
            maybeReportPendingPosition(positionUs);
        }
        return positionUs;
    }

    /**
     * Stored offsets were divided by the old speed, so offsets, smoothing and timestamp state are
     * all cleared when the speed changes.
     */
    public void setAudioTrackPlaybackSpeed(float speed) {
        playbackSpeed = speed;
        audioTimestampPoller.setState(0);
        latencyOffsetUs = 0;
        sampleCount = 0;
        sampleIndex = 0;
        lastSampleTimeUs = 0;
        smoothedPositionUs = TIME_UNSET;
        lastSmoothTimeUs = TIME_UNSET;
    }
}
