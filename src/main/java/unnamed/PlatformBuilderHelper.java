/*
 * Static wrappers around platform builder and search calls. They fill ContentInfo.Builder fields,
 * set a track change event's video frame rate, create a ContentInfo.Builder and run a global
 * AppSearch query. Each wrapper passes its arguments straight to the platform call.
 */
package unnamed;

import android.app.appsearch.GlobalSearchSession;
import android.app.appsearch.SearchResults;
import android.app.appsearch.SearchSpec;
import android.content.ClipData;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class PlatformBuilderHelper {

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    /**
     * The clip and source given here are the builder's starting values; setClip and setSource can
     * replace them later.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void noOp() {

    }

    /**
     * Passes an empty query text together with the given spec.
     */
    public static SearchResults search(GlobalSearchSession session, SearchSpec searchSpec) {
        return session.search("", searchSpec);
    }

}
