/*
 * Thin front over a DispatchOwner that forwards the collection toggle and the user id to it.
 * getInstance fetches the shared instance from the app registry.
 */
package unnamed;

public final class CrashlyticsFacade {
    public final DispatchOwner crashlytics;

    public CrashlyticsFacade(DispatchOwner dispatchOwner) {
        this.crashlytics = dispatchOwner;
    }

    /**
     * When the registry lookup gives null, reportMissing is called with a message and the method
     * then returns null, so callers must handle a null result.
     */
    public static CrashlyticsFacade getInstance() {
        CrashlyticsFacade crashlyticsFacade = (CrashlyticsFacade) AppRegistry.getInstance().getComponent(CrashlyticsFacade.class);
        if (crashlyticsFacade != null) {
            return crashlyticsFacade;
        }
        ArrayFactory.reportMissing("FirebaseCrashlytics component is not present.");
        return null;
    }

    /**
     * This boxed overload lets null pass through to the owner, which decides what null means.
     */
    public void setCrashlyticsCollectionEnabled(Boolean bool) {
        this.crashlytics.setCrashlyticsCollectionEnabled(bool);
    }

    public void setCrashlyticsCollectionEnabled(boolean z) {
        this.crashlytics.setCrashlyticsCollectionEnabled(z);
    }

    public void setCustomKeys(CustomKeySet customKeySet) {
        throw null;
    }

    public void setUserId(String str) {
        this.crashlytics.setUserId(str);
    }
}
