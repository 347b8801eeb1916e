/*
 * Application lifecycle callbacks that pass activity pause and resume on to a foreground tracker,
 * while the other events only null-check their arguments. The tracker is cast to
 * DefaultForegroundTracker on each forwarded call, so a tracker of any other type fails with
 * ClassCastException at that point.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ForegroundActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public final ForegroundTracker tracker;

    public ForegroundActivityCallbacks(ForegroundTracker foregroundTracker) {
        // Calling getClass() on a null tracker throws NullPointerException, so a null tracker
        // fails at construction.
        foregroundTracker.getClass();
        this.tracker = foregroundTracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        ((DefaultForegroundTracker) this.tracker).onPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        ((DefaultForegroundTracker) this.tracker).onResumed();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        // The bundle is null-checked here as well, while onActivityCreated leaves its bundle
        // unchecked.
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
