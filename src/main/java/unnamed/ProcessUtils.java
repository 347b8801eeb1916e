/*
 * Decides whether the running process is the one the scheduler config targets. It compares against
 * the configured default process name when that name is non-empty, and otherwise against the
 * application's own process name.
 */
package unnamed;

import android.content.Context;

public abstract class ProcessUtils {
  static {
    Logger.tagWithPrefix("ProcessUtils");
  }
  
  public static final boolean isCurrentProcess(Context context, SchedulerConfig config) {
    String processName = ApplicationProcess.INSTANCE.getProcessName();
    CharSequence defaultProcessName = config.getDefaultProcessName();
    if (defaultProcessName != null && defaultProcessName.length() != 0) {
      return Intrinsics.areEqual(processName, config.getDefaultProcessName());
    }
    return Intrinsics.areEqual(processName, context.getApplicationInfo().processName);
  }
}
