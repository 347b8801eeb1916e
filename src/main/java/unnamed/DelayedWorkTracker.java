/*
 * Holds the scheduler, clock and launcher it is built with, a tag from LogFactory, and a HashMap
 * of pending requests that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = LogFactory.createTag("DelayedWorkTracker");
    public final Scheduler2 scheduler;
    public final c49 clock;

    public final Clock2 launcher;

    public final HashMap pendingRequests = new HashMap();

    public DelayedWorkTracker(Scheduler2 scheduler2, c49 clock, Clock2 clock2) {
        this.scheduler = scheduler2;
        this.clock = clock;
        this.launcher = clock2;
    }
}
