/*
 * Process-wide holder for QuirkSettings, backed by a StateObservable that starts at DEFAULT. set
 * publishes a new value, and get blocks on the observable's future to read the current one.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class QuirkSettingsStore {
    public static final QuirkSettings DEFAULT = new QuirkSettings(true, null, null);
    public static final QuirkSettingsStore INSTANCE = new QuirkSettingsStore();
    public final StateObservable stateObservable = new StateObservable(DEFAULT);

    public void set(QuirkSettings quirkSettings) {
        stateObservable.setState(quirkSettings);
    }

    public QuirkSettings get() {
        try {
            // An ExecutionException or InterruptedException is rethrown as an AssertionError that
            // wraps the cause.
            return (QuirkSettings) stateObservable.c().get();
        } catch (ExecutionException | InterruptedException e) {
            throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
        }
    }
}
