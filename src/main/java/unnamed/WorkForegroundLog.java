/*
 * Holds the log tag that LogFactory builds once from WorkForegroundRunnable.
 */
package unnamed;

public abstract class WorkForegroundLog {
  public static final String TAG = LogFactory.tagWithPrefix("WorkForegroundRunnable");
}
