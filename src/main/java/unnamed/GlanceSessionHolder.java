/*
 * Keeps one process-wide MutexWithLock and returns that same instance as the WidgetSessionManager.
 */
package unnamed;

public abstract class GlanceSessionHolder {
    public static final MutexWithLock sessionManager = new MutexWithLock();

    public static final WidgetSessionManager getGlanceSessionManager() {
        return sessionManager;
    }
}
