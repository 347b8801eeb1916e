/*
 * Wraps constructors and setters of Android media metrics builders (network, playback error,
 * playback metrics, playback state and track change events) and a few RemoteViews calls behind
 * static methods. Each method makes one platform call. The new…Builder methods return a fresh
 * builder on every call, and the setters return nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.widget.RemoteViews;

import java.util.LinkedHashMap;

public abstract class MediaMetricsBuilders {
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    public static void setViewLayoutWidth(RemoteViews remoteViews, int i, float f) {
        // The last argument fixes the dimension unit. setViewLayoutHeight passes the same value,
        // so width and height are given in the same unit.
        remoteViews.setViewLayoutWidth(i, f, 1);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static RemoteViews createRemoteViews(LinkedHashMap linkedHashMap) {
        // The map goes straight to the RemoteViews constructor that takes a map of sizes to
        // layouts; a LinkedHashMap keeps its entries in insertion order.
        return new RemoteViews(linkedHashMap);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static void setViewLayoutHeight(RemoteViews remoteViews, int i, float f) {
        remoteViews.setViewLayoutHeight(i, f, 1);
    }

    public static void setColorStateList(RemoteViews remoteViews, int i, ColorStateList colorStateList) {
        // RemoteViews records a call to the view's method named setBackgroundTintList with this
        // color list, so the tint reaches view i when the RemoteViews are applied.
        remoteViews.setColorStateList(i, "setBackgroundTintList", colorStateList);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }
}
