/*
 * Wraps a timeline and, after delegating getWindow, replaces the window's media item with the
 * stored request. Every window it fills therefore reports that request.
 */
package unnamed;

public final class WindowOverridingTimeline extends ForwardingTimeline {
    public final Request mediaItem;

    public WindowOverridingTimeline(Timeline timeline, Request request) {
        super(timeline);
        this.mediaItem = request;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow timelineWindow, long j) {
        // The delegate fills the window first, so the override has to come after it or it would be
        // overwritten.
        super.getWindow(i, timelineWindow, j);
        Request request = this.mediaItem;
        timelineWindow.mediaItem = request;
        MediaItemConfig mediaItemConfig = request.config;
        return timelineWindow;
    }
}
