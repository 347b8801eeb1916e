/*
 * On each source update, calls f(2) and then g(22) on the host's listeners; the source and info
 * arguments are ignored.
 */
package unnamed;

public final class ViewConfigListener implements SourceCallback {
    public final PlayerController host;

    public ViewConfigListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public final void onSourceUpdated(fm0 source, ena info) {
        hca listeners = host.internals.listeners;
        listeners.f(2);
        listeners.g(22);
    }
}
