/*
 * Registered as a saved-state provider for an AppCompat activity; on each save request it installs
 * the delegate's view factory, consumes the restored state under its key, then calls the delegate
 * again, leaving outState untouched.
 */
package unnamed;

public final class AppCompatSaveStateProvider implements SavedStateProvider {
    public final AppCompatActivity host;

    public AppCompatSaveStateProvider(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void saveState(Bundle2 outState) {
        AppCompatActivity host = this.host;
        AppCompatDelegate delegate = host.getDelegate();
        delegate.installViewFactory();

        // Consumes the delegate's restored state under its registry key.
        host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");

        delegate.e();
    }
}
