/*
 * Builds ProcessInfo records for this app's processes from the activity manager.
 * getSameUidProcesses keeps the running processes whose uid equals the app's uid. It turns each
 * into a ProcessInfo with name, pid, importance and a flag telling whether the name equals the
 * application's processName. getCurrentProcessInfo returns the entry whose pid equals this
 * process's pid. When no entry matches, it builds one from the platform's current process name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class ProcessDetailsProvider {

    public static final ProcessDetailsProvider INSTANCE;

    public static ArrayList getSameUidProcesses(Context context) {
        ActivityManager activityManager;
        // A null context fails here with NullPointerException.
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String appProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        List list;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        // A missing ActivityManager and a null process list both become an empty list, which makes
        // the result empty.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses != null) {
            list = runningAppProcesses;
        } else {
            list = EmptyListHolder.EMPTY;
        }
        ArrayList processes = ListHelpers.toArrayList(list);
        ArrayList sameUid = new ArrayList();
        for (Object obj : processes) {
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                sameUid.add(obj);
            }
        }
        ArrayList result = new ArrayList(CollectionHelpers.sizeOrDefault(sameUid, 10));
        for (Object obj : sameUid) {
            String processName = ((ActivityManager.RunningAppProcessInfo) obj).processName;
            int pid = ((ActivityManager.RunningAppProcessInfo) obj).pid;
            int importance = ((ActivityManager.RunningAppProcessInfo) obj).importance;
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            if (processName != null) {
                processInfoBuilder.processName = processName;
                processInfoBuilder.pid = pid;
                // Each bit in setFlags is set right after its field is assigned: 1 after pid, 2
                // after importance and 4 after defaultProcess.
                processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 1);
                processInfoBuilder.importance = importance;
                processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 2);
                // True only when this process's name equals the application's own processName.
                processInfoBuilder.defaultProcess = DateUtils3.areEqual(processName, appProcessName);
                processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 4);
                result.add(processInfoBuilder.build());
            } else {
                // A null processName goes to Preconditions2.fail; if that call returns, the method
                // returns null instead of a partial list.
                Preconditions2.fail("Null processName");
                return null;
            }
        }
        return result;
    }

    private final String getProcessName() {
        // Above API 33 this uses Process.myProcessName and requires it to be non-null; otherwise
        // it uses Application.getProcessName and maps null to an empty string.
        if (Build.VERSION.SDK_INT > 33) {
            String myProcessName = Process.myProcessName();
            myProcessName.getClass();
            return myProcessName;
        }
        String processName = Application.getProcessName();
        return processName == null ? "" : processName;
    }

    public final ProcessInfo getCurrentProcessInfo(Context context) {
        context.getClass();
        int myPid = Process.myPid();
        Object match = null;
        // Linear search, in which the first entry with a matching pid wins.
        for (Object obj : getSameUidProcesses(context)) {
            if (((ProcessInfo) obj).getPid() == myPid) {
                match = obj;
                break;
            }
        }
        ProcessInfo processInfo = (ProcessInfo) match;
        if (processInfo == null) {
            // Not listed by the activity manager: describe the current process directly.
            String processName = getProcessName();
            processName.getClass();
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            processInfoBuilder.processName = processName;
            processInfoBuilder.pid = myPid;
            processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 1);
            processInfoBuilder.importance = 0;
            processInfoBuilder.defaultProcess = false;
            // The fallback uses importance 0 and defaultProcess false, and sets bits 2 and 4
            // together as 6.
            processInfoBuilder.setFlags = (byte) (processInfoBuilder.setFlags | 6);
            return processInfoBuilder.build();
        }
        return processInfo;
    }

    static {
        ProcessDetailsProvider processUtils = new ProcessDetailsProvider();
        INSTANCE = processUtils;
    }
}
