/*
 * Holds process-wide static execution helpers: a single-thread background executor that runs
 * submitted tasks one at a time in submission order, a Handler posting to the main looper, and a
 * shared list with a lock object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppExecutors {

    public static final ArrayList queue;
    public static final DispatcherSchedule lock = DispatcherSchedule.INSTANCE;
    public static boolean initialized;

    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        ArrayList arrayList = new ArrayList();
        queue = arrayList;
    }
}
