/*
 * Gathers media playback metrics for one active session into a platform PlaybackMetrics.Builder
 * and emits track-change events. updateTimeline fills in stream type, duration and playback type.
 * reportTrackChange builds a TrackChangeEvent from a format. Both set hasPendingMetrics.
 * finishMetrics adds counters and the per-session bandwidth and buffering values, builds the
 * metrics only when something was recorded, and resets the per-session state. onSessionRemoved
 * finishes the active session and drops that session's map entries. Built metrics and events are
 * handed to the background executor inside MultiTaskRunnable2 with codes 28 and 25.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class PlaybackMetricsReporter implements PlaybackAnalyticsListener, SessionEventsListener {
    public final PlaybackSession playbackSession;
    public final SecureRandomHolder sessionManager;
    public final Executor executor;
    public final TimelineWindow timelineWindow;
    public final TimelinePeriod timelinePeriod;
    /**
     * Keyed by session id. finishMetrics reads the active id's entry, and onSessionRemoved deletes
     * the removed id's entry.
     */
    public final HashMap<String, Long> bandwidthById;
    public final HashMap<String, Long> bufferingMsById;
    public final Context appContext;
    /**
     * Base for the time-since-created values on track-change events.
     */
    public final long createdTimeMs;

    public SessionListener sessionListener;
    public PlaybackMetrics.Builder metricsBuilder;
    /**
     * Set by updateTimeline and reportTrackChange; finishMetrics emits nothing unless it is true,
     * then clears it.
     */
    public boolean hasPendingMetrics;
    public int droppedFrames;
    public int networkType;
    public int videoResolution;
    public int videoFrameCount;
    public int audioFrameCount;
    public String activeSessionId;
    public androidx.media3.common.b videoFormat;
    public androidx.media3.common.b audioFormat;
    public ChartListenerHolder primaryEvent;
    public ChartListenerHolder audioEvent;
    public ChartListenerHolder textEvent;
    public int unusedCounter;
    public androidx.media3.common.b textFormat;
    public boolean primaryFlag;
    public int stateValue;
    public boolean secondaryFlag;

    public PlaybackMetricsReporter(Context context, PlaybackSession playbackSession) {
        appContext = context.getApplicationContext();
        this.playbackSession = playbackSession;
        executor = BackgroundExecutor.get();
        timelineWindow = new TimelineWindow();
        timelinePeriod = new TimelinePeriod();
        bandwidthById = new HashMap<>();
        bufferingMsById = new HashMap<>();
        createdTimeMs = SystemClock.elapsedRealtime();
        videoFrameCount = 0;
        audioFrameCount = 0;
        sessionManager = new SecureRandomHolder();
        // The session manager calls back into this reporter through the SessionEventsListener
        // side.
        sessionManager.setListener(this);
    }

    public final boolean isActiveSession(ChartListenerHolder eventTime) {
        // A null event is never active; otherwise its session id must equal the manager's current
        // active id.
        return eventTime != null && ((String) eventTime.sessionId).equals(sessionManager.getActiveSessionId());
    }

    public final void finishMetrics() {
        // Metrics are built only when a builder exists and something was recorded. The reset below
        // runs in every case.
        if (metricsBuilder != null && hasPendingMetrics) {
            PlaybackMetricsSetters.setDroppedFrames(metricsBuilder, droppedFrames);
            PlaybackMetricsSetters.setNetworkType(metricsBuilder, networkType);
            PlaybackMetricsSetters.setVideoResolution(metricsBuilder, videoResolution);
            Long bandwidthVal = bandwidthById.get(activeSessionId);
            // A session with no recorded bandwidth reports 0.
            PlaybackMetricsSetters.setBandwidth(metricsBuilder, bandwidthVal == null ? 0 : bandwidthVal);
            Long bufferingVal = bufferingMsById.get(activeSessionId);
            PlaybackMetricsSetters.setBufferingMs(metricsBuilder, bufferingVal == null ? 0 : bufferingVal);
            // Stream source is 1 only when buffering time is positive. Example: 250 ms gives 1,
            // and a missing or 0 entry gives 0.
            MediaMetricsBuilders.setStreamSource(metricsBuilder, bufferingVal !=null && bufferingVal>0?1:0);
            PlaybackMetrics metrics = metricsBuilder.build();
            // Built on the calling thread; delivery runs on the executor.
            executor.execute(new MultiTaskRunnable2(28, this, metrics));
        }
        // Clears everything tied to the finished session so the next session starts from zero
        // counters.
        metricsBuilder = null;
        activeSessionId = null;
        droppedFrames = 0;
        networkType = 0;
        videoResolution = 0;
        videoFormat = null;
        audioFormat = null;
        textFormat = null;
        hasPendingMetrics = false;
    }

    public final void updateTimeline(MediaTimeline timeline, final MediaPeriodIdentity periodId) {
        final PlaybackMetrics.Builder builder = this.metricsBuilder;
        if (periodId == null) {
            return;
        }
        int periodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
        // A period not in this timeline leaves the builder and hasPendingMetrics unchanged.
        if (periodIndex == -1) return;
        timeline.getPeriod(periodIndex, timelinePeriod, false);
        int windowIndex = timelinePeriod.windowIndex;
        timeline.getWindowAtIndex(windowIndex, timelineWindow);
        MediaItemConfig mediaItem = timelineWindow.mediaItem.localConfiguration;
        // With no local configuration the stream type stays 0. Otherwise a content type of 0 gives
        // 3, 1 gives 5, 2 gives 4, and any other value gives 1.
        int streamType = 0;
        if (mediaItem != null) {
            int contentType = ChannelMasks.getStreamType(mediaItem.mimeType, mediaItem.drmConfig);
            if (contentType != 0) {
                if (contentType == 1) {
                    streamType = 5;
                } else if (contentType == 2) {
                    streamType = 4;
                } else {
                    streamType = 1;
                }
            } else {
                streamType = 3;
            }
        }
        MediaMetricsBuilders.setStreamType(builder, streamType);
        // The duration is set only when it is not the sentinel value compared here and the window
        // is not a placeholder, dynamic or live.
        if (timelineWindow.durationUs != 0x8000000000000001L &&
                !timelineWindow.isPlaceholder &&
                !timelineWindow.isDynamic &&
                !timelineWindow.isLive()) {
            MediaMetricsBuilders.setMediaDurationMillis(builder, timelineWindow.getDurationMs());
        }
        // Live windows give playback type 2; all others give 1.
        int playbackType = timelineWindow.isLive() ? 2 : 1;
        MediaMetricsBuilders.setPlaybackType(builder, playbackType);
        hasPendingMetrics = true;
    }

    public final void onSessionRemoved(final AnalyticsEventTime event, final String sessionId) {
        final MediaPeriodIdentity periodId = event.mediaPeriodId;
        // Removal of an ad period never finishes the metrics. The map entries below are dropped
        // for every removed session.
        if (periodId == null || !periodId.isAd()) {
            if (sessionId.equals(activeSessionId)) {
                finishMetrics();
            }
        }
        bandwidthById.remove(sessionId);
        bufferingMsById.remove(sessionId);
    }

    public final void reportTrackChange(final int uselessReasonConst, final long timestampMs, final androidx.media3.common.b format) {
        TrackChangeEvent.Builder eventBuilder = PlaybackMetricsSetters.newTrackChangeBuilder(uselessReasonConst);
        // Time is relative to construction. Example: createdTimeMs 3000 and timestampMs 5000 give
        // 2000.
        eventBuilder.setTimeSinceCreatedMillis(timestampMs - createdTimeMs);
        // A null format marks the event as having no track; otherwise each attribute below is
        // copied only when it is not null or -1.
        if (format != null) {
            PlaybackMetricsSetters.markTrackPresent(eventBuilder);
            PlaybackMetricsSetters.setTrackChangeReason(eventBuilder, 2);
            final String containerMime = format.n;
            if (containerMime != null) {
                PlaybackMetricsSetters.setContainerMimeType(eventBuilder, containerMime);
            }
            final String sampleMime = format.o;
            if (sampleMime != null) {
                PlaybackMetricsSetters.setSampleMimeType(eventBuilder, sampleMime);
            }
            String codecs = format.k;
            if (codecs != null) {
                PlaybackMetricsSetters.setCodecs(eventBuilder, codecs);
            }
            final int bitrate = format.j;
            if (bitrate != -1) {
                PlaybackMetricsSetters.setBitrate(eventBuilder, bitrate);
            }
            final int width = format.v;
            if (width != -1) {
                PlaybackMetricsSetters.setWidth(eventBuilder, width);
            }
            final int height = format.w;
            if (height != -1) {
                PlaybackMetricsSetters.setHeight(eventBuilder, height);
            }
            final int accessibility = format.G;
            if (accessibility != -1) {
                PlaybackMetricsSetters.setColorTransfer(eventBuilder, accessibility);
            }
            final int lang = format.H;
            if (lang != -1) {
                MediaMetricsBuilders.setAudioSampleRate(eventBuilder, lang);
            }
            final String language = format.d;
            if (language != null) {
                // A limit of -1 keeps empty trailing parts. "en-US" gives language "en" and region
                // "US", "fr" gives no region, and "en-" gives an empty but non-null region that is
                // still set.
                String[] languageParts = language.split("-", -1);
                Pair<String, String> languagePair = Pair.create(languageParts[0], languageParts.length >= 2 ? languageParts[1] : null);
                String languageCode = (String) languagePair.first;
                MediaMetricsBuilders.setLanguage(eventBuilder, languageCode);
                String region = (String) languagePair.second;
                if (region != null) {
                    MediaMetricsBuilders.setLanguageRegion(eventBuilder, region);
                }
            }
            final float frameRate = format.z;
            if (frameRate != -1.0f) {
                PlatformBuilderHelper.setVideoFrameRate(eventBuilder, frameRate);
            }
        } else {
            PlaybackMetricsSetters.markNoTrack(eventBuilder);
        }
        // Set even for a no-track event, so a later finishMetrics will build metrics if a builder
        // exists.
        hasPendingMetrics = true;
        final TrackChangeEvent event = eventBuilder.build();
        executor.execute(new MultiTaskRunnable2(25, this, event));
    }

    public LogSessionId getLogSessionId() {
        return playbackSession.getSessionId();
    }
}
