/*
 * Exposes one static HashMap, which is created empty during class initialization.
 */
package unnamed;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PlayCoreUtils {
    /**
     * Public and mutable HashMap with no synchronization, so concurrent writers need external
     * locking.
     */
    public static final HashMap map;

    static {
        new HashSet(Arrays.asList("app_update", "review"));
        new HashSet(Arrays.asList("native", "unity"));
        map = new HashMap();
        StringUtils.concatInts(Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] ")
                .concat("PlayCoreVersion");
    }
}
