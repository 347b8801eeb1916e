/*
 * Keeps a swappable event logger and breadcrumb source, starting with a WaterSync(17) logger and a
 * no-op breadcrumb source, and registers a listener bound to this hub with the event source, which
 * must also be a ValueSink.
 */
package unnamed;

import java.util.ArrayList;

public final class AnalyticsHub {
    public volatile WaterCallback eventLogger;
    public volatile BreadcrumbSource breadcrumbSource;
    public final ArrayList pendingEvents;

    public AnalyticsHub(EventSource eventSource) {
        NoOpBreadcrumbSource noOpBreadcrumbSource = new NoOpBreadcrumbSource();
        WaterSync alignment2 = new WaterSync(17);
        this.breadcrumbSource = noOpBreadcrumbSource;
        this.pendingEvents = new ArrayList();
        this.eventLogger = alignment2;
        ((ValueSink) eventSource).register(new AnalyticsListener(this));
    }

    /**
     * Each call returns a new AnalyticsListener over this hub; the same type is also handed out as
     * the deferred breadcrumb source.
     */
    public WaterCallback getAnalyticsEventLogger() {
        return new AnalyticsListener(this);
    }

    public BreadcrumbSource getDeferredBreadcrumbSource() {
        return new AnalyticsListener(this);
    }
}
