package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

/**
 * Static helpers for hooking lifecycle observers and the report fragment into an Activity.
 */
public abstract class LifecycleDispatcherUtil {

    /**
     * Adds a {@link ReportFragment} if there isn't one already.
     * <p>
     * On API 29 and above it also registers lifecycle callbacks on the activity.
     *
     * @param activity The Activity to register the report fragment with.
     */
    public static void registerReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager manager = activity.getFragmentManager();
        // The tag check stops repeat calls for the same activity from adding a second fragment.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction()
                    .add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            // Runs the add right away, so an immediate second call finds the fragment by tag and
            // adds no duplicate.
            manager.executePendingTransactions();
        }
    }

    /**
     * Adds the observer to the activity's lifecycle when the activity is a lifecycle owner
     * whose lifecycle is an {@link ObserverRegistry}.
     *
     * @param activity The Activity to attach the observer to.
     * @param observer The LifecycleEventObserver to attach.
     */
    public static void attachLifecycleObserver(Activity activity,
                                               LifecycleEventObserver observer) {
        // An activity that is not a LifecycleOwner, or whose lifecycle is not an ObserverRegistry,
        // is left unchanged and the observer is dropped.
        if (activity instanceof LifecycleOwner) {
            Lifecycle l = ((LifecycleOwner) activity).getLifecycle();
            if (l instanceof ObserverRegistry) {
                ((ObserverRegistry) l).addObserver(observer);
            }
        }
    }
}
