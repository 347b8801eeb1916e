/*
 * Filters change callbacks so the wrapped listener runs at most once for each state version it
 * sees.
 */
package unnamed;

public final class VersionedObserver implements StateObserver
{
    public final ObservableState state;
    public final StateObserver listener;
    public int lastVersion;
    
    public VersionedObserver(final ObservableState state, final StateObserver listener) {
        // -1 makes the first call forward unless the state already reports version -1.
        this.lastVersion = -1;
        this.state = state;
        this.listener = listener;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // E.g. versions 3, 3, 4 forward only the first and third calls.
        if (this.lastVersion != this.state.getVersion()) {
            this.lastVersion = this.state.getVersion();
            this.listener.onChanged(o);
        }
    }
}
