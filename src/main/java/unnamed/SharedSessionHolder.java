/*
 * Keeps one process-wide SharedSessionStore in a static field. The setter must run before the
 * getter; an earlier read calls MapCapacity.throwUninitializedProperty.
 */
package unnamed;

public final class SharedSessionHolder
{
    public static SharedSessionStore sharedSessionRepository;

    public static final SharedSessionHolder INSTANCE;

    static {
        INSTANCE = new SharedSessionHolder();
    }

    public static void getSharedSessionRepository$com_google_firebase_firebase_sessions$annotations() {
    }

    public final SharedSessionStore getSharedSessionRepository$com_google_firebase_firebase_sessions() {
        final SharedSessionStore sharedSessionRepository = SharedSessionHolder.sharedSessionRepository;
        if (sharedSessionRepository != null) {
            return sharedSessionRepository;
        }
        MapCapacity.throwUninitializedProperty("sharedSessionRepository");
        // This line is reached only if the call above returns, and it keeps the method from
        // completing without a value.
        throw null;
    }

    public final void setSharedSessionRepository$com_google_firebase_firebase_sessions(final SharedSessionStore obj) {
        SharedSessionHolder.sharedSessionRepository = obj;
    }
}
