/*
 * Keeps the set of live activities on the UI thread and, for each, builds an ActivityViewMatcher
 * over its root view that is given the one shared matched-view set. Removing an activity stores a
 * snapshot of that set under the activity's hash code, and adding it again restores the snapshot
 * before the matchers are rebuilt. Every method first returns early if CrashShield lists the
 * receiver as crashing. Any throwable is handed to CrashShield.handleThrowable, so failures are
 * absorbed rather than passed to the caller.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class CodelessMatcher {
    /**
     * getInstance delegates to this companion object.
     */
    public static final CodelessMatcherCompanion matcherHelper = new CodelessMatcherCompanion();
    public static CodelessMatcher instance;
    public final Set activities;
    public final LinkedHashSet viewMatchers;
    public HashSet matchedViews;
    /**
     * Maps an activity's hash code to the matched-view set saved when that activity was removed.
     */
    public final HashMap savedViewStates;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CodelessMatcher() {
        // Backed by a WeakHashMap, so an activity drops out of the set once nothing else strongly
        // references it, even without a call to removeActivity.
        Set newSetFromMap = Collections.newSetFromMap(new WeakHashMap());
        this.activities = newSetFromMap;
        this.viewMatchers = new LinkedHashSet();
        this.matchedViews = new HashSet();
        this.savedViewStates = new HashMap();
    }

    /**
     * Synchronized on the class. Returns null when the class is marked as crashing or when the
     * companion throws.
     */
    public static final synchronized CodelessMatcher getInstance() {
        if (CrashShield.crashingObjects.contains(CodelessMatcher.class)) {
            return null;
        }
        try {
            return matcherHelper.getInstance();
        } catch (Throwable th) {
            CrashShield.handleThrowable(CodelessMatcher.class, th);
            return null;
        }
    }

    public final void addActivity(Activity activity) {
        if (CrashShield.crashingObjects.contains(this)) {
            return;
        }
        try {
            // Under a Unity user agent the call does nothing.
            if (!UserAgentHolder.isUnityUserAgent()) {
                Looper mainLooper = Looper.getMainLooper();
                if (Thread.currentThread() == mainLooper.getThread()) {
                    this.activities.add(activity);
                    // Clears the current set in place before looking up a saved one. If nothing
                    // was saved, the activity continues with this now-empty set.
                    this.matchedViews.clear();
                    HashSet hashSet = (HashSet) this.savedViewStates.get(Integer.valueOf(activity.hashCode()));
                    if (hashSet != null) {
                        this.matchedViews = hashSet;
                    }
                    if (CrashShield.crashingObjects.contains(this)) {
                        return;
                    }
                    try {
                        Looper mainLooper2 = Looper.getMainLooper();
                        if (Thread.currentThread() == mainLooper2.getThread()) {
                            createMatchers();
                            return;
                        } else {
                            // Matchers are built on the UI thread
                            this.mainHandler.post(new DispatchRunnable(this, 25));
                            return;
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(this, th);
                        return;
                    }
                }
                // Reached only off the UI thread. The outer catch passes this exception to
                // CrashShield instead of letting it reach the caller.
                throw new kn3("Can't add activity to CodelessMatcher on non-UI thread");
            }
        } catch (Throwable th2) {
            CrashShield.handleThrowable(this, th2);
        }
    }

    public final void createMatchers() {
        View rootView;
        if (CrashShield.crashingObjects.contains(this)) {
            return;
        }
        try {
            // Adds one matcher for each non-null tracked activity. Earlier matchers stay in
            // viewMatchers until removeActivity clears them, and the LinkedHashSet keeps them in
            // insertion order.
            for (Activity activity : (Set<Activity>) this.activities) {
                if (activity != null) {
                    rootView = ActivityViews.getRootView(activity);
                    String simpleName = activity.getClass().getSimpleName();
                    this.viewMatchers.add(new ActivityViewMatcher(rootView, this.mainHandler, this.matchedViews, simpleName));
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }

    public final void removeActivity(Activity activity) {
        if (CrashShield.crashingObjects.contains(this)) {
            return;
        }
        try {
            if (!UserAgentHolder.isUnityUserAgent()) {
                Looper mainLooper = Looper.getMainLooper();
                if (Thread.currentThread() == mainLooper.getThread()) {
                    this.activities.remove(activity);
                    // Clears the matchers of every activity, not just the removed one. The next
                    // addActivity rebuilds them for the activities still tracked.
                    this.viewMatchers.clear();
                    // The clone is needed because the next line clears matchedViews, which would
                    // otherwise empty the saved entry too. Activities with equal hash codes share
                    // one saved entry.
                    this.savedViewStates.put(Integer.valueOf(activity.hashCode()), (HashSet) this.matchedViews.clone());
                    this.matchedViews.clear();
                    return;
                }
                throw new kn3("Can't remove activity from CodelessMatcher on non-UI thread");
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }
}
