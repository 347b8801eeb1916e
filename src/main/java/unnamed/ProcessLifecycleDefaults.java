/*
 * Accessor returning the process-wide owner held in ProcessLifecycleTracker.instance.
 */
package unnamed;

public final class ProcessLifecycleDefaults {
    public static void getTIMEOUT_MS$lifecycle_process$annotations() {}

    public final AppLifecycleOwner get() {
        return ProcessLifecycleTracker.instance;
    }
}
